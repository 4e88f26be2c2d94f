/*
 * Top-level libGDX game. The constructor registers the tween accessors, and create builds the
 * shared SpriteBatch and SpriteCache, loads assets, measures the screen and opens the splash
 * screen. render caps the frame delta and passes it to the current screen.
 */
package com.sytalin.sliderule;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.sytalin.sliderule.screens.SplashScreen;

/**
 * 
 * Main game class built to work with LibGDX
 *
 */
public final class SlideRuleGame extends Game {
	private static SpriteBatch batch;
	private static SpriteCache spriteCache;
	
	private static SlideRuleGame instance;
	
	private static AdVisibilityListener listener;
	
	public SlideRuleGame(AdVisibilityListener listener) {
		super();
		// The instance and listener are static, so constructing another SlideRuleGame replaces
		// them for all callers.
		instance = this;
		SlideRuleGame.listener = listener; 
		
		// register the tween accessors
		Tween.registerAccessor(Actor.class, new ActorAccessor());
		Tween.registerAccessor(OrthographicCamera.class, new CameraAccessor());
		Tween.registerAccessor(ScrollPane.class, new ScrollPaneAccessor());
	}
	
	@Override
	public final void create() {		
		SlideRuleGame.batch = new SpriteBatch();
		SlideRuleGame.spriteCache = new SpriteCache(1, true);
		AssetLoader.load();
		
		// This runs in create, where Gdx.graphics is available, and before setScreen, so
		// ScreenConfig already holds real sizes when the splash screen is built.
		ScreenConfig.updateScreenSize();
		
		setScreen(new SplashScreen());
	}
	
	@Override
    public final void resume()
    {
        super.resume();
    }
	
	@Override
	public final void render() {
		// The frame delta is capped at about 0.0333 s, so a 0.1 s stall advances the screen by
		// only 0.0333 s.
		final float deltaTime = Math.min(Gdx.graphics.getDeltaTime(), 0.033333335f);		
        if (getScreen() != null) getScreen().render(deltaTime);        
	}
	
	public static SpriteBatch getBatch() {
		return batch;
	}
	public static SpriteCache getSpriteCache() {
		return spriteCache;
	}

	public static SlideRuleGame getInstance() {
		return instance;
	}

	public static AdVisibilityListener getListener() {
		return listener;
	}
}
