/*
 * Full-screen menu with an optional header, a scroll pane around the given content, and a
 * right-aligned home button, all drawn on its own stage. The screen is itself the input processor
 * and forwards touch, key and scroll events to the stage, except that back or X opens the main
 * menu and any touch cancels the auto-scroll. On the first rendered frame it starts a one-time
 * tween on the scroll pane, which a TweenManager updated in render() drives.
 */
package com.sytalin.sliderule.screens;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.sytalin.sliderule.Assets;
import com.sytalin.sliderule.ScreenConfig;
import com.sytalin.sliderule.SlideRuleGame;

public final class ScrollableMenuScreen implements InputProcessor, Screen {

    private SpriteBatch batch;
    private Stage stage;
    private OrthographicCamera camera;
    private Vector3 cameraCenter;

    private TweenManager scroller;

    private boolean pendingScrollAnim;
    private ScrollPane scrollPane;

    public ScrollableMenuScreen(final Actor header, final Actor scrollContent) {
        this.batch = SlideRuleGame.getBatch();

        stage = new Stage(ScreenConfig.screenWidth, ScreenConfig.screenHeight, true, batch);
        // Registering this screen rather than the stage lets keyDown and touchDown intercept
        // events before passing them on; catching the back key keeps the Android back button from
        // closing the app, so keyDown can handle it.
        Gdx.input.setInputProcessor(this);
        Gdx.input.setCatchBackKey(true);
        SlideRuleGame.getListener().setAdVisible(false);

        camera = new OrthographicCamera(ScreenConfig.screenWidth, ScreenConfig.screenHeight);
        cameraCenter = new Vector3(camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0f);
        camera.position.set(cameraCenter);
        camera.update();

        scroller = new TweenManager();
        scrollPane = new ScrollPane(scrollContent);

        Button backButton = new ImageButton(Assets.home72Icon);
        backButton.addListener(new BackToMainClickListener(this));

        Table table = new Table();
        table.setX(0f);
        table.setY(0f);
        table.setWidth(ScreenConfig.screenWidth);
        table.setHeight(ScreenConfig.screenHeight);

        // A null header leaves out the first row, so the scroll pane becomes the top row.
        if (header != null) {
            table.row();
            table.add(header).fill().expand();
        }

        table.row();
        table.add(scrollPane).fill().expandX().expandY();

        table.row();
        table.add(backButton).align(Align.right);

        stage.addActor(table);
        pendingScrollAnim = true;
    }

    @Override
    public void render(float delta) {
        // This TweenManager runs in milliseconds, hence delta times 1000; the tween duration below
        // uses the same unit.
        scroller.update(delta * 1000f);
        stage.act(delta);
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        stage.draw();

        // On the first frame, tween the scroll pane once towards its maximum scroll
        if (pendingScrollAnim) {
            pendingScrollAnim = false;
            // The check runs after stage.draw(), so the pane has been laid out and getMaxY()
            // reflects the content; content that fits gets no tween. The duration grows with the
            // distance: maxY 100 gives about 2292 ms.
            if (scrollPane.getMaxY() > 0) {
                Tween scrollAnimation = Tween
                        .to(scrollPane, 1, 22.922636f * scrollPane.getMaxY()).target(scrollPane.getMaxY()).build();
                scrollAnimation.ease(Quad.INOUT).start(scroller);
            }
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

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }

    @Override
    public boolean keyDown(int keycode) {
        // Either key switches to a fresh MainMenuScreen and is consumed; every other key goes to
        // the stage.
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.X) {
            SlideRuleGame.getInstance().setScreen(new MainMenuScreen());
            return true;
        } else {
            return stage.keyDown(keycode);
        }
    }

    @Override
    public boolean keyUp(int keycode) {
        return stage.keyUp(keycode);
    }

    @Override
    public boolean keyTyped(char character) {
        return stage.keyTyped(character);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // A touch during the auto-scroll kills it, so the tween does not fight the user's drag;
        // killAll stops every tween in this manager, and only the scroll tween is ever added to
        // it.
        if (scroller.containsTarget(scrollPane)) {
            scroller.killAll();
        }
        return stage.touchDown(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return stage.touchUp(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return stage.touchDragged(screenX, screenY, pointer);
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        // Mouse movement is not passed to the stage, so stage actors get no hover events from it.
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return stage.scrolled(amount);
    }
}
