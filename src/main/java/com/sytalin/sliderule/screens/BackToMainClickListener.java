/*
 * Click handler for the home button of ScrollableMenuScreen: each click calls
 * EmptyImageButton.noOp() and then makes a newly constructed MainMenuScreen the game's current
 * screen.
 */
package com.sytalin.sliderule.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sytalin.sliderule.EmptyImageButton;
import com.sytalin.sliderule.SlideRuleGame;

final class BackToMainClickListener extends ClickListener {

    final ScrollableMenuScreen owner;

    BackToMainClickListener(final ScrollableMenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        EmptyImageButton.noOp();
        SlideRuleGame.getInstance().setScreen(new MainMenuScreen());
    }
}
