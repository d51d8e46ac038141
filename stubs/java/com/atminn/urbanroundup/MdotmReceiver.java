// Stand-in for the MdotM install tracker: it logs the install referrer it gets.
package com.atminn.urbanroundup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MdotmReceiver extends BroadcastReceiver
{
	private static final String TAG = "MdotmReceiver";

	@Override
	public void onReceive(Context context, Intent intent)
	{
		Log.i(TAG, "Install referrer: " + intent.getStringExtra("referrer"));
	}
}
