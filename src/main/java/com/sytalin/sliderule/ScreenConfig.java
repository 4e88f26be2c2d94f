/*
 * Holds global screen size, zoom and build info. updateScreenSize replaces the default sizes with
 * the real display size once Gdx.graphics is available.
 */
package com.sytalin.sliderule;

import com.badlogic.gdx.Gdx;

/**
 *
 * Storage for screen dimensions, zoom levels and version info
 *
 */
public final class ScreenConfig {
	public static float screenWidth = 800, screenHeight = 480;
	public static float minZoom = .5f;
	public static float zoomScale = 2;
	public static boolean smallScreen = false;

	public static boolean exitNotSupported = false;
	public static boolean exitNotAllowed = false;
	public static boolean flagE = false;

	public static boolean debugBuild = false;
	public static String versionName;

	public static void updateScreenSize() {
		ScreenConfig.screenWidth = Gdx.graphics.getWidth();
		ScreenConfig.screenHeight = Gdx.graphics.getHeight();

		// For example, a 720-pixel-tall screen gives 360/720 = 0.5, and a 1080-pixel screen gives
		// about 0.333.
		ScreenConfig.minZoom = 360 / ScreenConfig.screenHeight;
		
		ScreenConfig.zoomScale = 2;
		
		// A screen counts as small below 384,000 pixels; 800x480 is exactly 384,000, so it is not
		// small. Nothing here sets the flag back to false.
		if (ScreenConfig.screenWidth * ScreenConfig.screenHeight < 640 * 600) {
			Gdx.app.debug("sizing", "smallscreen detected");
			ScreenConfig.smallScreen = true;						
		}
		
		Gdx.app.debug("sizing", "min zoom level: " + ScreenConfig.minZoom);
	}

}
