/*
 * Click handler for a TutorialScreen option. It calls EmptyImageButton.noOp, makes demoStage the
 * only input processor in place of the previous one, and opens showCubeLesson.
 */
package com.sytalin.sliderule.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sytalin.sliderule.EmptyImageButton;

final class CloseOptionListener extends ClickListener {
    final TutorialScreen screen;

    CloseOptionListener(TutorialScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        EmptyImageButton.noOp();
        Gdx.input.setInputProcessor(screen.demoStage);
        screen.showCubeLesson();
    }
}
