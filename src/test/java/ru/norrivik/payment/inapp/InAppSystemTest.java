/*
 * Buys Stars200 three times through the free build's in-app system and checks the toast after each
 * purchase. The first purchase has no answer set and shows none; BillingClient.setNextAnswer then
 * gives OK, which shows the Stars200 text, and ERROR, which shows the PurchaseError text.
 * setNextAnswer covers only the next flow, so each case sets its own answer.
 */
package ru.norrivik.payment.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.openfeint.api.R;
import com.welberex.FarmFrenzy3free.Farm3Activity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ru.norrivik.engine.graphics.EngineRenderer;
import ru.norrivik.payment.PaymentManager;

/** The free build's in-app purchases, run from its start with the game data present. */
@RunWith(RobolectricTestRunner.class)
public class InAppSystemTest {

	private static final String BUTTON = "common/buttons/common~buttons~button_178_2#3.png";

	/** tryBuy and enough frames for the request and then its response to run. */
	private static String buyStars200() {
		// Reset first, so a null result means this purchase showed no toast.
		ShadowToast.reset();
		PaymentManager.tryBuy("Stars200");
		// Each frame is followed by idling the main looper, which is where the billing answer is
		// posted.
		for (int i = 0; i < 3; i++) {
			EngineRenderer.getInstance().onDrawFrame(null);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void stars200ToastFollowsBillingAnswer() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File png = new File(context.getFilesDir(), "data/" + BUTTON);
		png.getParentFile().mkdirs();
		// With the game data copied, the build runs the game rather than asking to download.
		Files.copy(Paths.get("stubs/content/" + BUTTON), png.toPath(), StandardCopyOption.REPLACE_EXISTING);
		Farm3Activity activity = Robolectric.buildActivity(Farm3Activity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		// No store: the flow ends unpaid and cancelled, so no toast.
		assertNull(buyStars200());

		BillingClient.setNextAnswer(BillingClient.BillingResponseCode.OK);
		assertEquals(activity.getString(R.string.Stars200, 200), buyStars200());

		BillingClient.setNextAnswer(BillingClient.BillingResponseCode.ERROR);
		assertEquals(activity.getString(R.string.PurchaseError), buyStars200());
	}
}
