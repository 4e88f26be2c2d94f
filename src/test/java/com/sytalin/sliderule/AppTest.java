/*
 * Checks the app's start-up and its three tween accessors. The start-up tests build a Host, which
 * runs MainActivity under Robolectric and plays the GL thread's part at 800x480. The accessor
 * tests call setValues and getValues directly with numeric tween types. They compare the counts
 * and values returned, including -1 for a type the accessor does not know.
 */
package com.sytalin.sliderule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void startBuildsTheFullScreenGameWithTheBannerHidden() {
		Host host = new Host();

		// Start-up leaves ACRAApplication as the application and ACRA's reporter as the default
		// uncaught-exception handler, with the window full screen, the GL view shown and the
		// banner gone.
		assertTrue(RuntimeEnvironment.getApplication() instanceof ACRAApplication);
		assertSame(ACRA.getErrorReporter(), Thread.getDefaultUncaughtExceptionHandler());
		assertTrue((host.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(host.graphics.getView().isShown());
		assertEquals(View.GONE, host.activity.adView.getVisibility());
		// With a non-debuggable install debugBuild stays false, and a screen is already set once
		// start-up ends.
		assertEquals("1.0", ScreenConfig.versionName);
		assertFalse(ScreenConfig.debugBuild);
		assertTrue(SlideRuleGame.getInstance().getScreen() != null);
	}

	@Test
	public void adVisibilityGoesToTheUiThroughTheHandler() throws InterruptedException {
		final Host host = new Host();
		// setAdVisible is called from a second thread, as the game thread would call it, and the
		// banner changes only once the main looper runs what was posted.
		Thread game = new Thread() {
			@Override
			public void run() {
				host.activity.setAdVisible(true);
			}
		};
		game.start();
		game.join();
		assertEquals(View.GONE, host.activity.adView.getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, host.activity.adView.getVisibility());

		// Even from the main thread the change waits for the looper, so the call posts the change
		// rather than setting the view at once.
		host.activity.setAdVisible(false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, host.activity.adView.getVisibility());
	}

	@Test
	public void screenSizeSetsMinZoomAndTheSmallScreenFlag() {
		Host host = new Host();
		host.frame();
		// The expected values fit minZoom = 360 / height: 360/480 = 0.75 here and 360/599 after
		// the resize below. At 800x480 the screen is not small; at 640x599 it is.
		assertEquals(0.75f, ScreenConfig.minZoom, 1e-6f);
		assertEquals(800f, ScreenConfig.screenWidth, 0f);
		assertFalse("800x480 is exactly the threshold", ScreenConfig.smallScreen);

		host.graphics.onSurfaceChanged(host.gl, 640, 599);
		ScreenConfig.updateScreenSize();
		assertTrue(ScreenConfig.smallScreen);
		assertEquals(360f / 599, ScreenConfig.minZoom, 1e-6f);

		// Puts the 800x480 surface and the flag back, since ScreenConfig keeps them in static
		// fields.
		host.graphics.onSurfaceChanged(host.gl, 800, 480);
		ScreenConfig.updateScreenSize();
		ScreenConfig.smallScreen = false;
	}

	@Test
	public void actorAccessorReadsAndWritesEachType() {
		// Types as used here are 1 for x, 2 for y, 3 for x and y, 4 for three values, 5 for alpha
		// and 6 for two values; getValues returns how many values it wrote.
		TweenAccessor<Actor> accessor = new ActorAccessor();
		Actor actor = new Actor();
		float[] values = new float[3];

		// Type 4 truncates the position toward zero, so 12.7 becomes 12 and -0.5 becomes 0, while
		// the third value keeps 30.5.
		accessor.setValues(actor, 4, new float[] { 12.7f, -0.5f, 30.5f });
		assertEquals(3, accessor.getValues(actor, 4, values));
		assertEquals("x and y are cut to whole units", 12f, values[0], 0f);
		assertEquals(0f, values[1], 0f);
		assertEquals(30.5f, values[2], 0f);

		// 5.9 and 7.2 read back as 5 and 7, so the single-axis types truncate too.
		accessor.setValues(actor, 1, new float[] { 5.9f });
		accessor.setValues(actor, 2, new float[] { 7.2f });
		assertEquals(2, accessor.getValues(actor, 3, values));
		assertEquals(5f, values[0], 0f);
		assertEquals(7f, values[1], 0f);
		accessor.setValues(actor, 3, new float[] { 1, 2 });
		assertEquals(1, accessor.getValues(actor, 1, values));
		assertEquals(1f, values[0], 0f);
		assertEquals(1, accessor.getValues(actor, 2, values));
		assertEquals(2f, values[0], 0f);

		accessor.setValues(actor, 5, new float[] { 0.25f });
		assertEquals(1, accessor.getValues(actor, 5, values));
		assertEquals(0.25f, actor.getColor().a, 0f);
		assertEquals(0.25f, values[0], 0f);

		accessor.setValues(actor, 6, new float[] { 1.5f, 0.5f });
		assertEquals(2, accessor.getValues(actor, 6, values));
		assertEquals(1.5f, values[0], 0f);
		assertEquals(0.5f, values[1], 0f);

		// An unknown type returns -1 and changes nothing: x is still the 1 written through type 3.
		accessor.setValues(actor, 9, new float[] { 99, 99, 99 });
		assertEquals(-1, accessor.getValues(actor, 9, values));
		assertEquals(1f, actor.getX(), 0f);
	}

	@Test
	public void cameraAccessorReadsAndWritesZoomAndPosition() {
		// The camera is built here without a Host, so libGDX's natives are loaded first.
		GdxNativesLoader.load();
		TweenAccessor<OrthographicCamera> accessor = new CameraAccessor();
		OrthographicCamera camera = new OrthographicCamera(800, 480);
		float[] values = new float[2];

		// Zoom is stored as given, even when it is negative.
		accessor.setValues(camera, 1, new float[] { -0.5f });
		assertEquals(1, accessor.getValues(camera, 1, values));
		assertEquals("zoom is not bounded", -0.5f, values[0], 0f);

		accessor.setValues(camera, 2, new float[] { 10.25f });
		accessor.setValues(camera, 3, new float[] { 20.75f });
		assertEquals(2, accessor.getValues(camera, 4, values));
		assertEquals(10.25f, values[0], 0f);
		assertEquals(20.75f, values[1], 0f);
		accessor.setValues(camera, 4, new float[] { 3, 4 });
		assertEquals(1, accessor.getValues(camera, 2, values));
		assertEquals(3f, values[0], 0f);
		assertEquals(1, accessor.getValues(camera, 3, values));
		assertEquals(4f, values[0], 0f);

		// Type 7 is unknown, so getValues returns -1 and position.x keeps the 3 written through
		// type 4.
		accessor.setValues(camera, 7, new float[] { 99, 99 });
		assertEquals(-1, accessor.getValues(camera, 7, values));
		assertEquals(3f, camera.position.x, 0f);
	}

	@Test
	public void scrollPaneAccessorClampsScrollToTheEnd() {
		// Content 500 high in a pane 200 high gives a maximum scroll of 300.
		Actor content = new Actor();
		content.setSize(100, 500);
		ScrollPane pane = new ScrollPane(content);
		pane.setSize(100, 200);
		pane.layout();
		TweenAccessor<ScrollPane> accessor = new ScrollPaneAccessor();
		float[] values = new float[1];

		// Type 1 is the scroll in pixels, clamped to the maximum, so 1000 becomes 300. Type 2 is
		// the scroll as a fraction of the maximum: 150 reads as 150/300 = 0.5, and writing 0.25
		// gives 75.
		accessor.setValues(pane, 1, new float[] { 1000 });
		assertEquals(1, accessor.getValues(pane, 1, values));
		assertEquals("above the end is clamped to it", 300f, values[0], 0f);
		accessor.setValues(pane, 1, new float[] { 150 });
		assertEquals(1, accessor.getValues(pane, 2, values));
		assertEquals(0.5f, values[0], 1e-6f);

		accessor.setValues(pane, 2, new float[] { 0.25f });
		assertEquals(75f, pane.getScrollY(), 1e-4f);

		// Type 3 reads no values, and writing 0 through it does not set the scroll to 0.
		assertEquals(0, accessor.getValues(pane, 3, values));
		accessor.setValues(pane, 3, new float[] { 0 });
		assertNotEquals(0f, pane.getScrollY(), 0f);
	}
}
