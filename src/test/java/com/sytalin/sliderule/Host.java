package com.sytalin.sliderule;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalin.sliderule.screens.MainMenuScreen;
import com.sytalin.sliderule.screens.TutorialScreen;

import java.time.Duration;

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
	public final GL10 gl;
	private long lastTime = System.nanoTime();

	public Host() {
		// Each start is a new process on Android: no flag from an earlier debuggable start.
		ScreenConfig.debugBuild = false;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		graphics = (AndroidGraphics) activity.getGraphics();
		gl = (GL10) ((EGL10) EGLContext.getEGL()).eglGetCurrentContext().getGL();
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, 800, 480);
	}

	/**
	 * One frame, then the main thread's queue (Gdx.app.exit's finish, the ad handler). Robolectric's
	 * clock first catches up with real time: it is the one that instrumented code reads.
	 */
	public void frame() {
		catchUp();
		graphics.onDrawFrame(gl);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void catchUp() {
		long now = System.nanoTime();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - lastTime));
		lastTime = now;
	}

	/** Frames in real time for the given seconds, or until the activity finishes. */
	public void run(float seconds) {
		long end = System.nanoTime() + (long) (seconds * 1e9f);
		while (System.nanoTime() < end && !activity.isFinishing()) {
			frame();
			pause(10);
		}
	}

	/**
	 * Frames in real time until the game shows a screen of the given class (at most 5 s), then
	 * three more, so it has drawn and laid out its tables.
	 */
	public <T extends Screen> T runUntil(Class<T> type) {
		long end = System.nanoTime() + 5000000000L;
		while (!type.isInstance(screen()) && System.nanoTime() < end) {
			frame();
			pause(10);
		}
		for (int i = 0; i < 3; i++)
			frame();
		return type.cast(screen());
	}

	public static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The banner's visibility (View.VISIBLE or View.GONE). */
	public int banner() {
		return activity.adView.getVisibility();
	}

	public Screen screen() {
		return SlideRuleGame.getInstance().getScreen();
	}

	/** A finger at (x, y) in screen pixels, y down, as a MotionEvent action; then a frame. */
	public void touch(int action, float x, float y) {
		catchUp();
		long now = SystemClock.uptimeMillis();
		View view = graphics.getView();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		frame();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** The stage that takes input first on the current screen (the menu's buttons, the ruler's controls). */
	public static Stage inputStage() {
		InputProcessor input = Gdx.input.getInputProcessor();
		return (Stage) (input instanceof InputMultiplexer ? ((InputMultiplexer) input).getProcessors().get(0) : input);
	}

	/** Through the splash and the main menu's Slide Rule button to the ruler. */
	public TutorialScreen ruler() {
		runUntil(MainMenuScreen.class);
		tap(button(inputStage().getRoot(), "Slide Rule"));
		return runUntil(TutorialScreen.class);
	}

	/** Taps the centre of an actor where its stage shows it. */
	public void tap(Actor actor) {
		Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		actor.getStage().stageToScreenCoordinates(centre);
		tap(centre.x, centre.y);
	}

	/** The first button under the group whose label reads the text, or null. */
	public static Button button(Group group, String text) {
		for (Actor child : group.getChildren()) {
			if (child instanceof Label && ((Label) child).getText().toString().equals(text) && group instanceof Button)
				return (Button) group;
			if (child instanceof Group) {
				Button found = button((Group) child, text);
				if (found != null) return found;
			}
		}
		return null;
	}

	public void key(int keyCode) {
		catchUp();
		View view = graphics.getView();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frame();
	}
}
