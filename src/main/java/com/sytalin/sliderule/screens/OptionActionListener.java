/*
 * Click handler that calls EmptyImageButton.noOp and then TutorialScreen.cancelAction on its
 * screen. Unlike the lesson listeners, it leaves the input processor as it was.
 */
package com.sytalin.sliderule.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sytalin.sliderule.EmptyImageButton;

final class OptionActionListener extends ClickListener {
    final TutorialScreen screen;

    OptionActionListener(TutorialScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        EmptyImageButton.noOp();
        TutorialScreen.cancelAction(screen);
    }
}
