/*
 * Drives the splash, main menu, About, scrollable list and debug screens through a Host. It uses
 * taps on buttons found by their labels, keys, and frames run in real time. It reads or sets
 * private fields through ReflectionHelpers to stop the menu's moves or to time them. Assets and
 * ScreenConfig are static, so the splash test clears the assets to watch them load, and a flag
 * that a test sets is put back within that test.
 */
package com.sytalin.sliderule.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.view.KeyEvent;
import android.view.View;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.sytalin.sliderule.Assets;
import com.sytalin.sliderule.Host;
import com.sytalin.sliderule.ScreenConfig;

import java.lang.reflect.Field;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void splashLoadsTheAssetsOverFramesThenOpensTheMenuAfterASecond() throws IllegalAccessException {
		// Clears every public static field of Assets, so the splash has to load them again.
		for (Field field : Assets.class.getFields())
			field.set(null, null);
		Host host = new Host();
		long start = System.nanoTime();

		host.frame();
		assertTrue(host.screen() instanceof SplashScreen);
		// Loading waits for the second frame, and after that frame every Assets field is set.
		assertNull("the first frame only draws the logo", Assets.atlas);
		host.frame();
		for (Field field : Assets.class.getFields())
			assertNotNull(field.getName(), field.get(null));
		// The two halves of the rule body are 1900 pixels wide together, the same width the ruler
		// tests expect of the stator.
		assertEquals(1900, Assets.bodyLowerLeft.getRegionWidth() + Assets.bodyLowerRight.getRegionWidth());
		assertTrue(host.screen() instanceof SplashScreen);

		host.runUntil(MainMenuScreen.class);
		// The menu comes more than a second after the Host was built.
		assertTrue((System.nanoTime() - start) / 1e9 > 1);
	}

	@Test
	public void mainMenuShowsItsButtonsAndBannerAndMovesTheRule() {
		Host host = new Host();
		MainMenuScreen menu = host.runUntil(MainMenuScreen.class);
		// The main menu shows the banner.
		assertEquals(View.VISIBLE, host.banner());
		Stage ui = Host.inputStage();
		for (String name : new String[] { "Slide Rule", "About", "Exit" })
			assertNotNull(name, Host.button(ui.getRoot(), name));
		assertNull("debug only in debuggable builds", Host.button(ui.getRoot(), "DEBUG"));
		// The flag is read when a MainMenuScreen is built, and building one installs its stage as
		// the input processor, so the check after the reset sees a menu without Exit.
		ScreenConfig.exitNotSupported = true;
		new MainMenuScreen();
		ScreenConfig.exitNotSupported = false;
		assertNull("no exit where exit is not supported", Host.button(Host.inputStage().getRoot(), "Exit"));

		// The cursor's x changes within 0.3 s of real frames, so the menu moves the rule by
		// itself.
		Table cursor = ReflectionHelpers.getField(menu, "ruleCursor");
		float before = cursor.getX();
		host.run(0.3f);
		assertTrue(cursor.getX() != before);
	}

	@Test
	public void mainMenuStartsMovesEveryFiveSecondsOnceTheLastHaveEnded() {
		Host host = new Host();
		MainMenuScreen menu = host.runUntil(MainMenuScreen.class);
		// Stops every move and zeroes the timer, so the next render starts a fresh set of moves.
		TweenManager effects = ReflectionHelpers.getField(menu, "effects");
		effects.killAll();
		ReflectionHelpers.setField(menu, "timer", 0f);

		menu.render(0.1f);
		// A set is three tweens. After it, 2.5 + 2.4 = 4.9 s pass: the tweens have ended, but no
		// new set starts. The 0.2 s that follows takes the time past 5 s and starts the next set.
		assertEquals(3, effects.size());
		menu.render(2.5f);
		menu.render(2.4f);
		assertEquals("the moves have ended, but 5 s have not passed", 0, effects.size());
		menu.render(0.2f);
		assertEquals(3, effects.size());
	}

	@Test
	public void mainMenuKeepsTheRuleOnScreen() {
		Host host = new Host();
		MainMenuScreen menu = host.runUntil(MainMenuScreen.class);
		// Killing the tweens keeps them from writing the positions that render has to clamp.
		ReflectionHelpers.<TweenManager>getField(menu, "effects").killAll();
		ReflectionHelpers.setField(menu, "timer", 100f);
		Table body = ReflectionHelpers.getField(menu, "ruleBody");
		Table slide = ReflectionHelpers.getField(menu, "ruleSlide");
		Table cursor = ReflectionHelpers.getField(menu, "ruleCursor");

		// Past the right edge, body 1000 clamps to 400, slide 1850 to 1800 and cursor 1900 to
		// 1830; past the left edge, -1600 clamps to -1500, -1850 to -1800 and 0 to 30.
		body.setX(1000);
		slide.setX(1850);
		cursor.setX(1900);
		menu.render(0);
		assertEquals(400f, body.getX(), 0f);
		assertEquals(1800f, slide.getX(), 0f);
		assertEquals(1830f, cursor.getX(), 0f);

		body.setX(-1600);
		slide.setX(-1850);
		cursor.setX(0);
		menu.render(0);
		assertEquals(-1500f, body.getX(), 0f);
		assertEquals(-1800f, slide.getX(), 0f);
		assertEquals(30f, cursor.getX(), 0f);
	}

	@Test
	public void mainMenuKeysRebuildTheMenuOrQuit() {
		Host host = new Host();
		MainMenuScreen menu = host.runUntil(MainMenuScreen.class);
		// X builds a new main menu instead of leaving, and Back finishes the activity.
		host.key(KeyEvent.KEYCODE_X);
		assertTrue(host.screen() instanceof MainMenuScreen);
		assertNotSame(menu, host.screen());
		assertFalse(host.activity.isFinishing());
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(host.activity.isFinishing());
	}

	/**
	 * Opens About from the main menu's button and waits for its screen.
	 */
	private static ScrollableMenuScreen openAbout(Host host) {
		host.runUntil(MainMenuScreen.class);
		host.tap(Host.button(Host.inputStage().getRoot(), "About"));
		return host.runUntil(ScrollableMenuScreen.class);
	}

	@Test
	public void aboutShowsTheVersionAndCreditsWithTheBannerHidden() {
		Host host = new Host();
		ScrollableMenuScreen about = openAbout(host);
		assertEquals(View.GONE, host.banner());
		// The title is a button labelled with the version. The credits are the first label in the
		// first child table of the scroll pane's widget.
		Stage stage = ReflectionHelpers.getField(about, "stage");
		assertNotNull(Host.button(stage.getRoot(), "Slide Rule v1.0"));
		ScrollPane pane = ReflectionHelpers.getField(about, "scrollPane");
		Label credits = (Label) ((Table) ((Table) pane.getWidget()).getChildren().get(0)).getChildren().get(0);
		assertTrue(credits.getText().toString().contains("Universal Tween Engine"));
	}

	/** At 800x480 the credits fit in this placeholder font, so a taller list shows the scrolling. */
	private static ScrollableMenuScreen tallList() {
		// Sixty lines of text: each NUL of a 60-character array is replaced with a line. The
		// screen gets null as its first argument, and one render lays it out.
		Label lines = new Label("", Assets.skin);
		lines.setText(new String(new char[60]).replace("\0", "line\n"));
		ScrollableMenuScreen screen = new ScrollableMenuScreen(null, lines);
		screen.render(0.016f);
		return screen;
	}

	@Test
	public void scrollableMenuScrollsToTheEndUnlessTouched() {
		new Host().runUntil(MainMenuScreen.class);
		ScrollableMenuScreen screen = tallList();
		ScrollPane pane = ReflectionHelpers.getField(screen, "scrollPane");
		// The list is taller than the pane, and a single 60 s render reaches the end of the
		// scroll.
		assertTrue(pane.getMaxY() > 0);
		screen.render(60f);
		assertEquals(pane.getMaxY(), pane.getScrollY(), 0f);

		screen = tallList();
		pane = ReflectionHelpers.getField(screen, "scrollPane");
		// A half-second render scrolls part of the way. A touch then stops the automatic scroll,
		// so another render leaves the scroll where it was.
		screen.render(0.5f);
		float scrolled = pane.getScrollY();
		assertTrue(scrolled > 0 && scrolled < pane.getMaxY());
		screen.touchDown(400, 240, 0, 0);
		screen.render(0.5f);
		assertEquals(scrolled, pane.getScrollY(), 0f);
	}

	@Test
	public void aboutReturnsToTheMainMenuByHomeBackOrX() {
		Host host = new Host();
		// Way 0 taps the bottom-right corner, way 1 presses Back and way 2 presses X. Each returns
		// to a main menu, and Back here does not finish the activity.
		for (int way = 0; way < 3; way++) {
			openAbout(host);
			if (way == 0)
				host.tap(764, 444);
			else
				host.key(way == 1 ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_X);
			assertTrue("way " + way, host.screen() instanceof MainMenuScreen);
		}
		assertFalse(host.activity.isFinishing());
	}

	@Test
	public void exitEndsTheApp() {
		Host host = new Host();
		host.runUntil(MainMenuScreen.class);
		// Finishing is checked after one more frame and its looper run.
		host.tap(Host.button(Host.inputStage().getRoot(), "Exit"));
		host.frame();
		assertTrue(host.activity.isFinishing());
	}

	/** A debuggable install, as a debug build's installer sets it, through to the debug menu. */
	private static Host debugMenu() {
		String name = RuntimeEnvironment.getApplication().getPackageName();
		// Marks the installed package debuggable before the Host builds MainActivity, so the menu
		// shows the DEBUG button.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(name).applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		Host host = new Host();
		host.runUntil(MainMenuScreen.class);
		host.tap(Host.button(Host.inputStage().getRoot(), "DEBUG"));
		host.runUntil(DebugMenuScreen.class);
		return host;
	}

	@Test
	public void debugMenuOpensFromTheDebugButtonAndGoesBack() {
		Host host = debugMenu();
		assertTrue(host.screen() instanceof DebugMenuScreen);
		assertNotNull(Host.button(Host.inputStage().getRoot(), "Exception"));
		// Back on the debug menu returns to the main menu within the tap's frames.
		host.tap(Host.button(Host.inputStage().getRoot(), "Back"));
		assertTrue(host.screen() instanceof MainMenuScreen);
	}

	@Test
	public void forcedExceptionIsLeftToTheCrashReporter() {
		Host host = debugMenu();
		try {
			// The tap runs its frames on the test thread, so the exception reaches the test with
			// its message.
			host.tap(Host.button(Host.inputStage().getRoot(), "Exception"));
			fail("nothing threw");
		} catch (RuntimeException e) {
			assertEquals("ForcedRunTimeExceptionThrown!", e.getMessage());
		}
		// Nothing in the app catches it, so on the GL thread it reaches the default handler.
		assertSame(ACRA.getErrorReporter(), Thread.getDefaultUncaughtExceptionHandler());
	}
}
