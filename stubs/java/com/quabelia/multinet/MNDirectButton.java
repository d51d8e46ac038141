// Stand-in for the QuabeLia multinet SDK's MNDirectButton: the service's on-screen button,
// kept as its location and whether it shows.
package com.quabelia.multinet;

public class MNDirectButton {

	private static int location;
	private static boolean shown;

	/** Sets the button up at a screen location, hidden until show. */
	public static void initWithLocation(int buttonLocation) {
		location = buttonLocation;
		shown = false;
	}

	public static void show() {
		shown = true;
	}

	public static int getLocation() {
		return location;
	}

	public static boolean isShown() {
		return shown;
	}
}
