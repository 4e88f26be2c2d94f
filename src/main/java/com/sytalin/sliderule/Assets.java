/*
 * Holds the texture atlas, UI skin, atlas regions and icon drawables as static fields shared
 * across the game. Each field stays null until some other code assigns it.
 */
package com.sytalin.sliderule;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Storage for assets
 *
 */

public final class Assets {

	public static AtlasRegion slideLeft;
	public static AtlasRegion slideRight;
	public static AtlasRegion bodyLowerLeft;
	public static AtlasRegion bodyLowerRight;
	public static AtlasRegion bodyUpperLeft;
	public static AtlasRegion bodyUpperRight;
	public static AtlasRegion cursor;
	public static AtlasRegion titleBackground;
	
	/**
	 * LabeledButton takes its glossybutton style and label style from this skin, so it must be set
	 * before any LabeledButton is built.
	 */
	public static Skin skin;
	public static TextureAtlas atlas;
	
	public static TextureRegionDrawable menuIcon;
	public static TextureRegionDrawable precisionIcon;
	public static TextureRegionDrawable homeIcon;
	public static TextureRegionDrawable home72Icon;	
	public static TextureRegionDrawable cancelIcon;	
	public static TextureRegionDrawable nextIcon;

}
