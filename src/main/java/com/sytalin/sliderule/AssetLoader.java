package com.sytalin.sliderule;

import com.badlogic.gdx.graphics.Texture;

/**
 * Set-up that loading the assets needs; SplashScreen loads the logo, atlas and skin itself.
 *
 */
public final class AssetLoader {
	/**
	 * Called once before the splash screen. GL ES 1 accepts only power-of-two textures unless
	 * this is relaxed, so images of any size are allowed here.
	 */
	public static void load() {
		Texture.setEnforcePotImages(false);
	}
}
