package com.sytalin.sliderule;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;

/**
 * The host's part that Robolectric leaves out: MainActivity is built from the manifest, then this
 * does what the GL thread does for its AndroidGraphics, and hands touches and keys to its view.
 */
public final class Host {
	public final MainActivity activity;
	public final AndroidGraphics graphics;
	private final GL10 gl;

	public Host() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		graphics = (AndroidGraphics) activity.getGraphics();
		gl = (GL10) ((EGL10) EGLContext.getEGL()).eglGetCurrentContext().getGL();
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, 800, 480);
	}

	/** One frame, then the main thread's queue (Gdx.app.exit's finish, the ad handler). */
	public void frame() {
		graphics.onDrawFrame(gl);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Frames in real time for the given seconds, or until the activity finishes. */
	public void run(float seconds) {
		long end = System.nanoTime() + (long) (seconds * 1e9f);
		while (System.nanoTime() < end && !activity.isFinishing()) {
			frame();
			SystemClock.sleep(10);
		}
	}

	public Screen screen() {
		return SlideRuleGame.getInstance().getScreen();
	}

	/** A finger at (x, y) in screen pixels, y down, as a MotionEvent action; then a frame. */
	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		View view = graphics.getView();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		frame();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void key(int keyCode) {
		View view = graphics.getView();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frame();
	}
}
