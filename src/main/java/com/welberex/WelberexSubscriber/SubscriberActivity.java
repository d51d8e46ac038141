package com.welberex.WelberexSubscriber;

import android.app.Activity;
import android.os.Handler;

/**
 * Subscription setup. init keeps the subscription name with the game activity and its handler.
 */
public class SubscriberActivity
{
	private static String name;
	private static Activity activity;
	private static Handler handler;

	public static void init(String name, Activity activity, Handler handler)
	{
		SubscriberActivity.name = name;
		SubscriberActivity.activity = activity;
		SubscriberActivity.handler = handler;
	}

	public static String getName()
	{
		return name;
	}

	public static Activity getActivity()
	{
		return activity;
	}

	public static Handler getHandler()
	{
		return handler;
	}
}
