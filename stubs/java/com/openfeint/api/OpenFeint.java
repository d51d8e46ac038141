// Stand-in for the OpenFeint sign-in service: a retired service nothing here initialises, so no
// user is signed in and it has no network connection.
package com.openfeint.api;

public class OpenFeint
{
	/**
	 * Only an initialised client could sign a user in, and nothing initialises it.
	 */
	public static boolean isUserLoggedIn()
	{
		return false;
	}

	/**
	 * Only an initialised client could connect, and nothing initialises it.
	 */
	public static boolean isNetworkConnected()
	{
		return false;
	}
}
