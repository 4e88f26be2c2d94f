/*
 * Panel handler that, after EmptyImageButton.noOp(), routes all input to the owner's demoStage and
 * then calls owner.showReadingLesson().
 */
package com.sytalin.sliderule.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sytalin.sliderule.EmptyImageButton;

final class PanelLayoutClickListener extends ClickListener {

    final TutorialScreen owner;

    PanelLayoutClickListener(final TutorialScreen owner) {
        this.owner = owner;
    }

    public void clicked(InputEvent event, float x, float y) {
        EmptyImageButton.noOp();
        // Input is switched before the lesson is shown, replacing whichever processor the tutorial
        // had.
        Gdx.input.setInputProcessor(owner.demoStage);
        owner.showReadingLesson();
    }
}
