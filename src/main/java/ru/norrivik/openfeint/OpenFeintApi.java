/*
 * Thin static bridge between the app and the OpenFeint library. IsUserLoggedIn and IsConnected
 * pass straight through to OpenFeint's own status calls. The four native methods are JNI entry
 * points for login, logout and dashboard open/close events, with their bodies in a loaded native
 * library.
 */
package ru.norrivik.openfeint;

import android.app.Activity;
import android.os.Handler;

import com.openfeint.api.OpenFeint;

public class OpenFeintApi
{
	
	private static Handler handler; 
	private static Activity activity;
	private static Boolean isNative;
	public static void init(Activity activity, Handler handler) 
	{
	}
	
	public static void init(Activity activity, Handler handler, boolean isNative) 
	{
		
		
	}
	
	/**
	 * These have no Java body, so calling one before the library that implements it is loaded
	 * throws UnsatisfiedLinkError.
	 */
	public static native void OnLogin();
	public static native void OnLogout();
	public static native void OnDashboardOpen();
	public static native void OnDashboardClose();
	
	public static void Init(String name, String key, String secret, String id)
	{

		
	}
	
	public static boolean IsUserLoggedIn()
	{
		return OpenFeint.isUserLoggedIn();
	}
	
	public static boolean IsConnected()
	{
		return OpenFeint.isNetworkConnected();
	}
	
	public static void ShowDashboard()
	{

	}
	
	public static void UnlockAchievement(final String mAchievementID)
	{

	}
	
	public static void UpdateLeaderboard(final String mLeaderboardID, final int value)
	{

	}
}
