/*
 * Click handler for the About button: sets MainMenuScreen.nextState to 5, so render opens the
 * about screen one frame later.
 */
package com.sytalin.sliderule.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class AboutButtonListener extends ClickListener {
    final MainMenuScreen screen;

    AboutButtonListener(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        screen.nextState = 5;
    }
}
