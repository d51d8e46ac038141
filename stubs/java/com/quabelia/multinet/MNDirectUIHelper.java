// Stand-in for the QuabeLia multinet SDK's MNDirectUIHelper: the dashboard, kept as whether it
// shows, and the activity that hosts the service's UI.
package com.quabelia.multinet;

import android.app.Activity;

public class MNDirectUIHelper {

	private static boolean dashboardShown;
	private static Activity hostActivity;

	public static void showDashboard() {
		dashboardShown = true;
	}

	public static void hideDashboard() {
		dashboardShown = false;
	}

	public static boolean isDashboardShown() {
		return dashboardShown;
	}

	/** null clears the host. */
	public static void setHostActivity(Activity activity) {
		hostActivity = activity;
	}

	public static Activity getHostActivity() {
		return hostActivity;
	}

	/**
	 * A test's own call, as if the user pressed back on the dashboard: when it shows, the handler
	 * given to MNDirect.init is told, and hiding the dashboard is left to it.
	 */
	public static void goBack() {
		if (dashboardShown) {
			MNDirect.getEventHandler().mnDirectViewDoGoBack();
		}
	}
}
