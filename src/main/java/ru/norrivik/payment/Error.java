package ru.norrivik.payment;

import android.util.Log;

public class Error
{
	/**
	 * Logs the exception under the place it was caught; a null place logs under "payment".
	 */
	public static void processException(String where, Exception e)
	{
		Log.e(where == null ? "payment" : where, "exception", e);
	}
}
