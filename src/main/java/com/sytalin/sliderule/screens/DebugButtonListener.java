/*
 * Click handler that replaces the current screen with a new DebugMenuScreen at once, without going
 * through MainMenuScreen's nextState cycle.
 */
package com.sytalin.sliderule.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sytalin.sliderule.SlideRuleGame;

final class DebugButtonListener extends ClickListener {
    final MainMenuScreen screen;

    DebugButtonListener(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SlideRuleGame.getInstance().setScreen(new DebugMenuScreen());
    }
}
