/*
 * Splash screen that shows a centered logo while the shared UI assets load, then hands over to the
 * main menu. render() steps through LoadState once per frame. One frame only draws, the next loads
 * the atlas and skin into Assets synchronously, then it waits until more than a second has passed
 * since the first frame. Finally it caches the title background in the game's SpriteCache and
 * switches screens. hide() disposes the logo texture.
 */
package com.sytalin.sliderule.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sytalin.sliderule.Assets;
import com.sytalin.sliderule.ScreenConfig;
import com.sytalin.sliderule.SlideRuleGame;

public final class SplashScreen implements Screen {

    private SpriteBatch batch = SlideRuleGame.getBatch();

    private OrthographicCamera camera;

    private Vector3 cameraCenter;

    private Texture texture;

    private TextureRegion logoRegion;

    private LoadState state;

    private float elapsed;

    public SplashScreen() {
        camera = new OrthographicCamera(ScreenConfig.screenWidth, ScreenConfig.screenHeight);
        cameraCenter = new Vector3(camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0f);
        camera.position.set(cameraCenter);
        camera.update();

        this.state = LoadState.PRE_ASSETS_LOAD;

        texture = new Texture(Gdx.files.internal("data/gushiku256.png"));
        // The region is 256 by 256 from the texture's top-left corner, and its size is what
        // centers the logo in render().
        logoRegion = new TextureRegion(texture, 0, 0, 256, 256);

        // Exit is not supported on iOS, nor wherever it is not allowed.
        ScreenConfig.exitNotSupported = (Gdx.app.getType() == Application.ApplicationType.iOS) || ScreenConfig.exitNotAllowed;
        elapsed = 0f;
        ScreenConfig.flagE = false;
    }

    @Override
    public void dispose() {
        // The null check and reset let dispose() run more than once, as hide() also calls it,
        // without disposing the texture twice.
        if (texture != null) {
            texture.dispose();
            texture = null;
        }
    }

    @Override
    public void render(float delta) {
        elapsed += delta;

        switch (state) {
            case PRE_ASSETS_LOAD:
                // Moving on without loading lets the logo be drawn in this frame, before the next
                // frame blocks on asset loading.
                state = LoadState.ASSETS_LOAD;
                break;
            case ASSETS_LOAD:
                TextureAtlas atlas = new TextureAtlas(Gdx.files.internal("data/input.atlas"));
                // Linear filtering on every atlas page makes regions scale smoothly when they are
                // drawn larger or smaller than their pixel size.
                for (Texture t : atlas.getTextures()) {
                    t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
                }

                // The skin is built on the same atlas, so its drawables resolve against the
                // regions loaded here.
                Assets.skin = new Skin(Gdx.files.internal("data/uiskin.json"), atlas);
                Assets.atlas = atlas;
                Assets.titleBackground = atlas.findRegion("background/titlebg");
                Assets.slideLeft = atlas.findRegion("sliderf1");
                Assets.slideRight = atlas.findRegion("sliderf2");
                Assets.bodyLowerLeft = atlas.findRegion("statorbotf1");
                Assets.bodyLowerRight = atlas.findRegion("statorbotf2");
                Assets.bodyUpperLeft = atlas.findRegion("statortopf1");
                Assets.bodyUpperRight = atlas.findRegion("statortopf2");
                Assets.cursor = atlas.findRegion("scursor");
                Assets.menuIcon = new TextureRegionDrawable(atlas.findRegion("menu"));
                Assets.precisionIcon = new TextureRegionDrawable(atlas.findRegion("precision"));
                Assets.homeIcon = new TextureRegionDrawable(atlas.findRegion("home"));
                Assets.home72Icon = new TextureRegionDrawable(atlas.findRegion("home72"));
                Assets.cancelIcon = new TextureRegionDrawable(atlas.findRegion("cancel"));
                Assets.nextIcon = new TextureRegionDrawable(atlas.findRegion("next"));

                state = LoadState.POST_ASSETS_LOAD;
                break;
            case POST_ASSETS_LOAD:
                // Keep the splash visible for more than a second
                if (elapsed > 1f) {
                    // elapsed has counted since the first frame, loading time included: if loading
                    // took 0.8 s, only about 0.2 s more is waited here.
                    elapsed = 0f;
                    state = LoadState.SPLASH_END;
                }
                break;
            case SPLASH_END:
                SpriteCache cache = SlideRuleGame.getSpriteCache();
                cache.beginCache();
                // The title background is cached stretched over the full screen from (0, 0),
                // unscaled and unrotated.
                cache.add(Assets.titleBackground, 0f, 0f, 0, 0, ScreenConfig.screenWidth, ScreenConfig.screenHeight, 1f, 1f,
                        0f);
                cache.endCache();
                SlideRuleGame.getInstance().setScreen(new MainMenuScreen());
                break;
            default:
                state = LoadState.PRE_ASSETS_LOAD;
                break;
        }

        // Nothing is drawn in the frame that switches to the main menu, since hide() disposes the
        // logo texture once this screen is hidden.
        if (state != LoadState.SPLASH_END) {
            Gdx.gl.glClearColor(0, .7f, 0, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            camera.update();
            batch.setProjectionMatrix(camera.combined);

            batch.enableBlending();
            batch.begin();
            // Centering example: a viewport 800 wide gives x = (800 - 256) / 2 = 272.
            batch.draw(logoRegion, (camera.viewportWidth - logoRegion.getRegionWidth()) / 2f,
                    (camera.viewportHeight - logoRegion.getRegionHeight()) / 2f);
            batch.end();
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {
        dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
