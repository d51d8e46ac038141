// Stand-in for the Android billing client's BillingResult: the response code of a billing call.
package com.android.billingclient.api;

public class BillingResult {

	private int responseCode;

	BillingResult(int responseCode) {
		this.responseCode = responseCode;
	}

	/** One of BillingClient.BillingResponseCode. */
	public int getResponseCode() {
		return responseCode;
	}
}
