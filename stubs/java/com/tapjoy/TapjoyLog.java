// Stand-in for the Tapjoy offers SDK: its log switch; the other stand-in classes log through it.
package com.tapjoy;

import android.util.Log;

public class TapjoyLog
{
	private static boolean enabled;

	public static void enableLogging(boolean enable)
	{
		enabled = enable;
	}

	/**
	 * Logs only while logging is enabled.
	 */
	static void i(String tag, String msg)
	{
		if (enabled) Log.i(tag, msg);
	}
}
