/*
 * Drives SmsSystem through PaymentManager without an activity, using one loaded sms product, a
 * listener that records each callback as a string, and Robolectric's SmsManager shadow to read the
 * text that went out. Firing that text's sent PendingIntent with a result code plays the radio's
 * report, and process() then lets the report turn into listener calls. The last case resumes the
 * manager with a context that refuses to unregister the receiver before the result arrives.
 */
package ru.norrivik.payment.sms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SmsManager;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

import ru.norrivik.payment.PaymentManager;
import ru.norrivik.payment.interfaces.IListener;

@RunWith(RobolectricTestRunner.class)
public class SmsSystemTest {

	/**
	 * Listener calls as strings, such as "purchase SmsStars 1".
	 */
	private final List<String> calls = new ArrayList<String>();

	@Test
	public void smsGoesToNumberAndSentResultGivesPurchaseOrError() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SmsSystem sms = new SmsSystem();
		sms.setDefaultListener(new IListener() {
			public void onSent(String name) { calls.add("sent " + name); }
			public void onPurchase(String name, int quantity) { calls.add("purchase " + name + " " + quantity); }
			public void onError(String name, int errorCode, String errorMessage) { calls.add("error " + name + " " + errorCode); }
			public void onCancel(String name) { calls.add("cancel " + name); }
		});
		PaymentManager pm = PaymentManager.getInstance();
		pm.addSystem(sms);
		pm.load(new ByteArrayInputStream(("<payment><payments>"
				+ "<sms name=\"SmsStars\" phoneNumber=\"1234\" message=\"STARS\"/>"
				+ "</payments></payment>").getBytes("UTF-8")));
		// The handler is on the main looper, which the test advances only by hand.
		pm.onCreate(context, new Handler(Looper.getMainLooper()));

		// RESULT_OK as the sent result yields one purchase of quantity 1.
		buy().send(context, Activity.RESULT_OK, null);
		process();
		assertEquals(Arrays.asList("purchase SmsStars 1"), calls);

		calls.clear();
		// A failure result yields onError carrying that same result code.
		buy().send(context, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null);
		process();
		assertEquals(Arrays.asList("error SmsStars " + SmsManager.RESULT_ERROR_GENERIC_FAILURE), calls);

		// The activity is recreated before the result comes; the new context never registered the
		// receiver and refuses to unregister it, as on a device.
		calls.clear();
		PendingIntent sent = buy();
		pm.onResume(new ContextWrapper(context) {
			@Override
			public void unregisterReceiver(BroadcastReceiver receiver) {
				throw new IllegalArgumentException("Receiver not registered: " + receiver);
			}
		}, new Handler(Looper.getMainLooper()));
		// The original context still sends the result; the purchase still arrives despite the
		// resumed context's unregisterReceiver throwing.
		sent.send(context, Activity.RESULT_OK, null);
		process();
		assertEquals(Arrays.asList("purchase SmsStars 1"), calls);
	}

	/** Buys the product and returns the sent intent of the text that went out for it. */
	private PendingIntent buy() {
		ShadowSmsManager shadowSms = shadowOf(SmsManager.getDefault());
		// Cleared so that the params read below can only come from this buy.
		shadowSms.clearLastSentTextMessageParams();
		PaymentManager.tryBuy("SmsStars");
		// Processed before the params are read, since the request queued by tryBuy is what sends
		// the text.
		process();
		ShadowSmsManager.TextSmsParams params = shadowSms.getLastSentTextMessageParams();
		assertEquals("1234", params.getDestinationAddress());
		assertEquals("STARS", params.getText());
		return params.getSentIntent();
	}

	/** Runs what the sent broadcast posted, then one frame's payment work. */
	private void process() {
		// The first idle delivers the broadcast started by PendingIntent.send; the second runs
		// what tryProcess posted.
		shadowOf(Looper.getMainLooper()).idle();
		PaymentManager.tryProcess();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
