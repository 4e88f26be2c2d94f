/*
 * Click handler for the Exit button: sets MainMenuScreen.nextState to 4, so the following render
 * calls Gdx.app.exit.
 */
package com.sytalin.sliderule.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ExitButtonListener extends ClickListener {
    final MainMenuScreen screen;

    ExitButtonListener(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        screen.nextState = 4;
    }
}
