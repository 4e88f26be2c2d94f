/*
 * Exercises the ruler screen through a Host with drags, flings, pinches, taps and keys. It also
 * calls PanGestureListener directly to get exact pan counts, fling speeds and zoom distances.
 * Points are 800x480 screen pixels with y down, and the stage's y is 480 minus that. The lesson
 * tests open a topic and render in fixed steps, counting the arrows and reading the label on
 * demoStage. They resume, skip or cancel through the screen's flags and static actions, and a
 * lesson that ends or is dropped hands input back to inputMultiplexer.
 */
package com.sytalin.sliderule.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.sytalin.sliderule.Host;
import com.sytalin.sliderule.LabeledButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RulerTest {
	// Screen points (y down) on the 800x480 ruler: the slider, the stator's top row, the cursor
	// (centred at 50 on the stator), the bottom corners' buttons.
	private static final float[] SLIDER = { 400, 240 }, STATOR = { 400, 160 }, CURSOR = { 60, 240 };
	/**
	 * The lesson's next arrow sits on the precision button's point and its cancel arrow on the
	 * home button's point, so which control a tap reaches depends on the stage that has input.
	 */
	private static final float[] PRECISION = { 32, 448 }, TOPICS = { 694, 448 }, HOME = { 768, 448 };
	private static final float[] NEXT_ARROW = { 32, 448 }, CANCEL_ARROW = { 768, 448 };

	/** A slow horizontal drag (no fling) in steps of dx pixels. */
	private static void drag(Host host, float[] from, int steps, float dx) {
		// Each step is a separate touch with its own frame, so each one makes a pan. The 250 ms
		// wait before lifting keeps the release from counting as a fling.
		host.touch(MotionEvent.ACTION_DOWN, from[0], from[1]);
		for (int i = 1; i <= steps; i++)
			host.touch(MotionEvent.ACTION_MOVE, from[0] + i * dx, from[1]);
		Host.pause(250);
		host.touch(MotionEvent.ACTION_UP, from[0] + steps * dx, from[1]);
	}

	@Test
	public void rulerOpensDragsThePartUnderTheFingerAndGoesHome() {
		Host host = new Host();
		TutorialScreen ruler = host.ruler();
		assertEquals(View.GONE, host.banner());
		// The stator is as wide as the rule body, and both the slider and the cursor are its
		// children, so they move with it.
		assertEquals(1900f, ruler.stator.getWidth(), 0f);
		assertSame(ruler.stator, ruler.slider.getParent());
		assertSame(ruler.stator, ruler.cursor.getParent());

		// Five steps of -20 put the slider at -100 and leave the stator at 0.
		drag(host, SLIDER, 5, -20);
		assertEquals(-100f, ruler.slider.getX(), 1e-3f);
		assertEquals(0f, ruler.stator.getX(), 0f);

		host.tap(HOME[0], HOME[1]);
		assertTrue(host.runUntil(MainMenuScreen.class) instanceof MainMenuScreen);
	}

	@Test
	public void rulerFlingKeepsThePartMoving() {
		Host host = new Host();
		TutorialScreen ruler = host.ruler();
		// Three 30-pixel moves with no wait before lifting make a fling, so the slider keeps
		// moving on the next frame.
		host.touch(MotionEvent.ACTION_DOWN, SLIDER[0], SLIDER[1]);
		for (int i = 1; i <= 3; i++)
			host.touch(MotionEvent.ACTION_MOVE, SLIDER[0] - 30 * i, SLIDER[1]);
		host.touch(MotionEvent.ACTION_UP, SLIDER[0] - 90, SLIDER[1]);
		float released = ruler.slider.getX();
		host.frame();
		assertTrue(ruler.slider.getX() < released);
	}

	@Test
	public void panPicksTheSliderStatorOrCursorUnderTheTouch() {
		Host host = new Host();
		TutorialScreen ruler = host.ruler();
		// touchDown picks the part under the point, and pan then moves only that part by its dx.
		PanGestureListener pan = new PanGestureListener(ruler);
		Actor[] parts = { ruler.slider, ruler.stator, ruler.cursor };
		float[][] points = { SLIDER, STATOR, CURSOR };
		for (int i = 0; i < 3; i++) {
			float[] before = { parts[0].getX(), parts[1].getX(), parts[2].getX() };
			pan.touchDown(points[i][0], points[i][1], 0, 0);
			pan.pan(0, 0, 10, 0);
			for (int j = 0; j < 3; j++)
				assertEquals(i + " moves " + j, before[j] + (i == j ? 10 : 0), parts[j].getX(), 1e-3f);
		}

		// With pointer 2, and then with a touch above the rule, a pan moves none of the parts: the
		// cursor stays at 50, and the slider and stator stay at the 10 they reached.
		pan.touchDown(SLIDER[0], SLIDER[1], 2, 0);
		pan.pan(0, 0, 10, 0);
		assertEquals("a third finger picks nothing new", 50f, ruler.cursor.getX(), 1e-3f);

		pan.touchDown(400, 50, 0, 0);
		pan.pan(0, 0, 10, 0);
		assertEquals("a touch off the rule drags nothing", 50f, ruler.cursor.getX(), 1e-3f);
		assertEquals(10f, ruler.slider.getX(), 1e-3f);
		assertEquals(10f, ruler.stator.getX(), 1e-3f);
	}

	@Test
	public void precisionButtonTogglesTintAndDragsOneUnitAtATime() {
		Host host = new Host();
		TutorialScreen ruler = host.ruler();
		// hit takes stage coordinates, so y is 480 - 448 = 32. The actor hit is the button's
		// image, and its parent is the ImageButton.
		ImageButton button = (ImageButton) Host.inputStage().hit(PRECISION[0], 480 - PRECISION[1], true).getParent();

		host.tap(PRECISION[0], PRECISION[1]);
		assertTrue(ruler.precisionMode);
		assertEquals(ruler.redTint, button.getImage().getColor());
		// Fourteen moves of -11 give -2: in precision mode seven pans make one step of one unit,
		// whatever their size.
		drag(host, SLIDER, 14, -11);
		assertEquals("14 pan events make two steps", -2f, ruler.slider.getX(), 1e-3f);

		host.tap(PRECISION[0], PRECISION[1]);
		assertFalse(ruler.precisionMode);
		assertEquals(ruler.whiteTint, button.getImage().getColor());
	}

	@Test
	public void precisionStepsNeedSevenCountedPansAndSwitchingOnRestartsTheCount() {
		Host host = new Host();
		TutorialScreen ruler = host.ruler();
		PanGestureListener pan = new PanGestureListener(ruler);
		ruler.precisionMode = true;
		// startPrecisionMode restarts the count. Ten pans of +5 then make one step, with three
		// pans left over.
		TutorialScreen.startPrecisionMode(ruler);
		pan.touchDown(SLIDER[0], SLIDER[1], 0, 0);
		for (int i = 0; i < 10; i++)
			pan.pan(0, 0, 5, 0);
		assertEquals(1f, ruler.slider.getX(), 1e-3f);

		// After a restart, six pans make no step. The seventh pan goes the other way and steps by
		// -1, so the step takes the sign of the pan that completes the count.
		TutorialScreen.startPrecisionMode(ruler);
		for (int i = 0; i < 6; i++)
			pan.pan(0, 0, 5, 0);
		assertEquals(1f, ruler.slider.getX(), 1e-3f);
		pan.pan(0, 0, -5, 0);
		assertEquals(0f, ruler.slider.getX(), 1e-3f);

		// Each diagonal pan counts twice, so four of them complete the count. Only x moves, and y
		// stays at 80.
		for (int i = 0; i < 4; i++)
			pan.pan(0, 0, 5, 5);
		assertEquals("a diagonal pan counts twice; only x moves", 1f, ruler.slider.getX(), 1e-3f);
		assertEquals(80f, ruler.slider.getY(), 0f);
	}

	@Test
	public void flingNeedsOver300AndDecaysUntilUnder100() {
		Host host = new Host();
		TutorialScreen ruler = host.ruler();
		PanGestureListener pan = new PanGestureListener(ruler);
		pan.touchDown(SLIDER[0], SLIDER[1], 0, 0);
		// An x speed of -300 moves nothing even with a large y speed, because the x speed has to
		// be over 300 in size.
		pan.fling(-300, 5000, 0);
		pan.updateFling(0.1f);
		assertEquals(0f, ruler.slider.getX(), 0f);

		// At -400, the first 0.1 s update moves 400 × 0.98 × 0.1 = 39.2. After 69 updates the
		// speed is 400 × 0.98^69 ≈ 99.3, and the 70th update is the first that moves nothing.
		pan.fling(-400, 0, 0);
		pan.updateFling(0.1f);
		assertEquals(-39.2f, ruler.slider.getX(), 1e-3f);
		int frames = 1;
		float last;
		do {
			last = ruler.slider.getX();
			pan.updateFling(0.1f);
			frames++;
		} while (ruler.slider.getX() != last && frames < 200);
		assertEquals("400 drops below 100 after 69 frames", 70, frames);
		// Once the fling stops, the part is let go, and a pan moves nothing until the next
		// touchDown.
		pan.pan(0, 0, 10, 0);
		assertEquals("the part is let go", last, ruler.slider.getX(), 0f);

		pan.touchDown(SLIDER[0], SLIDER[1], 0, 0);
		// A fling in precision mode leaves the slider where it was.
		ruler.precisionMode = true;
		pan.fling(-1000, 0, 0);
		pan.updateFling(0.1f);
		assertEquals("no fling in precision mode", last, ruler.slider.getX(), 0f);
	}

	@Test
	public void pinchClampsTheZoomAndDoubleTapToggles() {
		Host host = new Host();
		TutorialScreen ruler = host.ruler();
		PanGestureListener pan = new PanGestureListener(ruler);
		pan.touchDown(SLIDER[0], SLIDER[1], 0, 0);
		// From a zoom of 1, a pinch gives initial over current distance: 100/125 = 0.8. 100/400 =
		// 0.25 clamps to the 0.75 minimum, and 400/100 = 4 clamps to 2.
		pan.zoom(100, 125);
		assertEquals(0.8f, ruler.camera.zoom, 1e-6f);
		pan.zoom(100, 400);
		assertEquals(0.75f, ruler.camera.zoom, 0f);
		pan.zoom(400, 100);
		assertEquals(2f, ruler.camera.zoom, 0f);

		ruler.camera.zoom = 1;
		// A single tap leaves the zoom alone. A double tap went from 1 to 0.75, from 0.75 to 1 and
		// from 1.9 to 0.75.
		pan.tap(0, 0, 1, 0);
		assertEquals(1f, ruler.camera.zoom, 0f);
		pan.tap(0, 0, 2, 0);
		assertEquals(0.75f, ruler.camera.zoom, 0f);
		pan.tap(0, 0, 2, 0);
		assertEquals(1f, ruler.camera.zoom, 0f);
		ruler.camera.zoom = 1.9f;
		pan.tap(0, 0, 2, 0);
		assertEquals(0.75f, ruler.camera.zoom, 0f);
	}

	@Test
	public void keysStepTheZoomWhileItStaysPositiveAndBackGoesHome() {
		Host host = new Host();
		TutorialScreen ruler = host.ruler();
		// Plus adds 0.25 and minus takes 0.25 away: 1 becomes 1.25, three minuses give 0.5, then
		// two more give only 0.25, since a step to 0 is refused.
		host.key(KeyEvent.KEYCODE_PLUS);
		assertEquals(1.25f, ruler.camera.zoom, 0f);
		for (int i = 0; i < 3; i++)
			host.key(KeyEvent.KEYCODE_MINUS);
		assertEquals(0.5f, ruler.camera.zoom, 0f);
		host.key(KeyEvent.KEYCODE_MINUS);
		host.key(KeyEvent.KEYCODE_MINUS);
		assertEquals(0.25f, ruler.camera.zoom, 0f);
		// Other keys neither zoom nor leave the screen. Back goes to the main menu without
		// finishing the activity.
		host.key(KeyEvent.KEYCODE_A);
		assertEquals(0.25f, ruler.camera.zoom, 0f);
		assertSame(ruler, host.screen());

		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(host.runUntil(MainMenuScreen.class) instanceof MainMenuScreen);
		assertFalse(host.activity.isFinishing());
	}

	@Test
	public void rulerKeepsItsPartsOnTheRule() {
		Host host = new Host();
		TutorialScreen ruler = host.ruler();
		// The bounds match the main menu's rule: stator 1000 clamps to 400, slider 1850 to 1800
		// and cursor 1900 to 1830; on the left, -1600 clamps to -1500, -1850 to -1800 and 0 to 30.
		ruler.stator.setX(1000);
		ruler.slider.setX(1850);
		ruler.cursor.setX(1900);
		ruler.render(0);
		assertEquals(400f, ruler.stator.getX(), 0f);
		assertEquals(1800f, ruler.slider.getX(), 0f);
		assertEquals(1830f, ruler.cursor.getX(), 0f);

		ruler.stator.setX(-1600);
		ruler.slider.setX(-1850);
		ruler.cursor.setX(0);
		ruler.render(0);
		assertEquals(-1500f, ruler.stator.getX(), 0f);
		assertEquals(-1800f, ruler.slider.getX(), 0f);
		assertEquals(30f, ruler.cursor.getX(), 0f);
	}

	@Test
	public void menuButtonShowsTheFifteenTopicsAndCancelReturns() {
		Host host = new Host();
		TutorialScreen ruler = host.ruler();
		// The topics button hands input to textStage alone, and the cancel arrow on the home point
		// hands it back.
		host.tap(TOPICS[0], TOPICS[1]);
		assertSame(ruler.textStage, Gdx.input.getInputProcessor());
		assertEquals(15, topics(ruler).size);

		host.tap(CANCEL_ARROW[0], CANCEL_ARROW[1]);
		assertSame(ruler.inputMultiplexer, Gdx.input.getInputProcessor());
	}

	private static Array<Actor> topics(TutorialScreen ruler) {
		// The list table is the first actor on textStage, and its second child is the scroll pane
		// whose widget holds one actor per topic.
		Table list = (Table) ruler.textStage.getActors().get(0);
		return ((Table) ((ScrollPane) list.getChildren().get(1)).getWidget()).getChildren();
	}

	/** The text of the first label the lesson shows, or null. */
	private static String shownLabel(TutorialScreen ruler) {
		// A lesson shows its text as a LabeledButton whose first child is the label.
		for (Actor actor : ruler.demoStage.getActors())
			if (actor instanceof LabeledButton)
				return ((Label) ((LabeledButton) actor).getChildren().get(0)).getText().toString();
		return null;
	}

	private static int arrowsShown(TutorialScreen ruler) {
		int arrows = 0;
		// The lesson's arrows are the ImageButtons on demoStage, and two of them show during a
		// pause.
		for (Actor actor : ruler.demoStage.getActors())
			if (actor instanceof ImageButton) arrows++;
		return arrows;
	}

	@Test
	public void topicPlaysItsLessonWhoseArrowsGoOnOrDropIt() {
		Host host = new Host();
		TutorialScreen ruler = host.ruler();
		host.tap(TOPICS[0], TOPICS[1]);
		// Overview gives input to demoStage and shows the welcome text at once, while the arrows
		// wait for the first pause, up to 3 s of real frames here.
		host.tap(Host.button(ruler.textStage.getRoot(), "Overview"));
		assertSame(ruler.demoStage, Gdx.input.getInputProcessor());
		assertEquals("Welcome to your virtual slide rule!", shownLabel(ruler));
		long end = System.nanoTime() + 3000000000L;
		while (arrowsShown(ruler) == 0 && System.nanoTime() < end)
			host.run(0.05f);
		assertEquals(2, arrowsShown(ruler));

		// The next arrow moves the lesson on to its next text, and the cancel arrow clears
		// demoStage and returns input to the ruler.
		host.tap(NEXT_ARROW[0], NEXT_ARROW[1]);
		host.frame();
		assertEquals("This slide rule consists of three parts:", shownLabel(ruler));
		assertEquals(2, arrowsShown(ruler));

		host.tap(CANCEL_ARROW[0], CANCEL_ARROW[1]);
		host.frame();
		assertEquals(0, ruler.demoStage.getActors().size);
		assertSame(ruler.inputMultiplexer, Gdx.input.getInputProcessor());
	}

	@Test
	public void everyTopicPlaysItsOwnLessonToItsEnd() {
		Host host = new Host();
		TutorialScreen ruler = host.ruler();
		Set<String> firstLabels = new HashSet<String>();
		List<String> pauseLabels = new ArrayList<String>();
		for (Actor topic : topics(ruler)) {
			// Calls each topic's listeners directly with a blank event. The lesson then runs in 1
			// s renders, up to 200 of them, resuming at each pause until input returns to
			// inputMultiplexer.
			for (EventListener listener : topic.getListeners())
				((ClickListener) listener).clicked(new InputEvent(), 0, 0);
			assertSame(ruler.demoStage, Gdx.input.getInputProcessor());
			ruler.render(0.01f);
			firstLabels.add(shownLabel(ruler));
			int pauses = 0;
			for (int i = 0; i < 200 && Gdx.input.getInputProcessor() == ruler.demoStage; i++) {
				ruler.render(1f);
				if (arrowsShown(ruler) == 2) {
					pauses++;
					pauseLabels.add(shownLabel(ruler));
					TutorialScreen.resumeAction(ruler);
				}
			}
			assertTrue(pauses > 3);
			assertSame("the lesson ended", ruler.inputMultiplexer, Gdx.input.getInputProcessor());
		}
		// Each of the 15 topics starts with its own text.
		assertEquals(15, firstLabels.size());
		assertFalse(firstLabels.contains(null));
		// The small-angle and sine lessons teach the same relation for cosines.
		assertEquals(2, Collections.frequency(pauseLabels,
				"To read cosines, we use the relation sin(x) = cos(90-x)."));
	}

	/** The welcome lesson, rendered up to its first pause. */
	private static TutorialScreen atFirstPause() {
		// showWelcome and the input change open the lesson without the menu. At 0.21 s the reset
		// moves are still running; after another 1 s and two short frames the first pause shows
		// both arrows.
		TutorialScreen ruler = new Host().ruler();
		ruler.showWelcome();
		Gdx.input.setInputProcessor(ruler.demoStage);
		ruler.render(0.01f);
		ruler.render(0.2f);
		assertEquals("the reset moves are still running", 0, arrowsShown(ruler));
		ruler.render(1f);
		ruler.render(0.01f);
		ruler.render(0.01f);
		assertEquals(2, arrowsShown(ruler));
		return ruler;
	}

	@Test
	public void aPauseKeepsOnlyRequestsMadeDuringItAndSkipBeatsCancel() {
		TutorialScreen ruler = atFirstPause();
		// A pause does not end by itself.
		ruler.render(0.01f);
		assertEquals(2, arrowsShown(ruler));

		// With both skip and cancel set, skip wins: the next text shows and demoStage keeps input.
		// The pause that follows clears cancelRequested, so only a request made during a pause
		// counts.
		ruler.skipRequested = true;
		ruler.cancelRequested = true;
		ruler.render(0.01f);
		ruler.render(0.01f);
		assertEquals("This slide rule consists of three parts:", shownLabel(ruler));
		assertSame(ruler.demoStage, Gdx.input.getInputProcessor());
		assertFalse("dropped when the pause began", ruler.cancelRequested);

		// cancelAction during this pause ends the lesson within two frames.
		TutorialScreen.cancelAction(ruler);
		ruler.render(0.01f);
		ruler.render(0.01f);
		assertEquals(0, ruler.demoStage.getActors().size);
		assertSame(ruler.inputMultiplexer, Gdx.input.getInputProcessor());
	}

	@Test
	public void arrowsBlinkFromFiveSecondsIntoAPause() {
		TutorialScreen ruler = atFirstPause();
		// At 3.3 s into the pause the arrows sit at alpha 0.75. At 5.61 s, past 5 s, their alpha
		// has moved away from 0.75.
		ruler.render(3f);
		ruler.render(0.3f);
		for (Actor arrow : ruler.demoStage.getActors())
			if (arrow instanceof ImageButton)
				assertEquals(0.75f, ((ImageButton) arrow).getImage().getColor().a, 0f);
		ruler.render(2f);
		ruler.render(0.01f);
		ruler.render(0.3f);
		for (Actor arrow : ruler.demoStage.getActors())
			if (arrow instanceof ImageButton)
				assertNotEquals(0.75f, ((ImageButton) arrow).getImage().getColor().a, 0.01f);
	}

	@Test
	public void anUnknownEntryDropsTheLesson() {
		TutorialScreen ruler = new Host().ruler();
		ruler.showFlingLesson();
		Gdx.input.setInputProcessor(ruler.demoStage);
		// An object that is not a lesson entry, placed second in operations, drops the lesson at
		// the next render and empties the list.
		ReflectionHelpers.<Array<Object>>getField(ruler, "operations").insert(1, "not an entry");
		ruler.render(0.01f);
		assertSame(ruler.inputMultiplexer, Gdx.input.getInputProcessor());
		assertEquals(0, ReflectionHelpers.<Array<Object>>getField(ruler, "operations").size);
	}
}
