package com.quabelia.FarmFrenzy3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.quabelia.multinet.MNDirect;

import java.io.ByteArrayInputStream;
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

/**
 * The listener the builds give their payment systems, reached through the QuabeLia build's shop.
 * Its first part, NativeListener, prints to the process's stdout, which a test can't read; had it
 * thrown (say, unlinked), the toasts after it would be missing.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseListenerTest {

	private static final String BUTTON = "common/buttons/common~buttons~button_178_2#3.png";

	/** Enough frames, each followed by the main looper, for a request and then its response to run. */
	private static void frames() {
		for (int i = 0; i < 3; i++) {
			EngineRenderer.getInstance().onDrawFrame(null);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The toast a purchase of name shows, paid or not as the shop answers. */
	private static String buy(String name, boolean paid) {
		ShadowToast.reset();
		if (paid) MNDirect.getVShopProvider().answerNextCheckoutPaid();
		PaymentManager.tryBuy(name);
		frames();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void purchaseTextsByNameQuantityAndError() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File png = new File(context.getFilesDir(), "data/" + BUTTON);
		png.getParentFile().mkdirs();
		Files.copy(Paths.get("stubs/content/" + BUTTON), png.toPath(), StandardCopyOption.REPLACE_EXISTING);
		Robolectric.buildActivity(Farm3Activity.class).setup().get();
		// Products with no string of their name: pmGems gives 5 per pack, pmNone 0.
		PaymentManager.getInstance().load(new ByteArrayInputStream(("<p><payments>"
				+ "<quabelia name=\"pmGems\" packID=\"4201\" countPerItem=\"5\"/>"
				+ "<quabelia name=\"pmNone\" packID=\"4202\" countPerItem=\"0\"/></payments></p>").getBytes()));

		assertEquals("You got 200 stars!", buy("Stars200", true));
		assertEquals("Purchase complete: 5", buy("pmGems", true));
		assertNull(buy("pmNone", true));
		assertEquals("The purchase failed.", buy("Stars200", false));
	}
}
