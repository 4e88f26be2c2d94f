/*
 * Debug screen that shows two skinned text buttons in a full-screen window on its own stage.
 * "Exception" throws from its click handler and "Back" switches to a new MainMenuScreen. Input
 * goes to the stage as soon as the screen is constructed, and render() advances and draws that
 * stage each frame over a black clear.
 */
package com.sytalin.sliderule.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.sytalin.sliderule.Assets;
import com.sytalin.sliderule.ScreenConfig;
import com.sytalin.sliderule.SlideRuleGame;

public final class DebugMenuScreen implements Screen {

    private SpriteBatch batch;
    private Stage stage;
    private OrthographicCamera camera;
    private Vector3 cameraCenter;

    public DebugMenuScreen() {
        this.batch = SlideRuleGame.getBatch();

        stage = new Stage(ScreenConfig.screenWidth, ScreenConfig.screenHeight, true, batch);
        // Input goes to this stage from construction, not from show(), so building the screen
        // already replaces whatever input processor was active.
        Gdx.input.setInputProcessor(stage);

        camera = new OrthographicCamera(ScreenConfig.screenWidth, ScreenConfig.screenHeight);
        cameraCenter = new Vector3(camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0f);
        camera.position.set(cameraCenter);
        camera.update();

        TextButton forcedCrashButton = new TextButton("Exception", Assets.skin);
        forcedCrashButton.addListener(new ForcedCrashClickListener(this));

        TextButton backButton = new TextButton("Back", Assets.skin);
        backButton.addListener(new GoToMainClickListener(this));

        Window table = new Window("", Assets.skin, "window");
        table.setX(0f);
        table.setY(0f);
        table.setWidth(ScreenConfig.screenWidth);
        table.setHeight(ScreenConfig.screenHeight);
        // Defaults only apply to cells added after this call, so they must be set before the
        // buttons are added; each button gets 10 units of space on every side.
        table.defaults().spaceBottom(10f).spaceRight(10f).spaceLeft(10f).spaceTop(10f);

        table.row();
        table.add(forcedCrashButton);

        table.row();
        table.add(backButton);

        stage.addActor(table);
    }

    @Override
    public void render(float delta) {
        // Actions are advanced before clearing and drawing, so the frame shows their updated
        // state.
        stage.act(delta);
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.draw();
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
}
