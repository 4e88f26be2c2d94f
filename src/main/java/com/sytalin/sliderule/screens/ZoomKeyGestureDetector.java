/*
 * Gesture detector for the tutorial that adds keyboard handling: plus and minus step the owner's
 * camera zoom by 0.25, back or X calls owner.onBackPressed(), and other key events go to the ruler
 * stage.
 */
package com.sytalin.sliderule.screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureListener;

final class ZoomKeyGestureDetector extends GestureDetector {

    final TutorialScreen owner;

    public ZoomKeyGestureDetector(final TutorialScreen owner, GestureListener listener) {
        // The arguments to GestureDetector are a 10 px half tap square, 0.5 s between the taps of
        // a multi-tap, a 0.25 s long press and a 0.15 s maximum fling delay.
        super(10, 0.5f, 0.25f, 0.15f, listener);
        this.owner = owner;
    }

    @Override
    public boolean keyDown(int keycode) {
        switch (keycode) {
            case Input.Keys.PLUS:
                // Unlike pinch zoom, key steps are not clamped to ScreenConfig.minZoom or
                // zoomScale; minus only steps while the zoom stays above zero.
                owner.camera.zoom += 0.25f;
                break;
            case Input.Keys.MINUS:
                if (owner.camera.zoom > 0.25f)
                    owner.camera.zoom -= 0.25f;
                break;
            case Input.Keys.BACK:
            case Input.Keys.X:
                owner.onBackPressed();
                break;
            default:
                return owner.rulerStage.keyDown(keycode);
        }
        // Keys handled above are consumed; for any other key, keyDown returns whatever the ruler
        // stage reports.
        return true;
    }

    @Override
    public boolean keyUp(int keycode) {
        return owner.rulerStage.keyUp(keycode);
    }

    @Override
    public boolean keyTyped(char character) {
        return owner.rulerStage.keyTyped(character);
    }
}
