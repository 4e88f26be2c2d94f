/*
 * Counterpart of the panel handlers: after EmptyImageButton.noOp(), it gives input back to the
 * owner's inputMultiplexer, so input handled through it takes over again from the demo stage.
 */
package com.sytalin.sliderule.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sytalin.sliderule.EmptyImageButton;

final class ResumeInputClickListener extends ClickListener {

    final TutorialScreen owner;

    ResumeInputClickListener(final TutorialScreen owner) {
        this.owner = owner;
    }

    public void clicked(InputEvent event, float x, float y) {
        EmptyImageButton.noOp();
        Gdx.input.setInputProcessor(owner.inputMultiplexer);
    }
}
