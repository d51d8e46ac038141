/*
 * Lifecycle hooks that mirror the activity's, each given the context and a handler. ISystem
 * extends it, and the shown systems act only in onCreate and, for Tapjoy, onStart.
 */
package ru.norrivik.payment.interfaces;

import android.content.Context;
import android.os.Handler;

public interface IActivityStateListener
{
	public void onCreate(Context context, Handler handler);
	public void onDestroy(Context context, Handler handler);
	public void onStart(Context context, Handler handler);
	public void onStop(Context context, Handler handler);
	public void onPause(Context context, Handler handler);
	public void onResume(Context context, Handler handler);
}
