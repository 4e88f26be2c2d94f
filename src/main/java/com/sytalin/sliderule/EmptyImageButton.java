package com.sytalin.sliderule;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Just a convenient call to an empty Image button 
 *
 */
public final class EmptyImageButton extends ImageButton {
	/**
	 * Empty; calling it only forces the class to load.
	 */
	public static void noOp() {}

	protected EmptyImageButton() {
		super((Skin)null);
	}
}
