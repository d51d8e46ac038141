// Stand-in for the Android billing client's PurchasesUpdatedListener: told how a purchase flow
// ended.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
	/** purchases is null when nothing was bought. */
	void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
