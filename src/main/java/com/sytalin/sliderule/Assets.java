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

	/**
	 * All fields are static and start null; reading one before it is assigned yields null.
	 */
	public static AtlasRegion atlasRegionB;
	public static AtlasRegion atlasRegionC;
	public static AtlasRegion atlasRegionD;
	public static AtlasRegion atlasRegionE;
	public static AtlasRegion atlasRegionF;
	public static AtlasRegion atlasRegionG;
	public static AtlasRegion atlasRegionH;
	public static AtlasRegion atlasRegionO;
	
	/**
	 * LabeledButton reads this, so it must hold a "glossybutton" style before any button is built.
	 */
	public static Skin skin;
	public static TextureAtlas atlas;
	
	public static TextureRegionDrawable drawableI;
	public static TextureRegionDrawable drawableJ;
	public static TextureRegionDrawable drawableK;
	public static TextureRegionDrawable drawableL;	
	public static TextureRegionDrawable drawableM;	
	public static TextureRegionDrawable drawableN;

}
