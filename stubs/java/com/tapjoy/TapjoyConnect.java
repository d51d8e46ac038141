// Stand-in for the Tapjoy offers SDK: the connection to the offers service, its offer wall and the
// user's point balance. The balance starts at 0 and only a test's awardTapPoints raises it, as if
// offers were completed.
package com.tapjoy;

import android.content.Context;

public class TapjoyConnect
{
	private static final String TAG = "TapjoyConnect";
	private static final String CURRENCY = "points";

	private static TapjoyConnect instance;
	private static int balance;
	private static boolean offerWallOpen;

	private String appID;

	private TapjoyConnect(String appID)
	{
		this.appID = appID;
	}

	/**
	 * Replaces the connection made before, if any. The context and key are not used here.
	 */
	public static void requestTapjoyConnect(Context context, String appID, String secretKey)
	{
		instance = new TapjoyConnect(appID);
		TapjoyLog.i(TAG, "connected: " + appID);
	}

	/**
	 * Null until requestTapjoyConnect is called.
	 */
	public static TapjoyConnect getTapjoyConnectInstance()
	{
		return instance;
	}

	public void showOffers()
	{
		offerWallOpen = true;
		TapjoyLog.i(TAG, "offer wall opened for " + appID);
	}

	public void getTapPoints(TapjoyNotifier notifier)
	{
		notifier.getUpdatePoints(CURRENCY, balance);
	}

	/**
	 * Takes amount off the balance and reports what is left; more than the balance fails and
	 * leaves it unchanged.
	 */
	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier)
	{
		if (amount > balance) {
			notifier.getSpendPointsResponseFailed("Balance " + balance + " is less than " + amount);
			return;
		}
		balance -= amount;
		TapjoyLog.i(TAG, "spent " + amount + ", left " + balance);
		notifier.getSpendPointsResponse(CURRENCY, balance);
	}

	/**
	 * Test hook: the user completes offers worth these points.
	 */
	public static void awardTapPoints(int points)
	{
		balance += points;
	}

	/**
	 * Test hook: whether the offer wall is showing.
	 */
	public static boolean isOfferWallOpen()
	{
		return offerWallOpen;
	}

	/**
	 * Test hook: the user leaves the offer wall.
	 */
	public static void closeOfferWall()
	{
		offerWallOpen = false;
	}
}
