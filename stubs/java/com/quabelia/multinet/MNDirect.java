// Stand-in for the QuabeLia multinet SDK's MNDirect: the session (sign-in status and its event
// handler) and the virtual items and shop providers. There is no service here: the session is
// logged out until a test's own call changes its status.
package com.quabelia.multinet;

import android.app.Activity;
import android.content.Intent;

import com.quabelia.multinet.providers.MNVItemsProvider;
import com.quabelia.multinet.providers.MNVShopProvider;

/**
 * Session entry point. init starts a new session that is logged out.
 */
public class MNDirect {

	/** The session status that means the user is logged in. */
	public static final int SESSION_STATUS_LOGGED_IN = 50;
	public static final int SESSION_STATUS_LOGGED_OUT = 0;

	private static int sessionStatus = SESSION_STATUS_LOGGED_OUT;
	private static MNDirectEventHandlerAbstract eventHandler;
	private static MNVItemsProvider vItemsProvider;
	private static MNVShopProvider vShopProvider;

	/**
	 * Starts a logged-out session for the game; the handler gets the session's events.
	 */
	public static void init(int gameId, String gameSecret, MNDirectEventHandlerAbstract handler, Activity activity) {
		eventHandler = handler;
		sessionStatus = SESSION_STATUS_LOGGED_OUT;
		vItemsProvider = new MNVItemsProvider();
		vShopProvider = new MNVShopProvider();
	}

	/**
	 * No service app can launch the game here, so a launching intent never carries a session to
	 * take over.
	 */
	public static void handleApplicationIntent(Intent intent) {
	}

	public static boolean isUserLoggedIn() {
		return sessionStatus == SESSION_STATUS_LOGGED_IN;
	}

	public static MNVItemsProvider getVItemsProvider() {
		return vItemsProvider;
	}

	public static MNVShopProvider getVShopProvider() {
		return vShopProvider;
	}

	/**
	 * A test's own call, as if the service changed the session: keeps the status and tells the
	 * handler given to init.
	 */
	public static void setSessionStatus(int status) {
		sessionStatus = status;
		eventHandler.mnDirectSessionStatusChanged(status);
	}

	static MNDirectEventHandlerAbstract getEventHandler() {
		return eventHandler;
	}
}
