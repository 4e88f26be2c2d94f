package com.sytalin.sliderule.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sytalin.sliderule.EmptyImageButton;

final class ToggleSoundListener extends ClickListener {
    final TutorialScreen screen;

    ToggleSoundListener(TutorialScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The cast requires this listener to sit on an ImageButton; any other actor throws
        // ClassCastException.
        final ImageButton button = (ImageButton) event.getListenerActor();
        // The flag is flipped first, so the branch below sees the new state. A red tint marks
        // precision mode on and white marks it off.
        screen.precisionMode = !screen.precisionMode;
        EmptyImageButton.noOp();
        if (screen.precisionMode) {
            TutorialScreen.startPrecisionMode(screen);
            button.getImage().getColor().set(screen.redTint);
        } else {
            button.getImage().getColor().set(screen.whiteTint);
        }
    }
}
