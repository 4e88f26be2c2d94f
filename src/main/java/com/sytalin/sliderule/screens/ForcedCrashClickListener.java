/*
 * Click handler for the debug menu's "Exception" button: every click throws a RuntimeException out
 * of clicked(), and nothing in this class catches it.
 */
package com.sytalin.sliderule.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ForcedCrashClickListener extends ClickListener {

    final DebugMenuScreen owner;

    ForcedCrashClickListener(final DebugMenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        throw new RuntimeException("ForcedRunTimeExceptionThrown!");
    }
}
