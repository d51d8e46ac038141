// Stand-in for the QuabeLia multinet SDK's MNDirectEventHandlerAbstract: the session events a
// game may override, each doing nothing by default.
package com.quabelia.multinet;

public abstract class MNDirectEventHandlerAbstract {

	/** The user went back from the dashboard. */
	public void mnDirectViewDoGoBack() {
	}

	/** The session status changed; 50 means logged in. */
	public void mnDirectSessionStatusChanged(int status) {
	}
}
