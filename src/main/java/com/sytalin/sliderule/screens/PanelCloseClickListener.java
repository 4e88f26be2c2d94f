/*
 * Close handler for a tutorial panel: after EmptyImageButton.noOp(), it routes all input to the
 * owner's demoStage and then calls owner.showWelcome().
 */
package com.sytalin.sliderule.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sytalin.sliderule.EmptyImageButton;

final class PanelCloseClickListener extends ClickListener {

    final TutorialScreen owner;

    PanelCloseClickListener(final TutorialScreen owner) {
        this.owner = owner;
    }

    public void clicked(InputEvent event, float x, float y) {
        EmptyImageButton.noOp();
        // Input is switched before the panel content changes, replacing whichever processor the
        // tutorial had.
        Gdx.input.setInputProcessor(owner.demoStage);
        owner.showWelcome();
    }
}
