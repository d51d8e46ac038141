/*
 * Checks the free build's hookups to outside services: the Flurry session opened at start-up and
 * closed on stop, the install-referrer broadcast reaching two receivers in order, the OpenFeint
 * login and connection queries, and the subscriber setup, which takes a name, an activity and a
 * handler from whichever build started last.
 */
package com.welberex.FarmFrenzy3free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.flurry.android.FlurryAgent;
import com.openfeint.api.R;
import com.welberex.WelberexSubscriber.SubscriberActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import ru.norrivik.openfeint.OpenFeintApi;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

	@Test
	public void analyticsSessionFollowsStartAndStop() {
		FlurryAgent.onEndSession(null); // a session another test left open
		ActivityController<Farm3Activity> controller = Robolectric.buildActivity(Farm3Activity.class).setup();
		// setup() has opened the session, keyed by the flurryId string; pause and stop must close
		// it.
		assertTrue(FlurryAgent.isSessionOpen());
		assertEquals(controller.get().getString(R.string.flurryId), FlurryAgent.getSessionKey());
		controller.pause().stop();
		assertFalse(FlurryAgent.isSessionOpen());
	}

	@Test
	public void installReferrerReachesMdotmThenTapjoy() {
		Context context = RuntimeEnvironment.getApplication();
		ShadowLog.clear();
		// setPackage limits the broadcast to this app's receivers; idling the main looper then
		// delivers it.
		context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
				.setPackage(context.getPackageName()).putExtra("referrer", "utm_source=test"));
		shadowOf(Looper.getMainLooper()).idle();
		List<String> tags = new ArrayList<String>();
		// Collects the tag of every log line quoting the referrer, so the list shows which
		// receivers got it, in what order, and that each got it only once.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.msg != null && item.msg.contains("utm_source=test")) tags.add(item.tag);
		}
		assertEquals(Arrays.asList("MdotmReceiver", "TapjoyReferralTracker"), tags);
	}

	@Test
	public void openFeintQueriesAnswerFromTheService() {
		Robolectric.buildActivity(Farm3Activity.class).setup();
		assertFalse(OpenFeintApi.IsUserLoggedIn());
		assertFalse(OpenFeintApi.IsConnected());
	}

	@Test
	public void subscriberInitGetsNameActivityAndHandler() throws Exception {
		// The free build's setup hands the subscriber its subscribe_name string, itself and its
		// own handler.
		Farm3Activity free = Robolectric.buildActivity(Farm3Activity.class).setup().get();
		assertEquals(free.getString(R.string.subscribe_name), SubscriberActivity.getName());
		assertSame(free, SubscriberActivity.getActivity());
		assertSame(free.getHandler(), SubscriberActivity.getHandler());

		// The QuabeLia build hands it over in runGame, which runs only with game data present.
		String png = "common/buttons/common~buttons~button_178_2#3.png";
		File data = new File(RuntimeEnvironment.getApplication().getFilesDir(), "data/" + png);
		data.getParentFile().mkdirs();
		Files.copy(new File("stubs/content/" + png).toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
		com.quabelia.FarmFrenzy3.Farm3Activity quabelia =
				Robolectric.buildActivity(com.quabelia.FarmFrenzy3.Farm3Activity.class).setup().get();
		// Idled so that the work the QuabeLia start-up posted has run; the asserts then show that
		// its values replaced the free build's.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(quabelia.getString(R.string.subscribe_name), SubscriberActivity.getName());
		assertSame(quabelia, SubscriberActivity.getActivity());
		assertSame(quabelia.getHandler(), SubscriberActivity.getHandler());
	}
}
