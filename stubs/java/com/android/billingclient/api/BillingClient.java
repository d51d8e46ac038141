// Stand-in for the Android billing client's BillingClient: built with a purchases-updated listener,
// it launches purchase flows. There is no store here: a flow ends unpaid (as if the buyer closed
// it) unless a test's own call set the answer of the next one.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

	/** Response codes, with the billing library's values. */
	public @interface BillingResponseCode {
		int OK = 0;
		int USER_CANCELED = 1;
		int ERROR = 6;
	}

	public static class Builder {
		private PurchasesUpdatedListener listener;

		private Builder() {
		}

		public Builder setListener(PurchasesUpdatedListener listener) {
			this.listener = listener;
			return this;
		}

		public BillingClient build() {
			return new BillingClient(listener);
		}
	}

	private static int nextAnswer = BillingResponseCode.USER_CANCELED;

	/**
	 * Test hook: the response code the next launched flow ends with (OK means paid). It is used
	 * once; the flow after it is unpaid again.
	 */
	public static void setNextAnswer(int responseCode) {
		nextAnswer = responseCode;
	}

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	private PurchasesUpdatedListener listener;

	private BillingClient(PurchasesUpdatedListener listener) {
		this.listener = listener;
	}

	/**
	 * Opens the flow for the product and returns OK (launched). When the flow ends, the listener
	 * is told on the main thread: a paid flow lists one purchase of that product, any other
	 * answer no purchases.
	 */
	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
		final int code = nextAnswer;
		nextAnswer = BillingResponseCode.USER_CANCELED;
		final List<Purchase> purchases;
		if (code == BillingResponseCode.OK) {
			purchases = new ArrayList<Purchase>();
			purchases.add(new Purchase(params.getProductId()));
		} else {
			purchases = null;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onPurchasesUpdated(new BillingResult(code), purchases);
			}
		});
		return new BillingResult(BillingResponseCode.OK);
	}
}
