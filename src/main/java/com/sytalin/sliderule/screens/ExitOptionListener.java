/*
 * Click handler for a TutorialScreen option. After EmptyImageButton.noOp, it makes demoStage the
 * only input processor, replacing the previous one, and opens showSmallAngleLesson.
 */
package com.sytalin.sliderule.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sytalin.sliderule.EmptyImageButton;

final class ExitOptionListener extends ClickListener {
    final TutorialScreen screen;

    ExitOptionListener(TutorialScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        EmptyImageButton.noOp();
        Gdx.input.setInputProcessor(screen.demoStage);
        screen.showSmallAngleLesson();
    }
}
