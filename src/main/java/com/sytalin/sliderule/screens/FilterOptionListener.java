/*
 * Click handler that calls EmptyImageButton.noOp and then makes the TutorialScreen's textStage the
 * only input processor. Unlike its sibling listeners, it opens no lesson and only moves input.
 */
package com.sytalin.sliderule.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sytalin.sliderule.EmptyImageButton;

final class FilterOptionListener extends ClickListener {
    final TutorialScreen screen;

    FilterOptionListener(TutorialScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        EmptyImageButton.noOp();
        Gdx.input.setInputProcessor(screen.textStage);
    }
}
