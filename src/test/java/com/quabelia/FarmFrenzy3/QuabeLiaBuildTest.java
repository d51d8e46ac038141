/*
 * Starts the QuabeLia build's Farm3Activity with game data already in place and checks what its
 * start-up sets up: the engine layout, the MultiNet button, popup and dashboard, the login
 * overlay, the host activity, and the toast a purchase shows for each shop answer. start() copies
 * one game file into files/data before setup, so the game runs instead of the download dialog.
 * Each test then drives static state shared with the build (MNDirect, PaymentManager, the engine
 * renderer) and idles the main looper so posted work has run before it asserts.
 */
package com.quabelia.FarmFrenzy3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import com.quabelia.multinet.MNDirect;
import com.quabelia.multinet.MNDirectButton;
import com.quabelia.multinet.MNDirectPopup;
import com.quabelia.multinet.MNDirectUIHelper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ru.norrivik.engine.graphics.EngineRenderer;
import ru.norrivik.payment.PaymentManager;

/** The QuabeLia build, run from its start with the game data present. */
@RunWith(RobolectricTestRunner.class)
public class QuabeLiaBuildTest {

	private static final String BUTTON = "common/buttons/common~buttons~button_178_2#3.png";

	/**
	 * Copies the button image from stubs/content to files/data, replacing any earlier copy, then
	 * sets the activity up through resume and idles the main looper; the controller is returned so
	 * a test can pause and resume the activity.
	 */
	private ActivityController<Farm3Activity> start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File png = new File(context.getFilesDir(), "data/" + BUTTON);
		png.getParentFile().mkdirs();
		Files.copy(Paths.get("stubs/content/" + BUTTON), png.toPath(), StandardCopyOption.REPLACE_EXISTING);
		ActivityController<Farm3Activity> controller = Robolectric.buildActivity(Farm3Activity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	/** Copies of the login overlay on the activity's content root. */
	private static int overlays(Farm3Activity activity) {
		// Counts direct children of the content root with the login_view id, so an overlay added
		// twice shows up as 2 rather than passing as present.
		ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
		int n = 0;
		for (int i = 0; i < root.getChildCount(); i++) {
			if (root.getChildAt(i).getId() == R.id.login_view) n++;
		}
		return n;
	}

	/**
	 * Three rounds of a drawn frame, each followed by idling the main looper; the purchase test
	 * relies on this being enough for the request and then the shop's answer to run.
	 */
	private static void frames() {
		for (int i = 0; i < 3; i++) {
			EngineRenderer.getInstance().onDrawFrame(null);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void startShowsEngineButtonPopupLoginOverlayAndDashboard() throws Exception {
		// Puts the button location, popup mask and dashboard in states that start-up must change,
		// so the asserts below show that start set them: location 0 becomes 53, mask 0 becomes 7,
		// and the hidden dashboard is shown.
		MNDirectButton.initWithLocation(0);
		MNDirectPopup.init(0);
		MNDirectUIHelper.hideDashboard();

		Farm3Activity activity = start().get();

		assertNotNull(activity.findViewById(R.id.GlLayout));
		assertEquals(53, MNDirectButton.getLocation());
		assertTrue(MNDirectButton.isShown());
		assertEquals(7, MNDirectPopup.getActionsMask());
		assertFalse(MNDirect.isUserLoggedIn());
		assertEquals(1, overlays(activity));
		Button login = (Button) activity.findViewById(R.id.login_button);
		assertEquals(activity.getString(R.string.QuabeLiaLogin), login.getText().toString());
		assertTrue(MNDirectUIHelper.isDashboardShown());
	}

	@Test
	public void loginOverlayFollowsSessionAndDashboard() throws Exception {
		Farm3Activity activity = start().get();
		// Hidden first, so the dashboard shown after the click can only come from the click.
		MNDirectUIHelper.hideDashboard();

		activity.findViewById(R.id.login_button).performClick();
		assertTrue(MNDirectUIHelper.isDashboardShown());

		// Back from the dashboard while logged out: dashboard hidden, still one overlay.
		MNDirectUIHelper.goBack();
		assertFalse(MNDirectUIHelper.isDashboardShown());
		assertEquals(1, overlays(activity));

		// Setting status 50 a second time still leaves zero overlays, so a repeated status must
		// neither fail nor add anything back.
		MNDirect.setSessionStatus(50);
		assertEquals(0, overlays(activity));
		MNDirect.setSessionStatus(50);
		assertEquals(0, overlays(activity));

		// Back from the dashboard while logged in: no overlay comes back.
		MNDirectUIHelper.showDashboard();
		MNDirectUIHelper.goBack();
		assertFalse(MNDirectUIHelper.isDashboardShown());
		assertEquals(0, overlays(activity));

		// Going through status 1 and then 2 brings back exactly one overlay, not one per status
		// change.
		MNDirect.setSessionStatus(1);
		MNDirect.setSessionStatus(2);
		assertEquals(1, overlays(activity));
	}

	@Test
	public void hostActivitySetOnResumeClearedOnPause() throws Exception {
		ActivityController<Farm3Activity> controller = start();
		// setup() runs through onResume, so the host is already this activity; pause clears it to
		// null and resume sets it again.
		assertSame(controller.get(), MNDirectUIHelper.getHostActivity());
		controller.pause();
		assertNull(MNDirectUIHelper.getHostActivity());
		controller.resume();
		assertSame(controller.get(), MNDirectUIHelper.getHostActivity());
	}

	@Test
	public void purchaseShowsTextByShopAnswer() throws Exception {
		Farm3Activity activity = start().get();
		frames();

		// Reset before each purchase so the latest toast can only come from that purchase.
		ShadowToast.reset();
		MNDirect.getVShopProvider().answerNextCheckoutPaid();
		PaymentManager.tryBuy("Stars200");
		frames();
		assertEquals(activity.getString(R.string.Stars200, 200), ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		MNDirect.getVShopProvider().answerNextCheckoutFail(-999, "cancelled");
		PaymentManager.tryBuy("Stars200");
		frames();
		assertNull(ShadowToast.getTextOfLatestToast());

		// No reset here: the previous purchase left no toast, so any text now comes from this
		// failure with code 3.
		MNDirect.getVShopProvider().answerNextCheckoutFail(3, "declined");
		PaymentManager.tryBuy("Stars200");
		frames();
		assertEquals(activity.getString(R.string.PurchaseError), ShadowToast.getTextOfLatestToast());
	}
}
