// Stand-in for the Tapjoy offers SDK: its install referrer receiver, which logs the referrer it gets.
package com.tapjoy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class TapjoyReferralTracker extends BroadcastReceiver
{
	private static final String TAG = "TapjoyReferralTracker";

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String referrer = intent.getStringExtra("referrer");
		Log.i(TAG, "referrer: " + referrer);
	}
}
