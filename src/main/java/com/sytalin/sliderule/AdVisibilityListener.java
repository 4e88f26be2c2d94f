package com.sytalin.sliderule;

/**
 *  Used to communicate with the Android code for showing ads since the ad
 *  code must be run on the UI thread, while the game loop and other stuff
 *  takes place on a separate thread.
 *
 */
public interface AdVisibilityListener {
	/**
	 * Called off the UI thread, so implementations must hand the work over themselves.
	 */
	public void setAdVisible(boolean visible);
}
