/*
 * Click handler for a TutorialScreen option. After EmptyImageButton.noOp, it makes demoStage the
 * only input processor, replacing the previous one, and opens showSineLesson.
 */
package com.sytalin.sliderule.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sytalin.sliderule.EmptyImageButton;

final class HideOptionListener extends ClickListener {
    final TutorialScreen screen;

    HideOptionListener(TutorialScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        EmptyImageButton.noOp();
        Gdx.input.setInputProcessor(screen.demoStage);
        screen.showSineLesson();
    }
}
