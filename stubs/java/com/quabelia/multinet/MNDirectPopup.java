// Stand-in for the QuabeLia multinet SDK's MNDirectPopup: the service's notification popups,
// kept as the actions mask they were set up with.
package com.quabelia.multinet;

public class MNDirectPopup {

	private static int actionsMask;

	public static void init(int mask) {
		actionsMask = mask;
	}

	public static int getActionsMask() {
		return actionsMask;
	}
}
