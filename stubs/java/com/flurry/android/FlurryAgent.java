// Stand-in for the Flurry analytics agent: it keeps whether a session is open and under which key.
package com.flurry.android;

import android.content.Context;

public class FlurryAgent
{
	/** Key of the open session; null while no session is open. */
	private static String sessionKey;

	public static void onStartSession(Context context, String key)
	{
		sessionKey = key;
	}

	public static void onEndSession(Context context)
	{
		sessionKey = null;
	}

	public static boolean isSessionOpen()
	{
		return sessionKey != null;
	}

	public static String getSessionKey()
	{
		return sessionKey;
	}
}
