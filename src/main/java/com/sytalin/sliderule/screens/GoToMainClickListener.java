/*
 * Click handler for the debug menu's "Back" button; each click replaces the game's current screen
 * with a newly constructed MainMenuScreen.
 */
package com.sytalin.sliderule.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sytalin.sliderule.SlideRuleGame;

final class GoToMainClickListener extends ClickListener {

    final DebugMenuScreen owner;

    GoToMainClickListener(final DebugMenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        SlideRuleGame.getInstance().setScreen(new MainMenuScreen());
    }
}
