/*
 * Passes each install referrer broadcast to the MDOTM and Tapjoy referral trackers, creating a new
 * tracker instance for every broadcast.
 */
package com.welberex.FarmFrenzy3free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.atminn.urbanroundup.MdotmReceiver;
import com.tapjoy.TapjoyReferralTracker;

public class InstallReferrerBroadcast extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		new MdotmReceiver().onReceive(context, intent); // MDOTM Install Referral Tracker
		new TapjoyReferralTracker().onReceive(context, intent); // Tapjoy Install Referral Tracker
	}
}
