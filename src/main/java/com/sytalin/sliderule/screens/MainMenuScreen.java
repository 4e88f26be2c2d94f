/*
 * Runs the main menu: a full-screen column of buttons over a slide rule built from textures, whose
 * body, slide and cursor drift to random spots through tweens. Button listeners write nextState,
 * and render copies it into state at the end of each frame, so a click acts on the next frame: 3
 * opens the tutorial, 4 exits, 5 opens the about screen, and 2 idles after a hand-off. The screen
 * also sits behind uiStage as an InputProcessor for the X and BACK keys. Each frame updates the
 * tweens, clamps the rule pieces, and draws only in state 1.
 */
package com.sytalin.sliderule.screens;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.sytalin.sliderule.Assets;
import com.sytalin.sliderule.Colors;
import com.sytalin.sliderule.LabeledButton;
import com.sytalin.sliderule.ScreenConfig;
import com.sytalin.sliderule.SlideRuleGame;

public final class MainMenuScreen implements InputProcessor, Screen {
    /**
     * Centred on the viewport in the constructor; it is used only to set the sprite cache
     * projection.
     */
    private OrthographicCamera camera;
    private Stage uiStage;
    /**
     * ruleSlide and ruleCursor are added as children of ruleBody, so their x values are relative
     * to the body and they move with it.
     */
    private Table ruleBody, ruleSlide, ruleCursor;
    private Vector3 cameraCenter;
    /**
     * Advanced with 1000 * delta, so the 4000 tween durations below last about four seconds.
     */
    private TweenManager effects;
    /**
     * Seconds left before a new drift round may start; render lowers it by delta each frame.
     */
    private float timer;
    /**
     * Holds only ruleBody. It is acted and drawn but never added to the input multiplexer, so the
     * rule gets no touches.
     */
    private Stage sliderStage;

    @Override
    public void render(float delta) {
        //update the effects manager
        effects.update((int) (1000 * delta));

        // move the body slider cursor around!
        effects.update(1000 * delta);
        // A new round needs both an expired timer and no running tweens. With 4000 ms tweens and a
        // reset to 5 s, rounds start about every five seconds.
        timer -= delta;
        if (timer <= 0 && effects.size() == 0) {
            timer = 5;
            // r is the cursor's target inside the body, and the body's target subtracts r, so the
            // two targets always sum to a value from 50 to screenWidth - 50. For example, r = 1000
            // with a pick of 300 gives a body target of -700, and 1000 + (-700) = 300.
            int r = MathUtils.random(0, 1798);

            Tween.to(ruleCursor, 1, 4000).ease(Quad.INOUT).target(r).start(effects);
            Tween.to(ruleBody, 1, 4000).ease(Quad.INOUT).target(-r + MathUtils.random(50f, ScreenConfig.screenWidth - 50f)).start(effects);
            // The slide target is r minus 50 to 1750, so r = 1000 gives a value from -750 to 950.
            // The per-frame clamps below may still cut any of these targets.
            Tween.to(ruleSlide, 1, 4000).ease(Quad.INOUT).target(r + MathUtils.random(-1750, -50)).start(effects);
        }

        Table t;

        // Per-state logic. Each hand-off case sets nextState to 2, so its action runs only once
        // and later frames idle.
        switch (state) {
            case 0:
                // The first frame only arms state 1, so the stages start acting and drawing from
                // the second frame on.
                nextState = 1;
                break;
            case 1:
                uiStage.act(delta);
                sliderStage.act(delta);
                break;
            case 2:
                break;
            case 3:
                SlideRuleGame.getInstance().setScreen(new TutorialScreen());
                nextState = 2;
                break;
            case 4:
                Gdx.app.exit();
                nextState = 2;
                break;
            case 5:
                // Builds a screen-sized table holding one multi-line text button. It is passed,
                // with a version header button, to a ScrollableMenuScreen.
                t = new Table();

                t.setX(0);
                t.setY(0);
                t.setWidth(ScreenConfig.screenWidth);
                t.setHeight(ScreenConfig.screenHeight);

                t.row();
                t.add(new LabeledButton(
                        "Sample Games Inc\n" +
                                "samplegames.example\n" +
                                " \n" +
                                "Contact us at\n" +
                                "info\n" +
                                "@samplegames.example\n" +
                                " \n" +
                                "Lead Programmer & Artist:\n" +
                                "Jordan Lee\n" +
                                " \n" +
                                "Game Engine:\n" +
                                "libgdx\n" +
                                " \n" +
                                "Animations:\n" +
                                "Universal Tween Engine\n" +
                                " \n" +
                                "Menu Font:\n" +
                                "Sui Generis by Casey Morgan\n" +
                                " \n",
                        Color.WHITE, Color.GRAY)).
                        fill().expandX();

                SlideRuleGame.getInstance().setScreen(new ScrollableMenuScreen(
                        new LabeledButton("Slide Rule v" + ScreenConfig.versionName, Color.WHITE, Colors.orangeColor), t));
                nextState = 2;
                break;
        }

        // The clamps run every frame after the tween update, so out-of-range values are pulled
        // back. The body's left edge stays at or below screenWidth - halfScreenWidth, and its
        // right edge at or above halfScreenWidth.
        if (ruleBody.getX() > ScreenConfig.screenWidth - Colors.halfScreenWidth)
            ruleBody.setX(ScreenConfig.screenWidth - Colors.halfScreenWidth);
        else if (ruleBody.getX() + ruleBody.getWidth() < Colors.halfScreenWidth)
            ruleBody.setX(Colors.halfScreenWidth - ruleBody.getWidth());


        // In body coordinates, the slide's left edge stays at or below bodyWidth - 100 and its
        // right edge at or above 100. For example, a body 1900 wide lets x reach 1800.
        if (ruleSlide.getX() > ruleBody.getWidth() - 100)
            ruleSlide.setX(ruleBody.getWidth() - 100);
        else if (ruleSlide.getX() + ruleSlide.getWidth() < 100)
            ruleSlide.setX(100 - ruleSlide.getWidth());


        // Keeps the cursor's centre (x + width / 2) between 50 and bodyWidth - 50. The constructor
        // starts it at the low bound.
        if (ruleCursor.getX() > ruleBody.getWidth() - 50 - ruleCursor.getWidth() / 2)
            ruleCursor.setX(ruleBody.getWidth() - 50 - ruleCursor.getWidth() / 2);
        else if (ruleCursor.getX() < 50 - ruleCursor.getWidth() / 2)
            ruleCursor.setX(50 - ruleCursor.getWidth() / 2);


        // Drawing happens only in state 1, so frames that hand off, exit or idle draw nothing from
        // this screen.
        switch (state) {
            case 0:
                break;
            case 1:
                GLCommon gl = Gdx.gl;

                // Clears to opaque black, so nothing from the previous frame remains.
                gl.glClearColor(0, 0, 0, 1);
                gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
                // Cache id 0 is drawn first with this camera, so it lies beneath both stages.
                SlideRuleGame.getSpriteCache().setProjectionMatrix(camera.combined);
                SlideRuleGame.getSpriteCache().begin();

                SlideRuleGame.getSpriteCache().draw(0);

                SlideRuleGame.getSpriteCache().end();

                //draw ui
                sliderStage.draw();
                // uiStage is drawn after sliderStage, so the menu buttons appear on top of the
                // moving rule.
                uiStage.draw();
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
        }
        // advance to the next state
        state = nextState;
    }

    /**
     * Changes only at the end of render, where it takes nextState's value.
     */
    private int state = 0;
    /**
     * Set by the button listeners (3, 4 or 5) and by render itself, and read when the current
     * render ends.
     */
    int nextState = 0;


    /**
     * The lifecycle hooks are empty, and all setup is done once in the constructor.
     */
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

    /**
     * uiStage is added first and this screen second, so the stage sees events first and unclaimed
     * keys fall through to keyDown.
     */
    private InputMultiplexer inputMultiplexer;

    public MainMenuScreen() {
        inputMultiplexer = new InputMultiplexer();

        SpriteBatch b = SlideRuleGame.getBatch();
        uiStage = new Stage(ScreenConfig.screenWidth, ScreenConfig.screenHeight, true, b);
        sliderStage = new Stage(ScreenConfig.screenWidth, ScreenConfig.screenHeight, true, b);

        inputMultiplexer.addProcessor(uiStage);
        inputMultiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(inputMultiplexer);

        // Catching the back key lets it reach keyDown, which exits the app.
        Gdx.input.setCatchBackKey(true);
        SlideRuleGame.getListener().setAdVisible(true);

        camera = new OrthographicCamera(ScreenConfig.screenWidth, ScreenConfig.screenHeight);
        // Centring on half the viewport puts world (0, 0) at the screen's lower-left corner,
        // matching the stage coordinates.
        cameraCenter = new Vector3(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
        camera.position.set(cameraCenter);
        camera.update();

        effects = new TweenManager();

        Table t;
        t = new Table();

        t.setX(0);
        t.setY(0);
        t.setWidth(ScreenConfig.screenWidth);
        t.setHeight(ScreenConfig.screenHeight);

        //padding
        t.padBottom(60);

        //button
        final Button slideRuleMenuButton = new LabeledButton("Slide Rule", Color.WHITE, Color.ORANGE);
        slideRuleMenuButton.setTouchable(Touchable.enabled);
        slideRuleMenuButton.addListener(new SlideRuleButtonListener(this));
        t.row();
        // expand() shares the spare height among the rows, and each button is fixed at 300 wide.
        t.add(slideRuleMenuButton).expand().width(300);


        //button
        final Button aboutButton = new LabeledButton("About", Color.WHITE, Color.ORANGE);
        aboutButton.setTouchable(Touchable.enabled);
        aboutButton.addListener(new AboutButtonListener(this));
        t.row();
        t.add(aboutButton).expand().width(300);

        // The Exit button is added only when neither flag is set.
        if (!ScreenConfig.exitNotAllowed && !ScreenConfig.exitNotSupported) {
            //button
            final Button exitButton = new LabeledButton("Exit", Color.WHITE, Color.ORANGE);
            exitButton.setTouchable(Touchable.enabled);
            exitButton.addListener(new ExitButtonListener(this));
            t.row();
            t.add(exitButton).expand().width(300);
        }

        uiStage.addActor(t);


        // The body is four images: the lower pair sits at y 0, and the upper pair is raised by the
        // slide height plus the lower height, leaving a band for the slide. The body's width is
        // the sum of the two lower widths.
        ruleBody = new Table();
        ruleBody.addActor(new Image(Assets.bodyLowerLeft));
        final Image lowerRightImage = new Image(Assets.bodyLowerRight);
        lowerRightImage.setX(Assets.bodyLowerLeft.getRegionWidth());
        ruleBody.addActor(lowerRightImage);
        ruleBody.setWidth(Assets.bodyLowerLeft.getRegionWidth() + Assets.bodyLowerRight.getRegionWidth());

        final Image upperLeftImage = new Image(Assets.bodyUpperLeft);
        upperLeftImage.setY(Assets.slideLeft.getRegionHeight() + Assets.bodyLowerLeft.getRegionHeight());
        ruleBody.addActor(upperLeftImage);

        final Image upperRightImage = new Image(Assets.bodyUpperRight);
        upperRightImage.setX(Assets.bodyUpperLeft.getRegionWidth());
        upperRightImage.setY(Assets.slideLeft.getRegionHeight() + Assets.bodyLowerLeft.getRegionHeight());
        ruleBody.addActor(upperRightImage);

        // Centres the body vertically, using the stacked heights of the lower strip, upper strip
        // and slide.
        ruleBody.setY(ScreenConfig.screenHeight / 2f -
                ((Assets.bodyLowerLeft.getRegionHeight() + Assets.bodyUpperLeft.getRegionHeight() + Assets.slideLeft.getRegionHeight()) / 2));

        ruleSlide = new Table();
        ruleSlide.addActor(new Image(Assets.slideLeft));
        final Image slideRightImage = new Image(Assets.slideRight);
        slideRightImage.setX(Assets.slideLeft.getRegionWidth());
        ruleSlide.addActor(slideRightImage);
        ruleSlide.setY(ScreenConfig.screenHeight / 2f - Assets.slideLeft.getRegionHeight() / 2);
        // This later setY takes effect. It puts the slide at the lower strip's height inside the
        // body, in the band between the strips.
        ruleSlide.setY(Assets.bodyLowerLeft.getRegionHeight());
        ruleSlide.setWidth(Assets.slideLeft.getRegionWidth() + Assets.slideRight.getRegionWidth());

        ruleBody.addActor(ruleSlide);

        ruleCursor = new Table();
        ruleCursor.addActor(new Image(Assets.cursor));
        ruleCursor.setWidth(Assets.cursor.getRegionWidth());
        // Starts the cursor's centre at x 50, the lower limit of the per-frame clamp.
        ruleCursor.setX(50 - ruleCursor.getWidth() / 2);

        ruleBody.addActor(ruleCursor);

        sliderStage.addActor(ruleBody);

        //debug button
        if (ScreenConfig.debugBuild) {
            // Only debug builds get this button, placed at (0, 300). Its listener opens
            // DebugMenuScreen.
            final Button debug = new TextButton("DEBUG", Assets.skin);
            debug.setX(0);
            debug.setY(300);
            debug.addListener(new DebugButtonListener(this));
            uiStage.addActor(debug);
        }
    }

    /**
     * X swaps in a fresh MainMenuScreen, which starts again at state 0, and BACK exits the app.
     * Any other key returns false, so it is not consumed.
     */
    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Keys.X)
            SlideRuleGame.getInstance().setScreen(new MainMenuScreen());
        else if (keycode == Keys.BACK)
            Gdx.app.exit();
        else
            return false;

        return true;
    }

    /**
     * This and the handlers below return false, so their events are never consumed here.
     */
    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }
}
