/*
 * Click handler that sets MainMenuScreen.nextState to 3, so the next render opens a new
 * TutorialScreen and then idles in state 2.
 */
package com.sytalin.sliderule.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SlideRuleButtonListener extends ClickListener {
    final MainMenuScreen screen;

    SlideRuleButtonListener(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        screen.nextState = 3;
    }
}
