/*
 * Click handler for a TutorialScreen option. After EmptyImageButton.noOp, it makes the screen's
 * demoStage the only input processor, replacing the previous one, and opens showMultiplyLesson.
 */
package com.sytalin.sliderule.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sytalin.sliderule.EmptyImageButton;

final class ApplyOptionListener extends ClickListener {
    final TutorialScreen screen;

    ApplyOptionListener(TutorialScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        EmptyImageButton.noOp();
        Gdx.input.setInputProcessor(screen.demoStage);
        screen.showMultiplyLesson();
    }
}
