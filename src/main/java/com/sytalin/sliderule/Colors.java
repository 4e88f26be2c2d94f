package com.sytalin.sliderule;

import com.badlogic.gdx.graphics.Color;

/**
 * Storage for some commonly used colors and other constants
 *
 */
public final class Colors {
	public static final Color orangeColor = new Color(Color.ORANGE);
	public static final Color blueColor = new Color(0.51953125f, 0.68359375f, 0.8359375f, 1f);
	/**
	 * Fixed when the class loads; before updateScreenSize runs this is 800/2 = 400.
	 */
	public static final float halfScreenWidth = ScreenConfig.screenWidth/2;		
}
