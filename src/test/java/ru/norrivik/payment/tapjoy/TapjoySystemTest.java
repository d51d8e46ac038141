/*
 * Runs the same offer-wall check on the free build and on the QuabeLia build. With data in place,
 * buying TapStars opens the offer wall. Tap points awarded while away are collected over the next
 * restart as a single toast, and nothing is paid again on the restart after that. Restarts go
 * through the controller, so each one passes pause, stop, start and resume.
 */
package ru.norrivik.payment.tapjoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tapjoy.TapjoyConnect;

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

@RunWith(RobolectricTestRunner.class)
public class TapjoySystemTest {

	private static final String BUTTON = "common/buttons/common~buttons~button_178_2#3.png";

	@Test
	public void freeBuildTapStarsOpensOfferWallAndPaysEarnedPointsOnce() throws Exception {
		checkTapStars(com.welberex.FarmFrenzy3free.Farm3Activity.class);
	}

	@Test
	public void quabeLiaBuildTapStarsOpensOfferWallAndPaysEarnedPointsOnce() throws Exception {
		checkTapStars(com.quabelia.FarmFrenzy3.Farm3Activity.class);
	}

	private void checkTapStars(Class<? extends Activity> build) throws Exception {
		File data = new File(RuntimeEnvironment.getApplication().getFilesDir(), "data/" + BUTTON);
		data.getParentFile().mkdirs();
		Files.copy(Paths.get("stubs/content/" + BUTTON), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// The copied data lets the build run the game, and idling then runs the work its start-up
		// posted.
		ActivityController<? extends Activity> c = Robolectric.buildActivity(build).setup();
		idle();
		// Clears toasts from start-up, so the later checks see only the reward.
		ShadowToast.reset();

		assertFalse(TapjoyConnect.isOfferWallOpen());
		PaymentManager.tryBuy("TapStars");
		frame();
		// A single frame is enough for the TapStars request to open the wall.
		assertTrue(TapjoyConnect.isOfferWallOpen());
		TapjoyConnect.closeOfferWall();

		// Offers done on the wall: the next start collects the points, the one after finds none.
		TapjoyConnect.awardTapPoints(30);
		// The points are collected over this restart; the two frames after it are what the check
		// allows for the toast to appear.
		c.pause().stop().start().resume();
		frame();
		frame();
		assertEquals("You earned 30 stars from offers!", ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		// A second restart with no new points must show no toast, so the 30 points were not paid
		// twice.
		c.pause().stop().start().resume();
		frame();
		frame();
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	private static void frame() {
		EngineRenderer.getInstance().onDrawFrame(null);
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
