/*
 * Turns touch gestures on the tutorial ruler into horizontal moves of its slider, stator or
 * cursor, and into camera zoom. touchDown hit-tests the ruler stage to choose the part that later
 * pan and fling events move, and it saves the zoom that pinch zoom scales from. A fling only
 * records a velocity: the part glides only while updateFling is called, and the velocity decays on
 * each call. State is shared with the owner through its camera, touchPos, touchPos3 and panSteps
 * fields.
 */
package com.sytalin.sliderule.screens;

import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sytalin.sliderule.ScreenConfig;

final class PanGestureListener implements GestureListener {

    final TutorialScreen owner;

    private float flingVelocity;

    private float startZoom;

    private boolean pendingTap;

    private boolean flinging;

    private Actor draggedActor;

    PanGestureListener(final TutorialScreen owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        // Clearing flinging stops any glide still in progress, so a new touch halts the moving
        // part at once.
        flinging = false;
        startZoom = owner.camera.zoom;
        if (pointer > 1) {
            return false;
        }

        if (flinging) {
            pendingTap = true;
        } else {
            owner.touchPos.set(x, y);
            owner.rulerStage.screenToStageCoordinates(owner.touchPos);
            Actor actor = owner.rulerStage.hit(owner.touchPos.x, owner.touchPos.y, true);
            if (actor != null) {
                // The part is chosen by the hit actor's parent, so touching any direct child of
                // the slider, stator or cursor group selects that whole group.
                if (actor.getParent() == owner.slider) {
                    draggedActor = owner.slider;
                } else if (actor.getParent() == owner.stator) {
                    draggedActor = owner.stator;
                } else if (actor.getParent() == owner.cursor) {
                    draggedActor = owner.cursor;
                }
            } else {
                draggedActor = null;
            }
        }
        flinging = false;
        return false;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        boolean pending = pendingTap;
        pendingTap = false;
        if (count == 2) {
            // The cast truncates, so any zoom from 1.0 up to just below 2.0 counts as 1: a double
            // tap at zoom 1.7 goes to minZoom, and at zoom 0.5 it goes back to 1.
            if ((int) owner.camera.zoom != 1) {
                owner.camera.zoom = 1f;
            } else {
                owner.camera.zoom = ScreenConfig.minZoom;
            }
        }
        return false;
    }

    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        // A fling registers only while precision mode is off and horizontal speed exceeds
        // 300 px/s. Vertical speed is ignored.
        if (Math.abs(velocityX) > 300f && !owner.precisionMode) {
            flinging = true;
            flingVelocity = velocityX;
        }
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        if (draggedActor != null) {
            // In precision mode, each axis moves at most one unit per event, and only once more
            // than five pan steps have been counted. A diagonal pan increments panSteps twice.
            if (owner.precisionMode) {
                if (deltaX != 0) {
                    // With panSteps at 0, the post-increment lets the first six nonzero axis
                    // deltas be dropped, and the seventh moves by one unit.
                    if (owner.panSteps++ > 5) {
                        owner.onPanStep();
                        deltaX = (deltaX > 0f) ? 1f : -1f;
                    } else {
                        deltaX = 0f;
                    }
                }
                if (deltaY != 0) {
                    if (owner.panSteps++ > 5) {
                        owner.onPanStep();
                        deltaY = (deltaY > 0f) ? 1f : -1f;
                    } else {
                        deltaY = 0f;
                    }
                }
            }

            // Only the x of the unprojected vector is added to the part, so vertical dragging
            // never moves it.
            owner.touchPos3.set(deltaX * owner.camera.zoom, deltaY * owner.camera.zoom, 0f);
            owner.hudCamera.unproject(owner.touchPos3);
            draggedActor.setX(draggedActor.getX() + owner.touchPos3.x);
        }
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        // Spreading the fingers from 200 to 400 px at startZoom 1 gives 0.5, a closer view, before
        // the result is clamped to minZoom and zoomScale.
        owner.camera.zoom = (initialDistance / distance) * startZoom;
        if (owner.camera.zoom < ScreenConfig.minZoom) {
            owner.camera.zoom = ScreenConfig.minZoom;
        } else if (owner.camera.zoom > ScreenConfig.zoomScale) {
            owner.camera.zoom = ScreenConfig.zoomScale;
        }
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialFirstPointer, Vector2 initialSecondPointer, Vector2 firstPointer,
            Vector2 secondPointer) {
        return false;
    }

    /**
     * Velocity decays per call rather than per second: 1000 px/s needs 114 calls to drop below
     * 100, about 1.9 s at 60 frames per second, and a 300 px/s fling lasts 55 calls. Ending the
     * glide also clears draggedActor.
     */
    public void updateFling(final float delta) {
        if (flinging) {
            flingVelocity *= 0.98f;
            if (draggedActor != null) {
                draggedActor.setX(draggedActor.getX() + flingVelocity * delta);
            }
            if (Math.abs(flingVelocity) < 100) {
                flingVelocity = 0f;
                flinging = false;
                this.draggedActor = null;
            }
        }
    }
}
