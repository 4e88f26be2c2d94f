/*
 * Runs an interactive slide rule tutorial. The constructor builds everything up front: a ruler in
 * which one stator group holds the slider and cursor, a HUD of buttons, a scrolling list of
 * topics, and two arrow buttons. Each show*Lesson method fills one shared queue with labels, Tween
 * entries and IndexedOwner pause markers; none of them draws or moves anything itself. Each frame,
 * render advances the TweenManager in milliseconds, keeps the three ruler parts within bounds, and
 * then steps the queue as a small state machine. In that machine DISABLED reads entries, ANIMATING
 * waits for every running tween to end, and DISPLAYING waits for the flags that resumeAction or
 * cancelAction set. A finished or cancelled queue goes through resetInput, screen changes pass
 * through requestedCode into screenCode at the end of a frame, and the overlay that gets drawn
 * follows Gdx.input's current processor.
 */
package com.sytalin.sliderule.screens;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.sytalin.sliderule.Assets;
import com.sytalin.sliderule.Colors;
import com.sytalin.sliderule.LabeledButton;
import com.sytalin.sliderule.ScreenConfig;
import com.sytalin.sliderule.SlideRuleGame;

/**
 * Keeps the ruler actors, the lesson queue with its reading state, and the flags that the static
 * helpers set. Every listener is built with this instance and reaches the screen only through it.
 */
public final class TutorialScreen implements Screen {

    /**
     * Starts off. Nothing in this class reads or changes it, so only code given this instance can
     * switch it.
     */
    boolean precisionMode = false;
    /**
     * Pan events counted in precision mode. PanGestureListener moves a part one
     * unit only once more than five have been counted.
     */
    int panSteps;

    /**
     * Counted in seconds. At each pause render sets hintTimer to this and then subtracts the frame
     * delta, so the arrow hint starts about five seconds into the pause.
     */
    private static final int HINT_DELAY_SEC = 5;
    /**
     * Used only by the cursor and slider entries in showWelcome. The arrow hint in render passes
     * Tween.INFINITY instead, so changing this leaves the hint untouched.
     */
    private static final int HINT_REPEATS = 1;
    /**
     * Alpha shared by every HUD and arrow button. render also writes it back onto both arrow
     * images each time a pause begins.
     */
    private static final float BUTTON_ALPHA = 0.75F;
    /**
     * Phase values for the queue reader. DISABLED, and in fact any value other than ANIMATING and
     * DISPLAYING, sends render into the default branch that reads queue entries.
     */
    private static final int DISABLED = 0;
    /**
     * Phase taken from an ANIMATING marker: render reads nothing more until the TweenManager holds
     * no tweens at all.
     */
    private static final int ANIMATING = 2;
    /**
     * Phase taken from a DISPLAYING marker: render shows the two arrows and waits until
     * skipRequested or cancelRequested is set.
     */
    private static final int DISPLAYING = 3;

    /**
     * Target of the welcome lesson's cursor and slider tweens. Each part goes out to this value
     * and yoyos back once.
     */
    private static final float RULE_CENTER = 452F;
    /**
     * Read in the constructor and resetScales. The render clamp writes the same 50 as a literal,
     * so a change here does not reach it.
     */
    private static final float CURSOR_CENTER = 50.0F;
    /**
     * Size of the tall, narrow label box used for long sentences. Both values are static, so they
     * are computed from ScreenConfig once, when the class is first initialised. With an 800 by 480
     * screen they come to 380 by 374.4.
     */
    private static final float wrapWidth = ScreenConfig.screenWidth * 0.475F;
    /**
     * Labels of this height are placed at screenHeight minus wrapHeight, so on a 480-high screen
     * they start at y 105.6 and reach the top edge.
     */
    private static final float wrapHeight = ScreenConfig.screenHeight * 0.78F;

    /**
     * Durations are in milliseconds because render calls actions.update with 1000 times delta.
     * This value is 1.5 seconds; the /3 and /2 forms used in the lessons are 500 ms and 750 ms.
     */
    private static final float ANIMATION_SPEED_MS = 1500F;

    /**
     * Index of the next queue entry to read. Every lesson method and resetInput set it back to 0,
     * and render advances it one entry at a time.
     */
    private int queueIndex;
    /**
     * Current phase of the queue reader. It comes from the index of the last IndexedOwner marker
     * read, and goes back to DISABLED whenever a wait ends.
     */
    private int phase = DISABLED;
    /**
     * Set by resumeAction. Only the DISPLAYING branch of render reads it, and each new pause
     * clears it before the wait begins.
     */
    boolean skipRequested = false;
    /**
     * Set by cancelAction and read in the same place as skipRequested, but it drops the rest of
     * the lesson. When both flags are set, the skip wins.
     */
    boolean cancelRequested = false;
    /**
     * Seconds left before the arrow hint starts during a pause. Once the hint tweens are running
     * it is pinned at 0, so they start only once per pause.
     */
    private float hintTimer;

    /**
     * Screen change that render acts on in this frame. It is copied from requestedCode at the very
     * end of render, after the switch has already read it.
     */
    private int screenCode;
    /**
     * Code requested by homeAction. 1 means the main menu and is the only value the switch in
     * render handles.
     */
    int requestedCode;
    int spareCode;

    // queued labels, tweens and pause markers of the running lesson
    private Array<Object> operations = new Array<Object>();
    /**
     * Entries of type Tween are handed to this with `.start(actions)`. render advances it every
     * frame and waits on actions.size() during ANIMATING.
     */
    private TweenManager actions = new TweenManager();

    /**
     * Shared batch from SlideRuleGame. All four stages are given it, so they draw through the same
     * SpriteBatch.
     */
    private SpriteBatch batch = SlideRuleGame.getBatch();
    /**
     * Shared cache from SlideRuleGame. render draws its cache id 0 behind the ruler, using the HUD
     * camera's matrix.
     */
    private SpriteCache spriteCache = SlideRuleGame.getSpriteCache();

    /**
     * Offers input to controlStage first and to the gesture detector second. resetInput, and
     * render when the queue is empty, make it Gdx's input processor again.
     */
    InputMultiplexer inputMultiplexer = new InputMultiplexer();
    /**
     * Draws the ruler through camera, the zoomable camera attached in the constructor. The true
     * argument keeps the aspect ratio.
     */
    Stage rulerStage = new Stage(ScreenConfig.screenWidth, ScreenConfig.screenHeight, true, batch);
    /**
     * Holds the HUD buttons and uses hudCamera, so those buttons stay still while the ruler camera
     * moves or zooms.
     */
    private Stage controlStage = new Stage(ScreenConfig.screenWidth, ScreenConfig.screenHeight, true, batch);
    /**
     * Holds the full-screen topic table. render draws it, with blending enabled on the batch, only
     * while textStage is the current input processor.
     */
    Stage textStage = new Stage(ScreenConfig.screenWidth, ScreenConfig.screenHeight, true, batch);
    /**
     * Holds the current lesson labels and, during a pause, the two arrow buttons. render adds to
     * it from the queue and clears it when a pause ends.
     */
    Stage demoStage = new Stage(ScreenConfig.screenWidth, ScreenConfig.screenHeight, true, batch);

    /**
     * The single Color object passed as the first colour to every lesson label.
     */
    private Color textColor = new Color(Color.WHITE);

    /**
     * Camera of rulerStage. Its zoom starts at max(1, ScreenConfig.minZoom), and resetScales
     * tweens it toward that same value.
     */
    OrthographicCamera camera;
    /**
     * Centre of the screen, half the viewport in each direction. Both cameras start here, so ruler
     * and HUD coordinates line up at zoom 1.
     */
    private Vector3 cameraCenter;

    /**
     * Fixed camera for controlStage and for the sprite cache drawn in render. Nothing in this
     * class moves or zooms it.
     */
    OrthographicCamera hudCamera;

    /**
     * Built around this screen. render calls its updateFling every frame with the frame delta in
     * seconds.
     */
    private PanGestureListener panListener;
    /**
     * Gesture processor built around this screen and panListener. It sits behind controlStage in
     * the multiplexer.
     */
    private ZoomKeyGestureDetector gestures;

    Vector2 touchPos;
    Vector3 touchPos3;

    /**
     * Root of the ruler. The slider and cursor are its children, so moving the stator carries
     * both, and their x values are in stator coordinates.
     */
    Table stator;
    /**
     * Middle strip, placed between the stator's lower and upper rows. render keeps at least 100
     * units of it over the stator.
     */
    Table slider;
    /**
     * Cursor strip. render keeps its centre between 50 and the stator width minus 50.
     */
    Table cursor;

    /**
     * Arrow buttons shown during a pause. Neither is added to a stage here; render adds both to
     * demoStage at each DISPLAYING marker, and clearing demoStage removes them again.
     */
    private ImageButton rightButton;
    private ImageButton leftButton;

    /**
     * Alternative tints for the precision button's image. The constructor applies whiteTint.
     */
    Color redTint;
    Color whiteTint;

    /**
     * Builds every actor, stage link and listener once and then takes over input. Lessons queued
     * later only reuse these actors and never create ruler parts.
     */
    public TutorialScreen() {
        SlideRuleGame.getListener().setAdVisible(false);

        // ruler camera, zoomed to at least 1
        camera = new OrthographicCamera(ScreenConfig.screenWidth, ScreenConfig.screenHeight);
        // Half the viewport on each axis, for example 400 and 240 on an 800 by 480 screen, so a
        // camera placed here shows the screen-sized area that starts at 0,0.
        cameraCenter = new Vector3(camera.viewportWidth / 2.0F, camera.viewportHeight / 2.0F, 0.0F);
        camera.position.set(cameraCenter);
        // Works out to max(1, minZoom): a minZoom of 0.8 gives zoom 1, and a minZoom of 1.5 keeps
        // 1.5. resetScales uses the same expression as its camera target.
        if (ScreenConfig.minZoom < 1.0F)
            camera.zoom = 1.0F;
        else
            camera.zoom = ScreenConfig.minZoom;
        // Recomputes the camera matrices after the position and zoom changes, so the first draw
        // already uses them.
        camera.update();

        hudCamera = new OrthographicCamera(ScreenConfig.screenWidth, ScreenConfig.screenHeight);
        hudCamera.position.set(cameraCenter);
        // hudCamera keeps the default zoom of 1, unlike camera, which may start above 1.
        hudCamera.update();

        // The ruler stage gets the zoomable camera and the control stage gets the fixed one.
        // textStage and demoStage keep the cameras their Stage constructors created.
        rulerStage.setCamera(camera);
        controlStage.setCamera(hudCamera);

        // panListener has to exist before gestures, because the detector is handed it.
        panListener = new PanGestureListener(this);
        gestures = new ZoomKeyGestureDetector(this, panListener);

        touchPos = new Vector2();
        touchPos3 = new Vector3();

        //setup scales
        stator = new Table();
        // The stator's bottom row is the two lower body halves, each image placed at the previous
        // one's width. The two upper halves form the top row.
        Image statorLeft = new Image(Assets.bodyLowerLeft);
        // Each Image is added as a loose actor with its own x and y rather than through Table
        // cells, so its position comes only from the setX and setY calls below.
        stator.addActor(statorLeft);
        Image statorRight = new Image(Assets.bodyLowerRight);
        // The right half starts where the left half ends. With a left half 1024 wide it sits at x
        // 1024, and the stator width becomes 1024 plus the right half's width.
        statorRight.setX(Assets.bodyLowerLeft.getRegionWidth());
        stator.addActor(statorRight);
        // Several other places read this stator width: render's three clamps, the decimal lesson
        // and the extended-scale lesson. It must therefore span both halves.
        stator.setWidth(Assets.bodyLowerLeft.getRegionWidth() + Assets.bodyLowerRight.getRegionWidth());
        Image statorTop = new Image(Assets.bodyUpperLeft);
        // The top row sits above the bottom row and the slider, which fits between them.
        statorTop.setY(Assets.slideLeft.getRegionHeight() + Assets.bodyLowerLeft.getRegionHeight());
        stator.addActor(statorTop);
        // The top row repeats the bottom row's x rule using the upper left half's width, and takes
        // the same y as statorTop.
        Image statorTopRight = new Image(Assets.bodyUpperRight);
        statorTopRight.setX(Assets.bodyUpperLeft.getRegionWidth());
        statorTopRight.setY(Assets.slideLeft.getRegionHeight() + Assets.bodyLowerLeft.getRegionHeight());
        stator.addActor(statorTopRight);
        // Centers the full stack height (lower, upper and slide) on screen. The sum is an int, so
        // the halving truncates: heights 100, 101 and 100 give 301 / 2 = 150.
        stator.setY(ScreenConfig.screenHeight / 2.0F
                - (Assets.bodyLowerLeft.getRegionHeight() + Assets.bodyUpperLeft.getRegionHeight()
                        + Assets.slideLeft.getRegionHeight()) / 2);
        // Built like the stator's bottom row: the right half is placed at the left half's width,
        // and the width is the sum of both halves.
        slider = new Table();
        Image sliderLeft = new Image(Assets.slideLeft);
        slider.addActor(sliderLeft);
        Image sliderRight = new Image(Assets.slideRight);
        sliderRight.setX(Assets.slideLeft.getRegionWidth());
        slider.addActor(sliderRight);
        slider.setY(ScreenConfig.screenHeight / 2.0F - Assets.slideLeft.getRegionHeight() / 2);
        // The y that counts is in stator coordinates, directly on top of the lower body row. That
        // is the gap the top row leaves by sitting at lower height plus slide height.
        slider.setY(Assets.bodyLowerLeft.getRegionHeight());
        slider.setWidth(Assets.slideLeft.getRegionWidth() + Assets.slideRight.getRegionWidth());
        // Added to the stator rather than to the stage, so its x is relative to the stator.
        // render's slider clamp compares it with the stator width on the same basis.
        stator.addActor(slider);

        cursor = new Table();
        Image cursorImage = new Image(Assets.cursor);
        cursor.addActor(cursorImage);
        cursor.setWidth(Assets.cursor.getRegionWidth());
        // Puts the cursor's centre at CURSOR_CENTER. A cursor 60 wide gets x 20, which is exactly
        // the lowest position render's cursor clamp allows.
        cursor.setX(CURSOR_CENTER - cursor.getWidth() / 2.0F);
        // Added after the slider, so it is drawn on top of it; a Group draws its children in the
        // order they were added.
        stator.addActor(cursor);
        // Only the stator goes onto rulerStage. The slider and cursor reach the screen through it.
        rulerStage.addActor(stator);

        // display option buttons
        rightButton = new ImageButton(Assets.cancelIcon);
        // Flush with the right edge of demoStage, at the bottom. For example, a 64-wide icon on an
        // 800-wide stage sits at x 736.
        rightButton.setX(demoStage.getWidth() - Assets.cancelIcon.getRegion().getRegionWidth());
        rightButton.setY(0.0F);
        rightButton.getColor().a = BUTTON_ALPHA;
        rightButton.addListener(new OptionActionListener(this));

        // Bottom-left corner of demoStage, mirroring rightButton.
        leftButton = new ImageButton(Assets.nextIcon);
        leftButton.setX(0.0F);
        leftButton.setY(0.0F);
        leftButton.getColor().a = BUTTON_ALPHA;
        leftButton.addListener(new ResumeOptionListener(this));

        // Bottom-right corner of controlStage. Its listener, like every other listener here, is
        // given this screen.
        Button homeButton = new ImageButton(Assets.homeIcon);
        homeButton.setX(controlStage.getWidth() - Assets.homeIcon.getRegion().getRegionWidth());
        homeButton.setY(0.0F);
        homeButton.getColor().a = BUTTON_ALPHA;
        controlStage.addActor(homeButton);
        homeButton.addListener(new RestartOptionListener(this));

        // With an 800-wide stage and both icons 64 wide, the menu button's left edge lands at 800
        // - 10 - 64 - 64 = 662.
        Button menuButton = new ImageButton(Assets.menuIcon);
        // Placed 10 units to the left of the home button, measured from both drawables'
        // widths.
        menuButton.setX(controlStage.getWidth() - 10.0F - Assets.homeIcon.getRegion()
                .getRegionWidth() - Assets.menuIcon.getRegion().getRegionWidth());
        menuButton.setY(0.0F);
        menuButton.getColor().a = BUTTON_ALPHA;
        controlStage.addActor(menuButton);
        menuButton.addListener(new FilterOptionListener(this));

        ImageButton precisionButton = new ImageButton(Assets.precisionIcon);
        // Shares the bottom-left corner with leftButton, but on controlStage. render draws only
        // one of controlStage and demoStage per frame, so the two are never drawn together.
        precisionButton.setX(0.0F);
        precisionButton.setY(0.0F);
        // Both tints carry BUTTON_ALPHA as their alpha, so swapping one for the other on the
        // precision button keeps the same translucency.
        redTint = new Color(Color.RED);
        redTint.a = BUTTON_ALPHA;
        whiteTint = new Color(Color.WHITE);
        whiteTint.a = BUTTON_ALPHA;
        // The tint goes on the button's image, not the button. Color.set copies whiteTint's
        // components, so whiteTint itself is not attached to the image.
        precisionButton.getImage().getColor().set(whiteTint);
        controlStage.addActor(precisionButton);
        precisionButton.addListener(new ToggleSoundListener(this));

        // Closes the topic list. It uses the cancel icon and sits in the outer table's last row.
        Button backButton = new ImageButton(Assets.cancelIcon);
        backButton.addListener(new ResumeInputClickListener(this));

        // Full-screen layout for textStage: a header row, then the scrolling topic list filling
        // the remaining space, then the back button.
        Table table = new Table();
        table.setX(0.0F);
        table.setY(0.0F);
        table.setWidth(ScreenConfig.screenWidth);
        table.setHeight(ScreenConfig.screenHeight);
        table.row();

        // fill().expandX() lets the header span the full width of its column.
        table.add(new LabeledButton("Operations", Color.WHITE, Color.ORANGE)).fill().expandX();

        // Inner list that the ScrollPane scrolls, with one row for each of the fifteen topics.
        Table table1 = new Table();
        table1.setX(0.0F);
        table1.setY(0.0F);
        table1.setWidth(ScreenConfig.screenWidth);
        table1.setHeight(ScreenConfig.screenHeight);
        // Every topic repeats the same steps: create the button, start a row, add it filling the
        // width, make it touchable, and attach its own listener built with this screen.
        LabeledButton topic1 = new LabeledButton("Overview", Color.WHITE, Color.GRAY);
        table1.row();
        table1.add(topic1).fill().expandX();
        // Touchable.enabled lets scene2d deliver touch events to this actor and so to its
        // listener.
        topic1.setTouchable(Touchable.enabled);
        topic1.addListener(new PanelCloseClickListener(this));
        LabeledButton topic2 = new LabeledButton("General Operation", Color.WHITE, Color.GRAY);
        table1.row();
        table1.add(topic2).fill().expandX();
        topic2.setTouchable(Touchable.enabled);
        topic2.addListener(new PanelResetClickListener(this));
        LabeledButton topic3 = new LabeledButton("Reading values", Color.WHITE, Color.GRAY);
        table1.row();
        table1.add(topic3).fill().expandX();
        topic3.setTouchable(Touchable.enabled);
        topic3.addListener(new PanelLayoutClickListener(this));
        LabeledButton topic4 = new LabeledButton("How to multiply two values, part I", Color.WHITE,
                Color.GRAY);
        table1.row();
        table1.add(topic4).fill().expandX();
        topic4.setTouchable(Touchable.enabled);
        topic4.addListener(new ApplyOptionListener(this));
        LabeledButton topic5 = new LabeledButton("How to multiply two values, part II", Color.WHITE,
                Color.GRAY);
        table1.row();
        table1.add(topic5).fill().expandX();
        topic5.setTouchable(Touchable.enabled);
        topic5.addListener(new ResetOptionListener(this));
        LabeledButton topic6 = new LabeledButton("How to multiply decimals", Color.WHITE, Color.GRAY);
        table1.row();
        table1.add(topic6).fill().expandX();
        topic6.setTouchable(Touchable.enabled);
        topic6.addListener(new SaveOptionListener(this));
        LabeledButton topic7 = new LabeledButton("How to multiply a chain of values", Color.WHITE,
                Color.GRAY);
        table1.row();
        table1.add(topic7).fill().expandX();
        topic7.setTouchable(Touchable.enabled);
        topic7.addListener(new LoadOptionListener(this));
        LabeledButton topic8 = new LabeledButton("How to divide", Color.WHITE, Color.GRAY);
        table1.row();
        table1.add(topic8).fill().expandX();
        topic8.setTouchable(Touchable.enabled);
        topic8.addListener(new ExportOptionListener(this));
        LabeledButton topic9 = new LabeledButton("How to find reciprocals", Color.WHITE, Color.GRAY);
        table1.row();
        table1.add(topic9).fill().expandX();
        topic9.setTouchable(Touchable.enabled);
        topic9.addListener(new ImportOptionListener(this));
        LabeledButton topic10 = new LabeledButton("How to find squares and square roots", Color.WHITE,
                Color.GRAY);
        table1.row();
        table1.add(topic10).fill().expandX();
        topic10.setTouchable(Touchable.enabled);
        topic10.addListener(new BackOptionListener(this));
        LabeledButton topic11 = new LabeledButton("How to find cubes and cube roots", Color.WHITE,
                Color.GRAY);
        table1.row();
        table1.add(topic11).fill().expandX();
        topic11.setTouchable(Touchable.enabled);
        topic11.addListener(new CloseOptionListener(this));
        LabeledButton topic12 = new LabeledButton("How to find base-10 logarithms", Color.WHITE,
                Color.GRAY);
        table1.row();
        table1.add(topic12).fill().expandX();
        topic12.setTouchable(Touchable.enabled);
        topic12.addListener(new ShowOptionListener(this));
        LabeledButton topic13 = new LabeledButton("How to find sines and cosines", Color.WHITE,
                Color.GRAY);
        table1.row();
        table1.add(topic13).fill().expandX();
        topic13.setTouchable(Touchable.enabled);
        topic13.addListener(new HideOptionListener(this));
        LabeledButton topic14 = new LabeledButton("How to find tangents and cotangents", Color.WHITE,
                Color.GRAY);
        table1.row();
        table1.add(topic14).fill().expandX();
        topic14.setTouchable(Touchable.enabled);
        topic14.addListener(new MenuOptionListener(this));
        LabeledButton topic15 = new LabeledButton("How to find sines and tangents for small angles",
                Color.WHITE, Color.GRAY);
        table1.row();
        table1.add(topic15).fill().expandX();
        topic15.setTouchable(Touchable.enabled);
        topic15.addListener(new ExitOptionListener(this));
        // The pane scrolls table1 whenever the fifteen rows are taller than the space the outer
        // table gives them.
        ScrollPane pane = new ScrollPane(table1);
        table.row();
        // fill().expand() gives the pane all the width and height left after the header row and
        // the back-button row.
        table.add(pane).fill().expand();
        table.row();
        // The back button sits at the right end of its row.
        table.add(backButton).align(Align.right);

        // Only the outer table goes onto textStage; the pane and topic list reach it through that
        // table.
        textStage.addActor(table);

        // set input processors and input catcher
        inputMultiplexer.addProcessor(controlStage);
        // Order matters. InputMultiplexer offers each event to controlStage first and stops there
        // if the stage handles it, so taps on HUD buttons do not also reach the gesture detector.
        inputMultiplexer.addProcessor(gestures);
        Gdx.input.setInputProcessor(inputMultiplexer);
        // Keeps the Android back key from closing the app, so the key reaches the input processors
        // instead.
        Gdx.input.setCatchBackKey(true);
    }

    /**
     * Ends any lesson: the queue is emptied, index and phase return to their starting values, and
     * input goes back to the multiplexer. demoStage is not cleared here, which is why render's
     * cancel branch clears it right after calling this.
     */
    private void resetInput() {
        operations.clear();
        queueIndex = 0;
        phase = DISABLED;

        // Giving input back to the multiplexer also makes render draw controlStage again, because
        // the overlay it draws follows the current processor.
        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    /**
     * A one-unit precision step has just been taken, so the next one needs more than five pan
     * events again.
     */
    void onPanStep() {
        panSteps = 0;
    }

    /**
     * BACK or X on the ruler do what the home button does.
     */
    void onBackPressed() {
        // homeAction only sets requestedCode. render copies that into screenCode after its switch,
        // so the menu screen is set by the render call after the one that first sees the request.
        homeAction(this);
    }

    /**
     * Precision mode has just been switched on; the pan count starts afresh.
     */
    static void startPrecisionMode(final TutorialScreen screen) {
        screen.panSteps = 0;
    }

    /**
     * The "next" arrow of a pause: render goes on with the lesson.
     */
    static void resumeAction(final TutorialScreen screen) {
        // A flag set while no pause is active stays set until the next DISPLAYING marker clears
        // it. It therefore cannot end that pause.
        screen.skipRequested = true;
    }

    /**
     * The "cancel" arrow of a pause: render drops the lesson.
     */
    static void cancelAction(final TutorialScreen screen) {
        // Consumed only in the DISPLAYING branch, and only when skipRequested is not also set.
        screen.cancelRequested = true;
    }

    /**
     * The home button: render returns to the main menu through code 1.
     */
    static void homeAction(final TutorialScreen screen) {
        // Writes the code but never resets it. render keeps copying requestedCode into screenCode
        // at the end of every frame.
        screen.requestedCode = 1;
    }

    /**
     * Four labels, each followed by a DISPLAYING marker, so each one waits for the arrows and is
     * cleared before the next appears. There are no tweens and no resetScales, so the ruler stays
     * where the user left it.
     */
    protected final void showFlingLesson() {
        // Clearing the list and the index discards any unread entries of an earlier lesson. render
        // reads this lesson from entry 0 the next time it is in the reading phase.
        operations.clear();
        queueIndex = 0;

        LabeledButton label1 = new LabeledButton(
                "You can fling each part of the slide rule.  Just drag it and then quickly lift off.",
                textColor, Color.GRAY);
        label1.setWidth(ScreenConfig.screenWidth);
        label1.setHeight(100.0F);
        // Puts the label against the top of the screen: on a 480-high screen, a 100-high label
        // gets y 380.
        label1.setY(ScreenConfig.screenHeight - label1.getHeight());
        operations.add(label1);
        IndexedOwner step1 = new IndexedOwner(this, DISPLAYING);
        operations.add(step1);

        LabeledButton label2 = new LabeledButton(
                "Pinch the screen with two fingers to change the zoom level.", textColor, Color.GRAY);
        label2.setWidth(ScreenConfig.screenWidth);
        label2.setHeight(100.0F);
        label2.setY(ScreenConfig.screenHeight - label2.getHeight());
        operations.add(label2);
        IndexedOwner step2 = new IndexedOwner(this, DISPLAYING);
        operations.add(step2);

        LabeledButton label3 = new LabeledButton(
                "Use the bulls-eye precision icon to toggle precision mode.", textColor, Color.GRAY);
        label3.setWidth(ScreenConfig.screenWidth);
        label3.setHeight(100.0F);
        label3.setY(ScreenConfig.screenHeight - label3.getHeight());
        operations.add(label3);
        IndexedOwner step3 = new IndexedOwner(this, DISPLAYING);
        operations.add(step3);

        LabeledButton label4 = new LabeledButton("Have fun!!!", textColor, Color.GRAY);
        label4.setWidth(ScreenConfig.screenWidth);
        label4.setHeight(100.0F);
        label4.setY(ScreenConfig.screenHeight - label4.getHeight());
        operations.add(label4);
        IndexedOwner step4 = new IndexedOwner(this, DISPLAYING);
        operations.add(step4);
    }

    /**
     * Lesson pattern used throughout: a label comes first so it is visible during the moves that
     * follow it. A group of Tween entries is started in the same frame. An ANIMATING marker waits
     * for actions to finish, and a DISPLAYING marker waits for the user.
     */
    protected final void showSmallAngleLesson() {
        // Trigonometry lessons centre their labels vertically; the other lessons put them at the
        // top.
        operations.clear();
        queueIndex = 0;

        LabeledButton label1 = new LabeledButton(
                "The S and T scales are only valid for angles > 5.6 degrees.", textColor, Color.GRAY);
        label1.setWidth(ScreenConfig.screenWidth);
        label1.setHeight(100.0F);
        // Vertical centring: screenHeight 480 and a height of 100 give y 190.
        label1.setY(ScreenConfig.screenHeight / 2.0F - label1.getHeight() / 2.0F);
        operations.add(label1);

        // Queues four tweens that return camera, slider, stator and cursor to their constructor
        // values. They start in the same frame as label1 is added, and the ANIMATING marker after
        // them waits for all four.
        resetScales();

        // ANIMATING and then DISPLAYING: the label stays up while the ruler resets, and the arrows
        // appear only once the reset has finished.
        IndexedOwner step1 = new IndexedOwner(this, ANIMATING);
        operations.add(step1);
        IndexedOwner step2 = new IndexedOwner(this, DISPLAYING);
        operations.add(step2);

        LabeledButton label2 = new LabeledButton(
                "We use ST and D for angles < 5.6 degrees.  Note those scales.", textColor, Color.GRAY);
        label2.setWidth(ScreenConfig.screenWidth);
        label2.setHeight(100.0F);
        label2.setY(ScreenConfig.screenHeight / 2.0F - label2.getHeight() / 2.0F);
        operations.add(label2);
        IndexedOwner step3 = new IndexedOwner(this, DISPLAYING);
        operations.add(step3);

        LabeledButton label3 = new LabeledButton(
                "At very small angles, sin(x) is nearly equal to tan(x).  Hence, a single ST scale.",
                textColor, Color.GRAY);
        label3.setWidth(ScreenConfig.screenWidth);
        label3.setHeight(100.0F);
        label3.setY(ScreenConfig.screenHeight / 2.0F - label3.getHeight() / 2.0F);
        operations.add(label3);
        IndexedOwner step4 = new IndexedOwner(this, DISPLAYING);
        operations.add(step4);

        LabeledButton label4 = new LabeledButton(
                "Let's find the sin/tan of 1 degree.  Move the cursor to 1 on the ST scale.", textColor,
                Color.GRAY);
        label4.setWidth(ScreenConfig.screenWidth);
        label4.setHeight(100.0F);
        label4.setY(ScreenConfig.screenHeight / 2.0F - label4.getHeight() / 2.0F);
        operations.add(label4);

        // The cursor and stator targets always sum to half the screen width: 486 - w/2 and -(486 -
        // w/2) + screenWidth / 2. With w 60 and an 800-wide screen that gives 456 and -56.
        // Quad.INOUT eases both in and out.
        Tween move1 = Tween.to(cursor, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(486.0F - cursor.getWidth() / 2.0F);
        operations.add(move1);
        Tween move2 = Tween.to(stator, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(-(486.0F - cursor.getWidth() / 2.0F) + ScreenConfig.screenWidth / 2.0F);
        operations.add(move2);

        // Both 1.5-second tweens run in parallel, so this marker waits about 1.5 seconds, not 3.
        IndexedOwner step5 = new IndexedOwner(this, ANIMATING);
        operations.add(step5);

        IndexedOwner step6 = new IndexedOwner(this, DISPLAYING);
        operations.add(step6);

        // The previous skip cleared demoStage, so this label appears alone over the ruler, which
        // stays where the tweens left it.
        LabeledButton label5 = new LabeledButton(
                "Look up the result on the D scale.  sin(1) = tan(1) = 0.01745", textColor, Color.GRAY);
        label5.setWidth(ScreenConfig.screenWidth);
        label5.setHeight(100.0F);
        label5.setY(ScreenConfig.screenHeight / 2.0F - label5.getHeight() / 2.0F);
        operations.add(label5);
        IndexedOwner step7 = new IndexedOwner(this, DISPLAYING);
        operations.add(step7);

        LabeledButton label6 = new LabeledButton(
                "To read cosines, we use the relation sin(x) = cos(90-x).", textColor, Color.GRAY);
        label6.setWidth(ScreenConfig.screenWidth);
        label6.setHeight(100.0F);
        label6.setY(ScreenConfig.screenHeight / 2.0F - label6.getHeight() / 2.0F);
        operations.add(label6);
        IndexedOwner step8 = new IndexedOwner(this, DISPLAYING);
        operations.add(step8);

        LabeledButton label7 = new LabeledButton(
                "The current example shows the cos(89)!", textColor, Color.GRAY);
        label7.setWidth(ScreenConfig.screenWidth);
        label7.setHeight(100.0F);
        label7.setY(ScreenConfig.screenHeight / 2.0F - label7.getHeight() / 2.0F);
        operations.add(label7);
        IndexedOwner step9 = new IndexedOwner(this, DISPLAYING);
        operations.add(step9);

        LabeledButton label8 = new LabeledButton(
                "To read cotangents, we use the relation tan(x) = cot(90-x).", textColor, Color.GRAY);
        label8.setWidth(ScreenConfig.screenWidth);
        label8.setHeight(100.0F);
        label8.setY(ScreenConfig.screenHeight / 2.0F - label8.getHeight() / 2.0F);
        operations.add(label8);
        IndexedOwner step10 = new IndexedOwner(this, DISPLAYING);
        operations.add(step10);

        LabeledButton label9 = new LabeledButton(
                "The current example shows the cot(89)!", textColor, Color.GRAY);
        label9.setWidth(ScreenConfig.screenWidth);
        label9.setHeight(100.0F);
        label9.setY(ScreenConfig.screenHeight / 2.0F - label9.getHeight() / 2.0F);
        operations.add(label9);
        IndexedOwner step11 = new IndexedOwner(this, DISPLAYING);
        operations.add(step11);

        LabeledButton label10 = new LabeledButton("Done!", textColor, Color.GRAY);
        label10.setWidth(ScreenConfig.screenWidth);
        label10.setHeight(100.0F);
        label10.setY(ScreenConfig.screenHeight / 2.0F - label10.getHeight() / 2.0F);
        operations.add(label10);
        IndexedOwner step12 = new IndexedOwner(this, DISPLAYING);
        operations.add(step12);
    }

    /**
     * Same shape as the sine lesson: reset the ruler, move the cursor and stator to the paired 494
     * targets, then five text pauses ending with Done!.
     */
    protected final void showTangentLesson() {
        operations.clear();
        queueIndex = 0;

        LabeledButton label1 = new LabeledButton(
                "We use T and D scales for calculating tangents!  Note those two scales!", textColor,
                Color.GRAY);
        label1.setWidth(ScreenConfig.screenWidth);
        label1.setHeight(100.0F);
        label1.setY(ScreenConfig.screenHeight / 2.0F - label1.getHeight() / 2.0F);
        operations.add(label1);

        resetScales();

        IndexedOwner step1 = new IndexedOwner(this, ANIMATING);
        operations.add(step1);
        IndexedOwner step2 = new IndexedOwner(this, DISPLAYING);
        operations.add(step2);

        LabeledButton label2 = new LabeledButton(
                "Let's find the tan of 10 degrees.  Move the cursor to 10 on the T scale.", textColor,
                Color.GRAY);
        label2.setWidth(ScreenConfig.screenWidth);
        label2.setHeight(100.0F);
        label2.setY(ScreenConfig.screenHeight / 2.0F - label2.getHeight() / 2.0F);
        operations.add(label2);

        // Target 494 with a 60-wide cursor gives 464 for the cursor, and -464 + screenWidth / 2
        // for the stator.
        Tween move1 = Tween.to(cursor, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(494.0F - cursor.getWidth() / 2.0F);
        operations.add(move1);
        Tween move2 = Tween.to(stator, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(-(494.0F - cursor.getWidth() / 2.0F) + ScreenConfig.screenWidth / 2.0F);
        operations.add(move2);

        // Waits for the two parallel tweens; the following DISPLAYING marker is read on the frame
        // after they end.
        IndexedOwner step3 = new IndexedOwner(this, ANIMATING);
        operations.add(step3);

        IndexedOwner step4 = new IndexedOwner(this, DISPLAYING);
        operations.add(step4);

        LabeledButton label3 = new LabeledButton("Look up the result on the D scale.  tan(10) = 0.1762.",
                textColor, Color.GRAY);
        label3.setWidth(ScreenConfig.screenWidth);
        label3.setHeight(100.0F);
        label3.setY(ScreenConfig.screenHeight / 2.0F - label3.getHeight() / 2.0F);
        operations.add(label3);
        IndexedOwner step5 = new IndexedOwner(this, DISPLAYING);
        operations.add(step5);

        LabeledButton label4 = new LabeledButton(
                "To read cotangents, we use the relation tan(x) = cot(90-x).", textColor, Color.GRAY);
        label4.setWidth(ScreenConfig.screenWidth);
        label4.setHeight(100.0F);
        label4.setY(ScreenConfig.screenHeight / 2.0F - label4.getHeight() / 2.0F);
        operations.add(label4);
        IndexedOwner step6 = new IndexedOwner(this, DISPLAYING);
        operations.add(step6);

        LabeledButton label5 = new LabeledButton(
                "The current example shows the cot(80)!", textColor, Color.GRAY);
        label5.setWidth(ScreenConfig.screenWidth);
        label5.setHeight(100.0F);
        label5.setY(ScreenConfig.screenHeight / 2.0F - label5.getHeight() / 2.0F);
        operations.add(label5);
        IndexedOwner step7 = new IndexedOwner(this, DISPLAYING);
        operations.add(step7);

        LabeledButton label6 = new LabeledButton("Done!", textColor, Color.GRAY);
        label6.setWidth(ScreenConfig.screenWidth);
        label6.setHeight(100.0F);
        label6.setY(ScreenConfig.screenHeight / 2.0F - label6.getHeight() / 2.0F);
        operations.add(label6);
        IndexedOwner step8 = new IndexedOwner(this, DISPLAYING);
        operations.add(step8);
    }

    /**
     * Structurally identical to showTangentLesson. Only the texts and the 482 target differ.
     */
    protected final void showSineLesson() {
        operations.clear();
        queueIndex = 0;

        LabeledButton label1 = new LabeledButton(
                "We use S and D scales for calculating sines!  Note those two scales!", textColor,
                Color.GRAY);
        label1.setWidth(ScreenConfig.screenWidth);
        label1.setHeight(100.0F);
        label1.setY(ScreenConfig.screenHeight / 2.0F - label1.getHeight() / 2.0F);
        operations.add(label1);

        resetScales();

        IndexedOwner step1 = new IndexedOwner(this, ANIMATING);
        operations.add(step1);
        IndexedOwner step2 = new IndexedOwner(this, DISPLAYING);
        operations.add(step2);

        LabeledButton label2 = new LabeledButton(
                "Let's find the sine of 10 degrees.  Move the cursor to 10 on the S scale.", textColor,
                Color.GRAY);
        label2.setWidth(ScreenConfig.screenWidth);
        label2.setHeight(100.0F);
        label2.setY(ScreenConfig.screenHeight / 2.0F - label2.getHeight() / 2.0F);
        operations.add(label2);

        // With w 60 the targets are 452 and -452 + screenWidth / 2, again summing to half the
        // screen width.
        Tween move1 = Tween.to(cursor, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(482.0F - cursor.getWidth() / 2.0F);
        operations.add(move1);
        Tween move2 = Tween.to(stator, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(-(482.0F - cursor.getWidth() / 2.0F) + ScreenConfig.screenWidth / 2.0F);
        operations.add(move2);

        IndexedOwner step3 = new IndexedOwner(this, ANIMATING);
        operations.add(step3);

        IndexedOwner step4 = new IndexedOwner(this, DISPLAYING);
        operations.add(step4);

        LabeledButton label3 = new LabeledButton("Look up the result on the D scale.  sin(10) = 0.1736.",
                textColor, Color.GRAY);
        label3.setWidth(ScreenConfig.screenWidth);
        label3.setHeight(100.0F);
        label3.setY(ScreenConfig.screenHeight / 2.0F - label3.getHeight() / 2.0F);
        operations.add(label3);
        IndexedOwner step5 = new IndexedOwner(this, DISPLAYING);
        operations.add(step5);

        LabeledButton label4 = new LabeledButton(
                "To read cosines, we use the relation sin(x) = cos(90-x).", textColor, Color.GRAY);
        label4.setWidth(ScreenConfig.screenWidth);
        label4.setHeight(100.0F);
        label4.setY(ScreenConfig.screenHeight / 2.0F - label4.getHeight() / 2.0F);
        operations.add(label4);
        IndexedOwner step6 = new IndexedOwner(this, DISPLAYING);
        operations.add(step6);

        LabeledButton label5 = new LabeledButton(
                "The current example shows the cos(80)!", textColor, Color.GRAY);
        label5.setWidth(ScreenConfig.screenWidth);
        label5.setHeight(100.0F);
        label5.setY(ScreenConfig.screenHeight / 2.0F - label5.getHeight() / 2.0F);
        operations.add(label5);
        IndexedOwner step7 = new IndexedOwner(this, DISPLAYING);
        operations.add(step7);

        LabeledButton label6 = new LabeledButton("Done!", textColor, Color.GRAY);
        label6.setWidth(ScreenConfig.screenWidth);
        label6.setHeight(100.0F);
        label6.setY(ScreenConfig.screenHeight / 2.0F - label6.getHeight() / 2.0F);
        operations.add(label6);
        IndexedOwner step8 = new IndexedOwner(this, DISPLAYING);
        operations.add(step8);
    }

    /**
     * The longest lesson, with twenty markers. It mixes a stator-only move, paired cursor and
     * stator moves, and text-only pauses, all with labels at the top.
     */
    protected final void showLogarithmLesson() {
        operations.clear();
        queueIndex = 0;

        LabeledButton label1 = new LabeledButton("We use L and D scales for base-10 logarithms!",
                textColor, Color.GRAY);
        label1.setWidth(ScreenConfig.screenWidth);
        label1.setHeight(100.0F);
        label1.setY(ScreenConfig.screenHeight - label1.getHeight());
        operations.add(label1);

        resetScales();

        IndexedOwner step1 = new IndexedOwner(this, ANIMATING);
        operations.add(step1);
        IndexedOwner step2 = new IndexedOwner(this, DISPLAYING);
        operations.add(step2);

        LabeledButton label2 = new LabeledButton(
                "Recall that base-10 logarithms satisfy x = 10 to the power y, where log(x) = y.",
                textColor, Color.GRAY);
        label2.setWidth(ScreenConfig.screenWidth);
        label2.setHeight(100.0F);
        label2.setY(ScreenConfig.screenHeight - label2.getHeight());
        operations.add(label2);
        IndexedOwner step3 = new IndexedOwner(this, DISPLAYING);
        operations.add(step3);

        LabeledButton label3 = new LabeledButton(
                "For example: log(1000) = 3.  Check our answer: 10 to power 3 = 1000.", textColor,
                Color.GRAY);
        label3.setWidth(ScreenConfig.screenWidth);
        label3.setHeight(100.0F);
        label3.setY(ScreenConfig.screenHeight - label3.getHeight());
        operations.add(label3);
        IndexedOwner step4 = new IndexedOwner(this, DISPLAYING);
        operations.add(step4);

        LabeledButton label4 = new LabeledButton("Note the D and L scales!", textColor, Color.GRAY);
        label4.setWidth(ScreenConfig.screenWidth);
        label4.setHeight(100.0F);
        label4.setY(ScreenConfig.screenHeight - label4.getHeight());
        operations.add(label4);
        // Only the stator tweens, to screenWidth / 2. The cursor and slider keep the values
        // resetScales gave them.
        Tween move1 = Tween.to(stator, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(ScreenConfig.screenWidth / 2.0F);
        operations.add(move1);

        IndexedOwner step5 = new IndexedOwner(this, ANIMATING);
        operations.add(step5);
        IndexedOwner step6 = new IndexedOwner(this, DISPLAYING);
        operations.add(step6);

        LabeledButton label5 = new LabeledButton(
                "Let's find the log of 200!  Move the cursor to 2 on the D scale.", textColor, Color.GRAY);
        label5.setWidth(ScreenConfig.screenWidth);
        label5.setHeight(100.0F);
        label5.setY(ScreenConfig.screenHeight - label5.getHeight());
        operations.add(label5);
        // Unlike the paired form, the stator constant here is independent: 593 - w/2 plus -542 +
        // screenWidth / 2 sums to screenWidth / 2 + 51 - w/2, which is 421 for w 60 on an 800-wide
        // screen.
        Tween move2 = Tween.to(cursor, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(593.0F - cursor.getWidth() / 2.0F);
        operations.add(move2);
        Tween move3 = Tween.to(stator, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(-542.0F + ScreenConfig.screenWidth / 2.0F);
        operations.add(move3);

        IndexedOwner step7 = new IndexedOwner(this, ANIMATING);
        operations.add(step7);

        IndexedOwner step8 = new IndexedOwner(this, DISPLAYING);
        operations.add(step8);

        LabeledButton label6 = new LabeledButton(
                "We see this corresponds to approximately 0.301 on the L scale.", textColor, Color.GRAY);
        label6.setWidth(ScreenConfig.screenWidth);
        label6.setHeight(100.0F);
        label6.setY(ScreenConfig.screenHeight - label6.getHeight());
        operations.add(label6);
        IndexedOwner step9 = new IndexedOwner(this, DISPLAYING);
        operations.add(step9);

        LabeledButton label7 = new LabeledButton("log(200) is to the right of log(100).", textColor,
                Color.GRAY);
        label7.setWidth(ScreenConfig.screenWidth);
        label7.setHeight(100.0F);
        label7.setY(ScreenConfig.screenHeight - label7.getHeight());
        operations.add(label7);
        IndexedOwner step10 = new IndexedOwner(this, DISPLAYING);
        operations.add(step10);

        LabeledButton label8 = new LabeledButton(
                "We know that log(100) = 2.  Therefore, our answer is 2.0 + 0.301, or 2.301!", textColor,
                Color.GRAY);
        label8.setWidth(ScreenConfig.screenWidth);
        label8.setHeight(100.0F);
        label8.setY(ScreenConfig.screenHeight - label8.getHeight());
        operations.add(label8);
        IndexedOwner step11 = new IndexedOwner(this, DISPLAYING);
        operations.add(step11);

        LabeledButton label9 = new LabeledButton(
                "Let's find the log(5680).  Move the cursor to 568 on the D scale.", textColor, Color.GRAY);
        label9.setWidth(ScreenConfig.screenWidth);
        label9.setHeight(100.0F);
        label9.setY(ScreenConfig.screenHeight - label9.getHeight());
        operations.add(label9);
        // Same independent form: 1408 and -1358 sum to screenWidth / 2 + 50 - w/2.
        Tween move4 = Tween.to(cursor, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(1408.0F - cursor.getWidth() / 2.0F);
        operations.add(move4);
        Tween move5 = Tween.to(stator, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(-1358.0F + ScreenConfig.screenWidth / 2.0F);
        operations.add(move5);

        IndexedOwner step12 = new IndexedOwner(this, ANIMATING);
        operations.add(step12);

        IndexedOwner step13 = new IndexedOwner(this, DISPLAYING);
        operations.add(step13);

        LabeledButton label10 = new LabeledButton(
                "The L scale shows 0.754. log(5680) is to the right of log(1000).", textColor, Color.GRAY);
        label10.setWidth(ScreenConfig.screenWidth);
        label10.setHeight(100.0F);
        label10.setY(ScreenConfig.screenHeight - label10.getHeight());
        operations.add(label10);
        IndexedOwner step14 = new IndexedOwner(this, DISPLAYING);
        operations.add(step14);

        LabeledButton label11 = new LabeledButton(
                "We know that log(1000) = 3. Our answer is 3.0 + 0.754 = 3.754!", textColor, Color.GRAY);
        label11.setWidth(ScreenConfig.screenWidth);
        label11.setHeight(100.0F);
        label11.setY(ScreenConfig.screenHeight - label11.getHeight());
        operations.add(label11);
        IndexedOwner step15 = new IndexedOwner(this, DISPLAYING);
        operations.add(step15);

        LabeledButton label12 = new LabeledButton(
                "Let's find the log(0.75).  Move the cursor to 75 on the D scale.", textColor, Color.GRAY);
        label12.setWidth(ScreenConfig.screenWidth);
        label12.setHeight(100.0F);
        label12.setY(ScreenConfig.screenHeight - label12.getHeight());
        operations.add(label12);

        // Back to the paired form, so the cursor and stator targets sum to screenWidth / 2 again.
        Tween move6 = Tween.to(cursor, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(1626.0F - cursor.getWidth() / 2.0F);
        operations.add(move6);
        Tween move7 = Tween.to(stator, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(-(1626.0F - cursor.getWidth() / 2.0F) + ScreenConfig.screenWidth / 2.0F);
        operations.add(move7);

        // Each move group is followed by ANIMATING and then DISPLAYING, so the explanation label
        // appears only after the user has seen the ruler settle.
        IndexedOwner step16 = new IndexedOwner(this, ANIMATING);
        operations.add(step16);

        IndexedOwner step17 = new IndexedOwner(this, DISPLAYING);
        operations.add(step17);

        LabeledButton label13 = new LabeledButton(
                "The L scale reads 0.875.  log(0.75) is to the right of log(0.1).", textColor, Color.GRAY);
        label13.setWidth(ScreenConfig.screenWidth);
        label13.setHeight(100.0F);
        label13.setY(ScreenConfig.screenHeight - label13.getHeight());
        operations.add(label13);
        IndexedOwner step18 = new IndexedOwner(this, DISPLAYING);
        operations.add(step18);

        LabeledButton label14 = new LabeledButton(
                "We know log(0.1) = -1.  Our answer is then -1 + 0.875 = -0.125.", textColor, Color.GRAY);
        label14.setWidth(ScreenConfig.screenWidth);
        label14.setHeight(100.0F);
        label14.setY(ScreenConfig.screenHeight - label14.getHeight());
        operations.add(label14);
        IndexedOwner step19 = new IndexedOwner(this, DISPLAYING);
        operations.add(step19);

        LabeledButton label15 = new LabeledButton("Done!", textColor, Color.GRAY);
        label15.setWidth(ScreenConfig.screenWidth);
        label15.setHeight(100.0F);
        label15.setY(ScreenConfig.screenHeight - label15.getHeight());
        operations.add(label15);
        IndexedOwner step20 = new IndexedOwner(this, DISPLAYING);
        operations.add(step20);
    }

    /**
     * Resets, moves the stator alone, then moves cursor and stator together, then moves the cursor
     * alone. Each move is followed by an animation wait and a pause.
     */
    protected final void showCubeLesson() {
        operations.clear();
        queueIndex = 0;

        LabeledButton label1 = new LabeledButton("We use K and D scales for cubes and cube roots!",
                textColor, Color.GRAY);
        label1.setWidth(ScreenConfig.screenWidth);
        label1.setHeight(100.0F);
        label1.setY(ScreenConfig.screenHeight - label1.getHeight());
        operations.add(label1);

        resetScales();

        IndexedOwner step1 = new IndexedOwner(this, ANIMATING);
        operations.add(step1);
        IndexedOwner step2 = new IndexedOwner(this, DISPLAYING);
        operations.add(step2);

        LabeledButton label2 = new LabeledButton("Let's find the cube of 4.  Note the K and D scales!",
                textColor, Color.GRAY);
        label2.setWidth(ScreenConfig.screenWidth);
        label2.setHeight(100.0F);
        label2.setY(ScreenConfig.screenHeight - label2.getHeight());
        operations.add(label2);
        Tween move1 = Tween.to(stator, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(ScreenConfig.screenWidth / 2.0F);
        operations.add(move1);

        IndexedOwner step3 = new IndexedOwner(this, ANIMATING);
        operations.add(step3);
        IndexedOwner step4 = new IndexedOwner(this, DISPLAYING);
        operations.add(step4);

        LabeledButton label3 = new LabeledButton(
                "Move the cursor to 4 on the D scale.", textColor, Color.GRAY);
        label3.setWidth(ScreenConfig.screenWidth);
        label3.setHeight(100.0F);
        label3.setY(ScreenConfig.screenHeight - label3.getHeight());
        operations.add(label3);
        // 1135 and -1085 sum to screenWidth / 2 + 50 - w/2. The square and reciprocal lessons use
        // nearly the same pair.
        Tween move2 = Tween.to(cursor, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(1135.0F - cursor.getWidth() / 2.0F);
        operations.add(move2);
        Tween move3 = Tween.to(stator, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(-1085.0F + ScreenConfig.screenWidth / 2.0F);
        operations.add(move3);

        IndexedOwner step5 = new IndexedOwner(this, ANIMATING);
        operations.add(step5);

        IndexedOwner step6 = new IndexedOwner(this, DISPLAYING);
        operations.add(step6);

        LabeledButton label4 = new LabeledButton(
                "We see the cursor lined up with 64 on the K scale.  Our answer is 64!", textColor,
                Color.GRAY);
        label4.setWidth(ScreenConfig.screenWidth);
        label4.setHeight(100.0F);
        label4.setY(ScreenConfig.screenHeight - label4.getHeight());
        operations.add(label4);
        IndexedOwner step7 = new IndexedOwner(this, DISPLAYING);
        operations.add(step7);

        LabeledButton label5 = new LabeledButton(
                "Let's find the cube root of 32.  Place the cursor on the K scale at 32.", textColor,
                Color.GRAY);
        label5.setWidth(ScreenConfig.screenWidth);
        label5.setHeight(100.0F);
        label5.setY(ScreenConfig.screenHeight - label5.getHeight());
        operations.add(label5);
        // Only the cursor moves, from 1135 - w/2 to 954 - w/2, which is 181 units back. The stator
        // stays at its last target.
        Tween move4 = Tween.to(cursor, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(954.0F - cursor.getWidth() / 2.0F);
        operations.add(move4);

        IndexedOwner step8 = new IndexedOwner(this, ANIMATING);
        operations.add(step8);

        IndexedOwner step9 = new IndexedOwner(this, DISPLAYING);
        operations.add(step9);

        LabeledButton label6 = new LabeledButton(
                "The cursor is approximately on 317 on the D scale.  Our answer is 3.17!", textColor,
                Color.GRAY);
        label6.setWidth(ScreenConfig.screenWidth);
        label6.setHeight(100.0F);
        label6.setY(ScreenConfig.screenHeight - label6.getHeight());
        operations.add(label6);
        IndexedOwner step10 = new IndexedOwner(this, DISPLAYING);
        operations.add(step10);

        LabeledButton label7 = new LabeledButton("Done!", textColor, Color.GRAY);
        label7.setWidth(ScreenConfig.screenWidth);
        label7.setHeight(100.0F);
        label7.setY(ScreenConfig.screenHeight - label7.getHeight());
        operations.add(label7);
        IndexedOwner step11 = new IndexedOwner(this, DISPLAYING);
        operations.add(step11);
    }

    /**
     * Two worked examples, each a paired cursor and stator move followed by a text pause, plus a
     * closing remark.
     */
    protected final void showSquareLesson() {
        operations.clear();
        queueIndex = 0;

        LabeledButton label1 = new LabeledButton(
                "We use B with C scales or A with D scales for squares and square roots!", textColor,
                Color.GRAY);
        label1.setWidth(ScreenConfig.screenWidth);
        label1.setHeight(100.0F);
        label1.setY(ScreenConfig.screenHeight - label1.getHeight());
        operations.add(label1);

        resetScales();

        IndexedOwner step1 = new IndexedOwner(this, ANIMATING);
        operations.add(step1);
        IndexedOwner step2 = new IndexedOwner(this, DISPLAYING);
        operations.add(step2);

        LabeledButton label2 = new LabeledButton(
                "Let's find the square of 4 using B and C scales.  Note those two scales!", textColor,
                Color.GRAY);
        label2.setWidth(ScreenConfig.screenWidth);
        label2.setHeight(100.0F);
        label2.setY(ScreenConfig.screenHeight - label2.getHeight());
        operations.add(label2);
        IndexedOwner step3 = new IndexedOwner(this, DISPLAYING);
        operations.add(step3);

        LabeledButton label3 = new LabeledButton("Move the cursor to 4 on the C scale.", textColor,
                Color.GRAY);
        label3.setWidth(ScreenConfig.screenWidth);
        label3.setHeight(100.0F);
        label3.setY(ScreenConfig.screenHeight - label3.getHeight());
        operations.add(label3);
        // The same 1135 and -1085 targets as the cube lesson's second move.
        Tween move1 = Tween.to(cursor, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(1135.0F - cursor.getWidth() / 2.0F);
        operations.add(move1);
        Tween move2 = Tween.to(stator, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(-1085.0F + ScreenConfig.screenWidth / 2.0F);
        operations.add(move2);

        IndexedOwner step4 = new IndexedOwner(this, ANIMATING);
        operations.add(step4);

        IndexedOwner step5 = new IndexedOwner(this, DISPLAYING);
        operations.add(step5);

        LabeledButton label4 = new LabeledButton(
                "We see the cursor lined up with 16 on the B scale.  This is our answer!", textColor,
                Color.GRAY);
        label4.setWidth(ScreenConfig.screenWidth);
        label4.setHeight(100.0F);
        label4.setY(ScreenConfig.screenHeight - label4.getHeight());
        operations.add(label4);
        IndexedOwner step6 = new IndexedOwner(this, DISPLAYING);
        operations.add(step6);

        LabeledButton label5 = new LabeledButton(
                "Let's find the root of 32.  Place the cursor on the B scale at 32.", textColor,
                Color.GRAY);
        label5.setWidth(ScreenConfig.screenWidth);
        label5.setHeight(100.0F);
        label5.setY(ScreenConfig.screenHeight - label5.getHeight());
        operations.add(label5);
        // 1406 and -1356 keep the same difference of 50 between the cursor constant and the stator
        // constant.
        Tween move3 = Tween.to(cursor, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(1406.0F - cursor.getWidth() / 2.0F);
        operations.add(move3);
        Tween move4 = Tween.to(stator, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(-1356.0F + ScreenConfig.screenWidth / 2.0F);
        operations.add(move4);

        IndexedOwner step7 = new IndexedOwner(this, ANIMATING);
        operations.add(step7);

        IndexedOwner step8 = new IndexedOwner(this, DISPLAYING);
        operations.add(step8);

        LabeledButton label6 = new LabeledButton(
                "The cursor is approximately on 565 on the C scale.  Our answer is 5.65!", textColor,
                Color.GRAY);
        label6.setWidth(ScreenConfig.screenWidth);
        label6.setHeight(100.0F);
        label6.setY(ScreenConfig.screenHeight - label6.getHeight());
        operations.add(label6);
        IndexedOwner step9 = new IndexedOwner(this, DISPLAYING);
        operations.add(step9);

        LabeledButton label7 = new LabeledButton(
                "These operations could have just as easily been done with A and D scales!", textColor,
                Color.GRAY);
        label7.setWidth(ScreenConfig.screenWidth);
        label7.setHeight(100.0F);
        label7.setY(ScreenConfig.screenHeight - label7.getHeight());
        operations.add(label7);
        IndexedOwner step10 = new IndexedOwner(this, DISPLAYING);
        operations.add(step10);

        LabeledButton label8 = new LabeledButton("Done!", textColor, Color.GRAY);
        label8.setWidth(ScreenConfig.screenWidth);
        label8.setHeight(100.0F);
        label8.setY(ScreenConfig.screenHeight - label8.getHeight());
        operations.add(label8);
        IndexedOwner step11 = new IndexedOwner(this, DISPLAYING);
        operations.add(step11);
    }

    /**
     * Two examples built from paired moves. The second uses a stator constant one unit off the
     * cube lesson's.
     */
    protected final void showReciprocalLesson() {
        operations.clear();
        queueIndex = 0;

        LabeledButton label1 = new LabeledButton("We use the CI and C scales for reciprocals.", textColor,
                Color.GRAY);
        label1.setWidth(ScreenConfig.screenWidth);
        label1.setHeight(100.0F);
        label1.setY(ScreenConfig.screenHeight - label1.getHeight());
        operations.add(label1);

        resetScales();

        IndexedOwner step1 = new IndexedOwner(this, ANIMATING);
        operations.add(step1);
        IndexedOwner step2 = new IndexedOwner(this, DISPLAYING);
        operations.add(step2);

        LabeledButton label2 = new LabeledButton(
                "Recall that reciprocals are just multiplicative inverses.  For example, the reciprocal of 2 is 1/2.",
                textColor, Color.GRAY);
        label2.setWidth(ScreenConfig.screenWidth);
        // Height 150 instead of 100 gives the longer sentence more room. It is still anchored to
        // the top by the setY that follows.
        label2.setHeight(150.0F);
        label2.setY(ScreenConfig.screenHeight - label2.getHeight());
        operations.add(label2);
        IndexedOwner step3 = new IndexedOwner(this, DISPLAYING);
        operations.add(step3);

        LabeledButton label3 = new LabeledButton(
                "The trick here is that the CI scale is read from right to left.", textColor, Color.GRAY);
        label3.setWidth(ScreenConfig.screenWidth);
        label3.setHeight(100.0F);
        label3.setY(ScreenConfig.screenHeight - label3.getHeight());
        operations.add(label3);
        IndexedOwner step4 = new IndexedOwner(this, DISPLAYING);
        operations.add(step4);

        LabeledButton label4 = new LabeledButton(
                "Let's find the reciprocal of 2!  Move the cursor to 2 on the C scale.", textColor,
                Color.GRAY);
        label4.setWidth(ScreenConfig.screenWidth);
        label4.setHeight(100.0F);
        label4.setY(ScreenConfig.screenHeight - label4.getHeight());
        operations.add(label4);
        // Paired form at 593: with w 60 the targets are 563 and -563 + screenWidth / 2.
        Tween move1 = Tween.to(cursor, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(593.0F - cursor.getWidth() / 2.0F);
        operations.add(move1);
        Tween move2 = Tween.to(stator, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(-(593.0F - cursor.getWidth() / 2.0F) + ScreenConfig.screenWidth / 2.0F);
        operations.add(move2);

        IndexedOwner step5 = new IndexedOwner(this, ANIMATING);
        operations.add(step5);

        IndexedOwner step6 = new IndexedOwner(this, DISPLAYING);
        operations.add(step6);

        LabeledButton label5 = new LabeledButton(
                "Look on the CI scale, which reads 5.  Our answer is 0.5!", textColor, Color.GRAY);
        label5.setWidth(ScreenConfig.screenWidth);
        label5.setHeight(100.0F);
        label5.setY(ScreenConfig.screenHeight - label5.getHeight());
        operations.add(label5);
        IndexedOwner step7 = new IndexedOwner(this, DISPLAYING);
        operations.add(step7);

        LabeledButton label6 = new LabeledButton(
                "Let's find the reciprocal of 4!  Move the cursor to 4 on the C scale.", textColor,
                Color.GRAY);
        label6.setWidth(ScreenConfig.screenWidth);
        label6.setHeight(100.0F);
        label6.setY(ScreenConfig.screenHeight - label6.getHeight());
        operations.add(label6);
        Tween move3 = Tween.to(cursor, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(1135.0F - cursor.getWidth() / 2.0F);
        operations.add(move3);
        // -1084 with the 1135 cursor sums to screenWidth / 2 + 51 - w/2.
        Tween move4 = Tween.to(stator, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(-1084.0F + ScreenConfig.screenWidth / 2.0F);
        operations.add(move4);

        IndexedOwner step8 = new IndexedOwner(this, ANIMATING);
        operations.add(step8);

        IndexedOwner step9 = new IndexedOwner(this, DISPLAYING);
        operations.add(step9);

        LabeledButton label7 = new LabeledButton(
                "Reading CI from right to left, we see 2.5.  Our answer is 0.25!", textColor, Color.GRAY);
        label7.setWidth(ScreenConfig.screenWidth);
        label7.setHeight(100.0F);
        label7.setY(ScreenConfig.screenHeight - label7.getHeight());
        operations.add(label7);
        IndexedOwner step10 = new IndexedOwner(this, DISPLAYING);
        operations.add(step10);

        LabeledButton label8 = new LabeledButton("Done!", textColor, Color.GRAY);
        label8.setWidth(ScreenConfig.screenWidth);
        label8.setHeight(100.0F);
        label8.setY(ScreenConfig.screenHeight - label8.getHeight());
        operations.add(label8);
        IndexedOwner step11 = new IndexedOwner(this, DISPLAYING);
        operations.add(step11);
    }

    /**
     * Three move groups: cursor and stator together, then the slider alone, then cursor and stator
     * again, each followed by an animation wait and a pause.
     */
    protected final void showDivisionLesson() {
        operations.clear();
        queueIndex = 0;

        LabeledButton label1 = new LabeledButton("Let's divide 9 by 2.", textColor, Color.GRAY);
        label1.setWidth(ScreenConfig.screenWidth);
        label1.setHeight(100.0F);
        label1.setY(ScreenConfig.screenHeight - label1.getHeight());
        operations.add(label1);

        resetScales();

        IndexedOwner step1 = new IndexedOwner(this, ANIMATING);
        operations.add(step1);
        IndexedOwner step2 = new IndexedOwner(this, DISPLAYING);
        operations.add(step2);

        LabeledButton label2 = new LabeledButton("First, set the cursor to the dividend, 9, on the D scale.",
                textColor, Color.GRAY);
        label2.setWidth(ScreenConfig.screenWidth);
        label2.setHeight(100.0F);
        label2.setY(ScreenConfig.screenHeight - label2.getHeight());
        operations.add(label2);
        Tween move1 = Tween.to(cursor, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(1768.0F - cursor.getWidth() / 2.0F);
        operations.add(move1);
        // Uses seven eighths of the screen width instead of half: on an 800-wide screen the target
        // is 700 - 1767 = -1067.
        Tween move2 = Tween.to(stator, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(-1767.0F + ScreenConfig.screenWidth * 7.0F / 8.0F);
        operations.add(move2);

        IndexedOwner step3 = new IndexedOwner(this, ANIMATING);
        operations.add(step3);

        IndexedOwner step4 = new IndexedOwner(this, DISPLAYING);
        operations.add(step4);

        LabeledButton label3 = new LabeledButton("Next, line the divisor, 2, on the C scale with the cursor.",
                textColor, Color.GRAY);
        label3.setWidth(ScreenConfig.screenWidth);
        label3.setHeight(100.0F);
        label3.setY(ScreenConfig.screenHeight - label3.getHeight());
        operations.add(label3);
        // Only the slider tweens here, to 1176, while the cursor and stator keep their last
        // targets.
        Tween move3 = Tween.to(slider, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(1176.0F);
        operations.add(move3);

        IndexedOwner step5 = new IndexedOwner(this, ANIMATING);
        operations.add(step5);

        IndexedOwner step6 = new IndexedOwner(this, DISPLAYING);
        operations.add(step6);

        LabeledButton label4 = new LabeledButton(
                "Look at the C scale index for the answer on the D scale.  In this case, it is 4.5!",
                textColor, Color.GRAY);
        label4.setWidth(ScreenConfig.screenWidth);
        label4.setHeight(100.0F);
        label4.setY(ScreenConfig.screenHeight - label4.getHeight());
        operations.add(label4);
        // Paired form at 1227, so the cursor and stator targets sum to screenWidth / 2.
        Tween move4 = Tween.to(cursor, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(1227.0F - cursor.getWidth() / 2.0F);
        operations.add(move4);
        Tween move5 = Tween.to(stator, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(-(1227.0F - cursor.getWidth() / 2.0F) + ScreenConfig.screenWidth / 2.0F);
        operations.add(move5);

        IndexedOwner step7 = new IndexedOwner(this, ANIMATING);
        operations.add(step7);

        IndexedOwner step8 = new IndexedOwner(this, DISPLAYING);
        operations.add(step8);

        LabeledButton label5 = new LabeledButton("Done!", textColor, Color.GRAY);
        label5.setWidth(ScreenConfig.screenWidth);
        label5.setHeight(100.0F);
        label5.setY(ScreenConfig.screenHeight - label5.getHeight());
        operations.add(label5);
        IndexedOwner step9 = new IndexedOwner(this, DISPLAYING);
        operations.add(step9);
    }

    /**
     * Every move uses ANIMATION_SPEED_MS / 3, 500 ms, so each animation wait is about half a
     * second.
     */
    protected final void showChainLesson() {
        operations.clear();
        queueIndex = 0;
        LabeledButton label1 = new LabeledButton("Let's multiply the chain 32 x 14 x 67", textColor,
                Color.GRAY);
        label1.setWidth(ScreenConfig.screenWidth);
        label1.setHeight(100.0F);
        label1.setY(ScreenConfig.screenHeight - label1.getHeight());
        operations.add(label1);

        resetScales();

        IndexedOwner step1 = new IndexedOwner(this, ANIMATING);
        operations.add(step1);
        IndexedOwner step2 = new IndexedOwner(this, DISPLAYING);
        operations.add(step2);

        LabeledButton label2 = new LabeledButton("First, move the C scale's left index to 32 on the D scale.",
                textColor, Color.GRAY);
        label2.setWidth(ScreenConfig.screenWidth);
        label2.setHeight(100.0F);
        label2.setY(ScreenConfig.screenHeight - label2.getHeight());
        operations.add(label2);
        // The slider goes to 909 and the stator to -909 + screenWidth / 2, which is -509 on an
        // 800-wide screen.
        Tween move1 = Tween.to(slider, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(909.0F);
        operations.add(move1);
        Tween move2 = Tween.to(stator, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(-909.0F + ScreenConfig.screenWidth / 2.0F);
        operations.add(move2);

        IndexedOwner step3 = new IndexedOwner(this, ANIMATING);
        operations.add(step3);

        IndexedOwner step4 = new IndexedOwner(this, DISPLAYING);
        operations.add(step4);

        LabeledButton label3 = new LabeledButton("Next, move the cursor to 14 on the C scale.", textColor,
                Color.GRAY);
        label3.setWidth(ScreenConfig.screenWidth);
        label3.setHeight(100.0F);
        label3.setY(ScreenConfig.screenHeight - label3.getHeight());
        operations.add(label3);
        // Paired form at 1222 for the cursor and stator.
        Tween move3 = Tween.to(cursor, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(1222.0F - cursor.getWidth() / 2.0F);
        operations.add(move3);
        Tween move4 = Tween.to(stator, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(-(1222.0F - cursor.getWidth() / 2.0F) + ScreenConfig.screenWidth / 2.0F);
        operations.add(move4);

        IndexedOwner step5 = new IndexedOwner(this, ANIMATING);
        operations.add(step5);

        IndexedOwner step6 = new IndexedOwner(this, DISPLAYING);
        operations.add(step6);

        LabeledButton label4 = new LabeledButton("Next, move the C scale's right index to the cursor.",
                textColor, Color.GRAY);
        label4.setWidth(ScreenConfig.screenWidth);
        label4.setHeight(100.0F);
        label4.setY(ScreenConfig.screenHeight - label4.getHeight());
        operations.add(label4);
        // Slider only, to -627. It travels 909 + 627 = 1536 units from its last target in 500 ms.
        Tween move5 = Tween.to(slider, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(-627.0F);
        operations.add(move5);

        IndexedOwner step7 = new IndexedOwner(this, ANIMATING);
        operations.add(step7);

        IndexedOwner step8 = new IndexedOwner(this, DISPLAYING);
        operations.add(step8);

        LabeledButton label5 = new LabeledButton("Finally, move the cursor to 67 on the C scale.", textColor,
                Color.GRAY);
        label5.setWidth(ScreenConfig.screenWidth);
        label5.setHeight(100.0F);
        label5.setY(ScreenConfig.screenHeight - label5.getHeight());
        operations.add(label5);
        // 1222 - w/2 - 312 is 880 for w 60; the paired stator target is then -880 + 400 = -480 on
        // an 800-wide screen.
        Tween move6 = Tween.to(cursor, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(1222.0F - cursor.getWidth() / 2.0F - 312.0F);
        operations.add(move6);
        Tween move7 = Tween.to(stator, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(-(1222.0F - cursor.getWidth() / 2.0F - 312.0F)
                        + ScreenConfig.screenWidth / 2.0F);
        operations.add(move7);

        IndexedOwner step9 = new IndexedOwner(this, ANIMATING);
        operations.add(step9);

        IndexedOwner step10 = new IndexedOwner(this, DISPLAYING);
        operations.add(step10);

        LabeledButton label6 = new LabeledButton(
                "The answer is read on the D scale.  We approximate this to 3.", textColor, Color.GRAY);
        label6.setWidth(ScreenConfig.screenWidth);
        label6.setHeight(100.0F);
        label6.setY(ScreenConfig.screenHeight - label6.getHeight());
        operations.add(label6);
        IndexedOwner step11 = new IndexedOwner(this, DISPLAYING);
        operations.add(step11);

        LabeledButton label7 = new LabeledButton(
                "Estimate 30 x 10 x 70 = 21000.  Assign magnitude of 30000 for our answer.", textColor,
                Color.GRAY);
        label7.setWidth(ScreenConfig.screenWidth);
        label7.setHeight(100.0F);
        label7.setY(ScreenConfig.screenHeight - label7.getHeight());
        operations.add(label7);
        IndexedOwner step12 = new IndexedOwner(this, DISPLAYING);
        operations.add(step12);

        LabeledButton label8 = new LabeledButton("Done!", textColor, Color.GRAY);
        label8.setWidth(ScreenConfig.screenWidth);
        label8.setHeight(100.0F);
        label8.setY(ScreenConfig.screenHeight - label8.getHeight());
        operations.add(label8);
        IndexedOwner step13 = new IndexedOwner(this, DISPLAYING);
        operations.add(step13);
    }

    /**
     * Uses the 500 ms durations. The slider and stator move first, then the cursor alone, followed
     * by three text pauses.
     */
    protected final void showDecimalLesson() {
        operations.clear();
        queueIndex = 0;
        LabeledButton label1 = new LabeledButton("Let's multiply 2.4 * 8.7.", textColor, Color.GRAY);
        label1.setWidth(ScreenConfig.screenWidth);
        label1.setHeight(100.0F);
        label1.setY(ScreenConfig.screenHeight - label1.getHeight());
        operations.add(label1);

        resetScales();

        IndexedOwner step1 = new IndexedOwner(this, ANIMATING);
        operations.add(step1);
        IndexedOwner step2 = new IndexedOwner(this, DISPLAYING);
        operations.add(step2);

        LabeledButton label2 = new LabeledButton("First, move the C scale's right index to 2.4.", textColor,
                Color.GRAY);
        label2.setWidth(ScreenConfig.screenWidth);
        label2.setHeight(100.0F);
        label2.setY(ScreenConfig.screenHeight - label2.getHeight());
        operations.add(label2);
        // Slider to -1114. The stator target is read from stator.getWidth() when the lesson is
        // queued; a 2000-wide stator gives -(2000 - 1114) + 400 = -486 on an 800-wide screen.
        Tween move1 = Tween.to(slider, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(-1114.0F);
        operations.add(move1);
        Tween move2 = Tween.to(stator, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(-(stator.getWidth() - 1114.0F) + ScreenConfig.screenWidth / 2.0F);
        operations.add(move2);

        IndexedOwner step3 = new IndexedOwner(this, ANIMATING);
        operations.add(step3);

        IndexedOwner step4 = new IndexedOwner(this, DISPLAYING);
        operations.add(step4);

        LabeledButton label3 = new LabeledButton("Next, move the cursor to 8.7 on the C scale.", textColor,
                Color.GRAY);
        label3.setWidth(ScreenConfig.screenWidth);
        label3.setHeight(100.0F);
        label3.setY(ScreenConfig.screenHeight - label3.getHeight());
        operations.add(label3);
        // Cursor only, to 628 - w/2, which is 598 for w 60. The stator keeps the target set just
        // before.
        Tween move3 = Tween.to(cursor, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(628.0F - cursor.getWidth() / 2.0F);
        operations.add(move3);

        IndexedOwner step5 = new IndexedOwner(this, ANIMATING);
        operations.add(step5);

        IndexedOwner step6 = new IndexedOwner(this, DISPLAYING);
        operations.add(step6);

        LabeledButton label4 = new LabeledButton(
                "Finally, read the value on the D scale.  We approximate 2.088.", textColor, Color.GRAY);
        label4.setWidth(ScreenConfig.screenWidth);
        label4.setHeight(100.0F);
        label4.setY(ScreenConfig.screenHeight - label4.getHeight());
        operations.add(label4);
        IndexedOwner step7 = new IndexedOwner(this, DISPLAYING);
        operations.add(step7);

        LabeledButton label5 = new LabeledButton(
                "Knowing that 3.0 x 8.0 is 24.0, we adjust the decimal point to get 20.88.", textColor,
                Color.GRAY);
        label5.setWidth(ScreenConfig.screenWidth);
        label5.setHeight(100.0F);
        label5.setY(ScreenConfig.screenHeight - label5.getHeight());
        operations.add(label5);
        IndexedOwner step8 = new IndexedOwner(this, DISPLAYING);
        operations.add(step8);

        LabeledButton label6 = new LabeledButton(
                "Using this method, we know what 24 x 87 is (2088), as well as 24 * 870 (20880).",
                textColor, Color.GRAY);
        label6.setWidth(ScreenConfig.screenWidth);
        label6.setHeight(100.0F);
        label6.setY(ScreenConfig.screenHeight - label6.getHeight());
        operations.add(label6);
        IndexedOwner step9 = new IndexedOwner(this, DISPLAYING);
        operations.add(step9);

        LabeledButton label7 = new LabeledButton("Done!", textColor, Color.GRAY);
        label7.setWidth(ScreenConfig.screenWidth);
        label7.setHeight(100.0F);
        label7.setY(ScreenConfig.screenHeight - label7.getHeight());
        operations.add(label7);
        IndexedOwner step10 = new IndexedOwner(this, DISPLAYING);
        operations.add(step10);
    }

    /**
     * Twenty-three markers, each move followed by ANIMATING and then DISPLAYING. Some steps move
     * the cursor alone and others pair it with the stator.
     */
    protected final void showReadingLesson() {
        operations.clear();
        queueIndex = 0;

        LabeledButton label1 = new LabeledButton("Reading values on the slide rule is simple.", textColor,
                Color.GRAY);
        label1.setWidth(ScreenConfig.screenWidth);
        label1.setHeight(100.0F);
        label1.setY(ScreenConfig.screenHeight - label1.getHeight());
        operations.add(label1);

        resetScales();

        IndexedOwner step1 = new IndexedOwner(this, ANIMATING);
        operations.add(step1);
        IndexedOwner step2 = new IndexedOwner(this, DISPLAYING);
        operations.add(step2);

        LabeledButton label2 = new LabeledButton("Primary tick marks are labeled with numbers.", textColor,
                Color.GRAY);
        label2.setWidth(ScreenConfig.screenWidth);
        label2.setHeight(100.0F);
        label2.setY(ScreenConfig.screenHeight - label2.getHeight());
        operations.add(label2);
        IndexedOwner step3 = new IndexedOwner(this, DISPLAYING);
        operations.add(step3);

        LabeledButton label3 = new LabeledButton("Let's examine the C scale and place the cursor at 2.0.",
                textColor, Color.GRAY);
        label3.setWidth(ScreenConfig.screenWidth);
        label3.setHeight(100.0F);
        label3.setY(ScreenConfig.screenHeight - label3.getHeight());
        operations.add(label3);

        // Paired 592 targets: 562 and -562 + screenWidth / 2 for w 60.
        Tween move1 = Tween.to(cursor, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(592.0F - cursor.getWidth() / 2.0F);
        operations.add(move1);
        Tween move2 = Tween.to(stator, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(-(592.0F - cursor.getWidth() / 2.0F) + ScreenConfig.screenWidth / 2.0F);
        operations.add(move2);

        IndexedOwner step4 = new IndexedOwner(this, ANIMATING);
        operations.add(step4);

        IndexedOwner step5 = new IndexedOwner(this, DISPLAYING);
        operations.add(step5);

        LabeledButton label4 = new LabeledButton(
                "From 1 to 2, secondary tick marks are in 0.1 increments.  Let's move the cursor to 1.1.",
                textColor, Color.GRAY);
        label4.setWidth(ScreenConfig.screenWidth);
        // Height 150 gives the two-part sentence more room, still flush with the top of the
        // screen.
        label4.setHeight(150.0F);
        label4.setY(ScreenConfig.screenHeight - label4.getHeight());
        operations.add(label4);
        Tween move3 = Tween.to(cursor, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(125.0F - cursor.getWidth() / 2.0F);
        operations.add(move3);
        Tween move4 = Tween.to(stator, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(-(125.0F - cursor.getWidth() / 2.0F) + ScreenConfig.screenWidth / 2.0F);
        operations.add(move4);

        IndexedOwner step6 = new IndexedOwner(this, ANIMATING);
        operations.add(step6);

        IndexedOwner step7 = new IndexedOwner(this, DISPLAYING);
        operations.add(step7);

        LabeledButton label5 = new LabeledButton("Now let's move the cursor to 1.2.", textColor, Color.GRAY);
        label5.setWidth(ScreenConfig.screenWidth);
        label5.setHeight(100.0F);
        label5.setY(ScreenConfig.screenHeight - label5.getHeight());
        operations.add(label5);

        // Cursor only, to 193 - w/2. The stator stays at the value paired with the 125 target.
        Tween move5 = Tween.to(cursor, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(193.0F - cursor.getWidth() / 2.0F);
        operations.add(move5);

        IndexedOwner step8 = new IndexedOwner(this, ANIMATING);
        operations.add(step8);

        IndexedOwner step9 = new IndexedOwner(this, DISPLAYING);
        operations.add(step9);

        LabeledButton label6 = new LabeledButton("...and 1.5...", textColor, Color.GRAY);
        label6.setWidth(ScreenConfig.screenWidth);
        label6.setHeight(100.0F);
        label6.setY(ScreenConfig.screenHeight - label6.getHeight());
        operations.add(label6);

        // Paired 367 targets re-centre the stator on the new cursor position.
        Tween move6 = Tween.to(cursor, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(367.0F - cursor.getWidth() / 2.0F);
        operations.add(move6);
        Tween move7 = Tween.to(stator, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(-(367.0F - cursor.getWidth() / 2.0F) + ScreenConfig.screenWidth / 2.0F);
        operations.add(move7);

        IndexedOwner step10 = new IndexedOwner(this, ANIMATING);
        operations.add(step10);

        IndexedOwner step11 = new IndexedOwner(this, DISPLAYING);
        operations.add(step11);

        LabeledButton label7 = new LabeledButton(
                "Tertiary ticks are in 0.05 increments.  Let's move to 1.75.", textColor, Color.GRAY);
        label7.setWidth(ScreenConfig.screenWidth);
        label7.setHeight(100.0F);
        label7.setY(ScreenConfig.screenHeight - label7.getHeight());
        operations.add(label7);

        // Cursor only, to 487 - w/2. The next two steps likewise move only the cursor.
        Tween move8 = Tween.to(cursor, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(487.0F - cursor.getWidth() / 2.0F);
        operations.add(move8);

        IndexedOwner step12 = new IndexedOwner(this, ANIMATING);
        operations.add(step12);

        IndexedOwner step13 = new IndexedOwner(this, DISPLAYING);
        operations.add(step13);

        LabeledButton label8 = new LabeledButton(
                "The smallest ticks from 1 to 2 are in 0.01 increments.  Let's go to 1.42.", textColor,
                Color.GRAY);
        label8.setWidth(ScreenConfig.screenWidth);
        label8.setHeight(100.0F);
        label8.setY(ScreenConfig.screenHeight - label8.getHeight());
        operations.add(label8);

        // 324 - w/2 lies between the 1.2 and 1.5 positions used above, 193 and 367.
        Tween move9 = Tween.to(cursor, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(324.0F - cursor.getWidth() / 2.0F);
        operations.add(move9);

        IndexedOwner step14 = new IndexedOwner(this, ANIMATING);
        operations.add(step14);

        IndexedOwner step15 = new IndexedOwner(this, DISPLAYING);
        operations.add(step15);

        LabeledButton label9 = new LabeledButton(
                "Other ranges may be subdivided differently, but the concept is the same.", textColor,
                Color.GRAY);
        label9.setWidth(ScreenConfig.screenWidth);
        label9.setHeight(100.0F);
        label9.setY(ScreenConfig.screenHeight - label9.getHeight());
        operations.add(label9);

        IndexedOwner step16 = new IndexedOwner(this, DISPLAYING);
        operations.add(step16);

        LabeledButton label10 = new LabeledButton("Let's go to 3.56.", textColor, Color.GRAY);
        label10.setWidth(ScreenConfig.screenWidth);
        label10.setHeight(100.0F);
        label10.setY(ScreenConfig.screenHeight - label10.getHeight());
        operations.add(label10);

        // 1043 and -993 differ by 50, like the cube and logarithm pairs, so the sum is screenWidth
        // / 2 + 50 - w/2.
        Tween move10 = Tween.to(cursor, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(1043.0F - cursor.getWidth() / 2.0F);
        operations.add(move10);

        Tween move11 = Tween.to(stator, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(-993.0F + ScreenConfig.screenWidth / 2.0F);
        operations.add(move11);

        IndexedOwner step17 = new IndexedOwner(this, ANIMATING);
        operations.add(step17);

        IndexedOwner step18 = new IndexedOwner(this, DISPLAYING);
        operations.add(step18);

        LabeledButton label11 = new LabeledButton(
                "And, finally, let's move to 7.08 (approximation, due to tick resolution).", textColor,
                Color.GRAY);
        label11.setWidth(ScreenConfig.screenWidth);
        label11.setHeight(100.0F);
        label11.setY(ScreenConfig.screenHeight - label11.getHeight());
        operations.add(label11);

        // 1581 and -1531 keep the same difference of 50.
        Tween move12 = Tween.to(cursor, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(1581.0F - cursor.getWidth() / 2.0F);
        operations.add(move12);
        Tween move13 = Tween.to(stator, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(-1531.0F + ScreenConfig.screenWidth / 2.0F);
        operations.add(move13);

        IndexedOwner step19 = new IndexedOwner(this, ANIMATING);
        operations.add(step19);

        IndexedOwner step20 = new IndexedOwner(this, DISPLAYING);
        operations.add(step20);

        LabeledButton label12 = new LabeledButton(
                "In reality, a slide rule only shows significant digits.  There is no difference between 7.08, 70.8, or 708.",
                textColor, Color.GRAY);
        // The wrap box is used for the two long closing sentences. The final Done! returns to the
        // full-width, 100-high label.
        label12.setWidth(wrapWidth);
        label12.setHeight(wrapHeight);
        label12.setY(ScreenConfig.screenHeight - label12.getHeight());
        operations.add(label12);

        IndexedOwner step21 = new IndexedOwner(this, DISPLAYING);
        operations.add(step21);

        LabeledButton label13 = new LabeledButton(
                "It is up to the user to maintain the decimal places.  See the other examples for details!",
                textColor, Color.GRAY);
        label13.setWidth(wrapWidth);
        label13.setHeight(wrapHeight);
        label13.setY(ScreenConfig.screenHeight - label13.getHeight());
        operations.add(label13);

        IndexedOwner step22 = new IndexedOwner(this, DISPLAYING);
        operations.add(step22);

        LabeledButton label14 = new LabeledButton("Done!", textColor, Color.GRAY);
        label14.setWidth(ScreenConfig.screenWidth);
        label14.setHeight(100.0F);
        label14.setY(ScreenConfig.screenHeight - label14.getHeight());
        operations.add(label14);

        IndexedOwner step23 = new IndexedOwner(this, DISPLAYING);
        operations.add(step23);
    }

    /**
     * Demonstrates a move past the scale end and then the right-index method. The slider and
     * stator moves use different durations, and each ANIMATING wait lasts as long as the slowest
     * tween.
     */
    protected final void showExtendedScaleLesson() {
        operations.clear();
        queueIndex = 0;

        LabeledButton label1 = new LabeledButton(
                "Sometimes the C scale will extend past the limit of the D scale.  For example, let's try to multiply 3 x 4.",
                textColor, Color.GRAY);
        label1.setWidth(ScreenConfig.screenWidth);
        label1.setHeight(150.0F);
        label1.setY(ScreenConfig.screenHeight - label1.getHeight());
        operations.add(label1);

        resetScales();

        IndexedOwner step1 = new IndexedOwner(this, ANIMATING);
        operations.add(step1);
        IndexedOwner step2 = new IndexedOwner(this, DISPLAYING);
        operations.add(step2);

        LabeledButton label2 = new LabeledButton("First, set the C scale index to 3 on the D scale...",
                textColor, Color.GRAY);
        label2.setWidth(ScreenConfig.screenWidth);
        label2.setHeight(100.0F);
        label2.setY(ScreenConfig.screenHeight - label2.getHeight());
        operations.add(label2);
        // The slider and stator both take 1500 ms, to 859 and -859 + screenWidth / 2.
        Tween move1 = Tween.to(slider, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(859.0F);
        operations.add(move1);
        Tween move2 = Tween.to(stator, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(-859.0F + ScreenConfig.screenWidth / 2.0F);
        operations.add(move2);

        IndexedOwner step3 = new IndexedOwner(this, ANIMATING);
        operations.add(step3);

        IndexedOwner step4 = new IndexedOwner(this, DISPLAYING);
        operations.add(step4);

        LabeledButton label3 = new LabeledButton(
                "Oops!  We cannot push the cursor to 4 on the C scale!", textColor, Color.GRAY);
        label3.setWidth(ScreenConfig.screenWidth);
        label3.setHeight(100.0F);
        label3.setY(ScreenConfig.screenHeight - label3.getHeight());
        operations.add(label3);

        // Both targets are read from stator.getWidth() when the lesson is queued, using the width
        // the constructor set: the cursor aims at that width and the stator at its negative.
        Tween move3 = Tween.to(cursor, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(stator.getWidth());
        operations.add(move3);
        Tween move4 = Tween.to(stator, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(-stator.getWidth());
        operations.add(move4);

        IndexedOwner step5 = new IndexedOwner(this, ANIMATING);
        operations.add(step5);

        IndexedOwner step6 = new IndexedOwner(this, DISPLAYING);
        operations.add(step6);

        LabeledButton label4 = new LabeledButton(
                "To get past this, set the right index of the C scale to 3 on the D scale.", textColor,
                Color.GRAY);
        label4.setWidth(ScreenConfig.screenWidth);
        label4.setHeight(100.0F);
        label4.setY(ScreenConfig.screenHeight - label4.getHeight());
        operations.add(label4);

        // The slider takes 1500 ms while the stator takes 750 ms. The ANIMATING marker waits for
        // the slider, so the pause begins about 1.5 seconds after this frame.
        Tween move5 = Tween.to(slider, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(-940.0F);
        operations.add(move5);
        Tween move6 = Tween.to(stator, 1, ANIMATION_SPEED_MS / 2).ease(Quad.INOUT)
                .target(-940.0F + ScreenConfig.screenWidth / 2.0F);
        operations.add(move6);

        IndexedOwner step7 = new IndexedOwner(this, ANIMATING);
        operations.add(step7);

        IndexedOwner step8 = new IndexedOwner(this, DISPLAYING);
        operations.add(step8);

        LabeledButton label5 = new LabeledButton("Now move the cursor to the 4 on the C scale...",
                textColor, Color.GRAY);
        label5.setWidth(ScreenConfig.screenWidth);
        label5.setHeight(100.0F);
        label5.setY(ScreenConfig.screenHeight - label5.getHeight());
        operations.add(label5);
        // The cursor goes to 193 - w/2 over 1500 ms and the stator to -143 + screenWidth / 2 over
        // 750 ms.
        Tween move7 = Tween.to(cursor, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(193.0F - cursor.getWidth() / 2.0F);
        operations.add(move7);
        Tween move8 = Tween.to(stator, 1, ANIMATION_SPEED_MS / 2).ease(Quad.INOUT)
                .target(-143.0F + ScreenConfig.screenWidth / 2.0F);
        operations.add(move8);

        IndexedOwner step9 = new IndexedOwner(this, ANIMATING);
        operations.add(step9);

        IndexedOwner step10 = new IndexedOwner(this, DISPLAYING);
        operations.add(step10);

        LabeledButton label6 = new LabeledButton(
                "We look at the cursor position on the D scale.  We see the answer is 1.2!  We have to mentally adjust 1.2 to 12, knowing that 3 x 4 > 10.",
                textColor, Color.GRAY);
        // The long sentence goes in the wrap box: 380 by 374.4 on an 800 by 480 screen.
        label6.setWidth(wrapWidth);
        label6.setHeight(wrapHeight);
        label6.setY(ScreenConfig.screenHeight - label6.getHeight());
        operations.add(label6);

        IndexedOwner step11 = new IndexedOwner(this, DISPLAYING);
        operations.add(step11);

        LabeledButton label7 = new LabeledButton("Done!", textColor, Color.GRAY);
        label7.setWidth(ScreenConfig.screenWidth);
        label7.setHeight(100.0F);
        label7.setY(ScreenConfig.screenHeight - label7.getHeight());
        operations.add(label7);

        IndexedOwner step12 = new IndexedOwner(this, DISPLAYING);
        operations.add(step12);
    }

    /**
     * Appends and never clears: four 500 ms tweens with no marker, so every caller adds the
     * ANIMATING marker that waits for them. The camera target repeats the constructor's max(1,
     * minZoom), slider and stator aim at 0, and the cursor aims at the expression the constructor
     * passed to cursor.setX.
     */
    private void resetScales() {
        Tween move1 = Tween.to(camera, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(ScreenConfig.minZoom < 1.0F ? 1.0F : ScreenConfig.minZoom);
        operations.add(move1);
        Tween move2 = Tween.to(slider, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT).target(0.0F);
        operations.add(move2);
        Tween move3 = Tween.to(stator, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT).target(0.0F);
        operations.add(move3);
        Tween move4 = Tween.to(cursor, 1, ANIMATION_SPEED_MS / 3).ease(Quad.INOUT)
                .target(CURSOR_CENTER - cursor.getWidth() / 2.0F);
        operations.add(move4);
    }

    /**
     * Introduces the three parts with moving hints, then steps through the scale descriptions.
     * There is no Done! label: after the last pause the queue runs out and render calls
     * resetInput.
     */
    protected final void showWelcome() {
        operations.clear();
        queueIndex = 0;
        LabeledButton label1 = new LabeledButton("Welcome to your virtual slide rule!", textColor,
                Color.GRAY);
        label1.setWidth(ScreenConfig.screenWidth);
        label1.setHeight(100.0F);
        label1.setY(ScreenConfig.screenHeight - label1.getHeight());
        operations.add(label1);

        resetScales();

        IndexedOwner step1 = new IndexedOwner(this, ANIMATING);
        operations.add(step1);
        IndexedOwner step2 = new IndexedOwner(this, DISPLAYING);
        operations.add(step2);

        LabeledButton label2 = new LabeledButton("This slide rule consists of three parts:", textColor,
                Color.GRAY);
        label2.setWidth(ScreenConfig.screenWidth);
        label2.setHeight(100.0F);
        label2.setY(ScreenConfig.screenHeight - label2.getHeight());
        operations.add(label2);
        IndexedOwner step3 = new IndexedOwner(this, DISPLAYING);
        operations.add(step3);

        LabeledButton label3 = new LabeledButton("... the Cursor...", textColor, Color.GRAY);
        label3.setWidth(ScreenConfig.screenWidth);
        label3.setHeight(100.0F);
        label3.setY(ScreenConfig.screenHeight - label3.getHeight());
        operations.add(label3);

        // Out in 1000 ms, a 500 ms delay, then 1000 ms back: one yoyo repeat makes about 2.5
        // seconds, and the ANIMATING marker holds for all of it.
        Tween move1 = Tween.to(cursor, 1, 1000.0F).ease(Quad.INOUT)
                .repeatYoyo(HINT_REPEATS, ANIMATION_SPEED_MS / 3).target(RULE_CENTER);
        operations.add(move1);
        IndexedOwner step4 = new IndexedOwner(this, ANIMATING);
        operations.add(step4);
        IndexedOwner step5 = new IndexedOwner(this, DISPLAYING);
        operations.add(step5);

        LabeledButton label4 = new LabeledButton("... the Slider...", textColor, Color.GRAY);
        label4.setWidth(ScreenConfig.screenWidth);
        label4.setHeight(100.0F);
        label4.setY(ScreenConfig.screenHeight - label4.getHeight());
        operations.add(label4);

        // The same 2.5-second out-and-back for the slider, toward the same RULE_CENTER target.
        Tween move2 = Tween.to(slider, 1, 1000.0F).ease(Quad.INOUT)
                .repeatYoyo(HINT_REPEATS, ANIMATION_SPEED_MS / 3).target(RULE_CENTER);
        operations.add(move2);
        IndexedOwner step6 = new IndexedOwner(this, ANIMATING);
        operations.add(step6);
        IndexedOwner step7 = new IndexedOwner(this, DISPLAYING);
        operations.add(step7);

        LabeledButton label5 = new LabeledButton("... and the Stator, that holds everything together.",
                textColor, Color.GRAY);
        label5.setWidth(ScreenConfig.screenWidth);
        label5.setHeight(100.0F);
        label5.setY(ScreenConfig.screenHeight - label5.getHeight());
        operations.add(label5);

        // No yoyo here, so the stator keeps the screenWidth / 2 target for the rest of the lesson
        // and afterwards, until a later lesson calls resetScales.
        Tween move3 = Tween.to(stator, 1, 1000.0F).ease(Quad.INOUT)
                .target(ScreenConfig.screenWidth / 2.0F);
        operations.add(move3);
        IndexedOwner step8 = new IndexedOwner(this, ANIMATING);
        operations.add(step8);
        IndexedOwner step9 = new IndexedOwner(this, DISPLAYING);
        operations.add(step9);

        // From here on each label uses the wrap box and is followed only by a DISPLAYING marker,
        // so there are no further moves.
        LabeledButton label6 = new LabeledButton(
                "The slider and the stator have ten lettered scales.  The scales are used to perform various math operations.",
                textColor, Color.GRAY);
        label6.setWidth(wrapWidth);
        label6.setHeight(wrapHeight);
        label6.setY(ScreenConfig.screenHeight - label6.getHeight());
        operations.add(label6);
        IndexedOwner step10 = new IndexedOwner(this, DISPLAYING);
        operations.add(step10);

        LabeledButton label7 = new LabeledButton("ST is used for small angle sine and tangent calculations.",
                textColor, Color.GRAY);
        label7.setWidth(wrapWidth);
        label7.setHeight(wrapHeight);
        label7.setY(ScreenConfig.screenHeight - label7.getHeight());
        operations.add(label7);
        IndexedOwner step11 = new IndexedOwner(this, DISPLAYING);
        operations.add(step11);

        LabeledButton label8 = new LabeledButton(
                "S and T are used for larger angle sine, cosine, tangent, and cotangent calculations.",
                textColor, Color.GRAY);
        label8.setWidth(wrapWidth);
        label8.setHeight(wrapHeight);
        label8.setY(ScreenConfig.screenHeight - label8.getHeight());
        operations.add(label8);
        IndexedOwner step12 = new IndexedOwner(this, DISPLAYING);
        operations.add(step12);

        LabeledButton label9 = new LabeledButton(
                "A is used with the D scale to determine squares and square roots.", textColor, Color.GRAY);
        label9.setWidth(wrapWidth);
        label9.setHeight(wrapHeight);
        label9.setY(ScreenConfig.screenHeight - label9.getHeight());
        operations.add(label9);

        IndexedOwner step13 = new IndexedOwner(this, DISPLAYING);
        operations.add(step13);

        LabeledButton label10 = new LabeledButton(
                "B is used with the C scale to determine squares and square roots.", textColor, Color.GRAY);
        label10.setWidth(wrapWidth);
        label10.setHeight(wrapHeight);
        label10.setY(ScreenConfig.screenHeight - label10.getHeight());
        operations.add(label10);
        IndexedOwner step14 = new IndexedOwner(this, DISPLAYING);
        operations.add(step14);

        LabeledButton label11 = new LabeledButton("CI is used to calculate reciprocal values.", textColor,
                Color.GRAY);
        label11.setWidth(wrapWidth);
        label11.setHeight(wrapHeight);
        label11.setY(ScreenConfig.screenHeight - label11.getHeight());
        operations.add(label11);

        IndexedOwner step15 = new IndexedOwner(this, DISPLAYING);
        operations.add(step15);

        LabeledButton label12 = new LabeledButton(
                "The C and D scales are used for performing multiplication and division.", textColor,
                Color.GRAY);
        label12.setWidth(wrapWidth);
        label12.setHeight(wrapHeight);
        label12.setY(ScreenConfig.screenHeight - label12.getHeight());
        operations.add(label12);
        IndexedOwner step16 = new IndexedOwner(this, DISPLAYING);
        operations.add(step16);

        LabeledButton label13 = new LabeledButton("The L scale is used for calculating base-10 logarithms.",
                textColor, Color.GRAY);
        label13.setWidth(wrapWidth);
        label13.setHeight(wrapHeight);
        label13.setY(ScreenConfig.screenHeight - label13.getHeight());
        operations.add(label13);
        IndexedOwner step17 = new IndexedOwner(this, DISPLAYING);
        operations.add(step17);

        LabeledButton label14 = new LabeledButton(
                "The K scale is used with the D scale for calculating cubes and cube roots.", textColor,
                Color.GRAY);
        label14.setWidth(wrapWidth);
        label14.setHeight(wrapHeight);
        label14.setY(ScreenConfig.screenHeight - label14.getHeight());
        operations.add(label14);
        IndexedOwner step18 = new IndexedOwner(this, DISPLAYING);
        operations.add(step18);
    }

    /**
     * A full trace of the queue: label1 and the four reset tweens start in one frame; the reader
     * waits about 0.5 s, then pauses. Each later label starts its tweens in its own frame, waits
     * up to 1.5 s and pauses again. After the last pause the loop runs off the end and resetInput
     * runs.
     */
    protected final void showMultiplyLesson() {
        operations.clear();
        queueIndex = 0;

        LabeledButton label1 = new LabeledButton("We will start with a simple example, multiplying 2 x 3.",
                textColor, Color.GRAY);
        label1.setWidth(ScreenConfig.screenWidth);
        label1.setHeight(100.0F);
        label1.setY(ScreenConfig.screenHeight - label1.getHeight());
        operations.add(label1);

        resetScales();

        IndexedOwner step1 = new IndexedOwner(this, ANIMATING);
        operations.add(step1);
        IndexedOwner step2 = new IndexedOwner(this, DISPLAYING);
        operations.add(step2);

        LabeledButton label2 = new LabeledButton(
                "We will be using the C and D scales for multiplication.", textColor, Color.GRAY);
        label2.setWidth(ScreenConfig.screenWidth);
        label2.setHeight(100.0F);
        label2.setY(ScreenConfig.screenHeight - label2.getHeight());
        operations.add(label2);
        IndexedOwner step3 = new IndexedOwner(this, DISPLAYING);
        operations.add(step3);

        LabeledButton label3 = new LabeledButton(
                "First, we set the index, or '1' value, of the C scale to 2 on the D scale.", textColor,
                Color.GRAY);
        label3.setWidth(ScreenConfig.screenWidth);
        label3.setHeight(100.0F);
        label3.setY(ScreenConfig.screenHeight - label3.getHeight());
        operations.add(label3);

        // The slider goes to 542 and the stator to -542 + screenWidth / 2, which is -142 on an
        // 800-wide screen.
        Tween move1 = Tween.to(slider, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(542.0F);
        operations.add(move1);
        Tween move2 = Tween.to(stator, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(-542.0F + ScreenConfig.screenWidth / 2.0F);
        operations.add(move2);

        IndexedOwner step4 = new IndexedOwner(this, ANIMATING);
        operations.add(step4);
        IndexedOwner step5 = new IndexedOwner(this, DISPLAYING);
        operations.add(step5);

        LabeledButton label4 = new LabeledButton(
                "Next, we set the cursor to 3 on the C scale...", textColor, Color.GRAY);
        label4.setWidth(ScreenConfig.screenWidth);
        label4.setHeight(100.0F);
        label4.setY(ScreenConfig.screenHeight - label4.getHeight());
        operations.add(label4);
        // 1452 - w/2 and -1401 + screenWidth / 2 sum to screenWidth / 2 + 51 - w/2, which is 421
        // for w 60 on an 800-wide screen.
        Tween move3 = Tween.to(cursor, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(1452.0F - cursor.getWidth() / 2.0F);
        operations.add(move3);
        Tween move4 = Tween.to(stator, 1, ANIMATION_SPEED_MS).ease(Quad.INOUT)
                .target(-1401.0F + ScreenConfig.screenWidth / 2.0F);
        operations.add(move4);

        IndexedOwner step6 = new IndexedOwner(this, ANIMATING);
        operations.add(step6);
        IndexedOwner step7 = new IndexedOwner(this, DISPLAYING);
        operations.add(step7);

        LabeledButton label5 = new LabeledButton(
                "Finally, we look at cursor on the D scale.  It's pointing to 6, our answer!", textColor,
                Color.GRAY);
        label5.setWidth(ScreenConfig.screenWidth);
        label5.setHeight(100.0F);
        label5.setY(ScreenConfig.screenHeight - label5.getHeight());
        operations.add(label5);
        IndexedOwner step8 = new IndexedOwner(this, DISPLAYING);
        operations.add(step8);

        LabeledButton label6 = new LabeledButton("Done!", textColor, Color.GRAY);
        label6.setWidth(ScreenConfig.screenWidth);
        label6.setHeight(100.0F);
        label6.setY(ScreenConfig.screenHeight - label6.getHeight());
        operations.add(label6);
        IndexedOwner step9 = new IndexedOwner(this, DISPLAYING);
        operations.add(step9);
    }

    @Override
    public final void render(float delta) {
        // Tween durations are in milliseconds, so the delta in seconds is scaled by 1000. A 60 fps
        // frame of 0.0167 s advances every tween by 16.7 ms, so a 500 ms reset takes about 30
        // frames.
        actions.update(1000.0F * delta);
        // Fling motion advances by the raw delta in seconds, independently of the tween manager.
        panListener.updateFling(delta);

        // All four stages act every frame, including the ones render does not draw this frame.
        rulerStage.act(delta);
        controlStage.act(delta);
        textStage.act(delta);
        // The clamps below run after the tweens and actors have updated, so a position changed
        // this frame is limited before drawing. For example, with screenWidth 800, a
        // Colors.halfScreenWidth of 400 and a 2000-wide stator, the stator x is held between -1600
        // and 400.
        demoStage.act(delta);

        //Limit scrolling so that it doesn't go beyond the edge.
        if (stator.getX() > ScreenConfig.screenWidth - Colors.halfScreenWidth)
            stator.setX(ScreenConfig.screenWidth - Colors.halfScreenWidth);
        else if (stator.getX() + stator.getWidth() < Colors.halfScreenWidth)
            stator.setX(Colors.halfScreenWidth - stator.getWidth());
        // Keeps 100 units of overlap at either end. With a 2000-wide stator and a 1900-wide
        // slider, the slider x is held between -1800 and 1900.
        if (slider.getX() > stator.getWidth() - 100.0F)
            slider.setX(stator.getWidth() - 100.0F);
        else if (slider.getX() + slider.getWidth() < 100.0F)
            slider.setX(100.0F - slider.getWidth());
        // Keeps the cursor's centre between 50 and the stator width minus 50. With a 2000-wide
        // stator and a 60-wide cursor, x is held between 20 and 1920.
        if (cursor.getX() > stator.getWidth() - 50.0F - cursor.getWidth() / 2.0F)
            cursor.setX(stator.getWidth() - 50.0F - cursor.getWidth() / 2.0F);
        else if (cursor.getX() < 50.0F - cursor.getWidth() / 2.0F)
            cursor.setX(50.0F - cursor.getWidth() / 2.0F);

        //figure out tutorial progression
        if (operations.size != 0) {
            // Labelled so that a marker or an unknown entry can leave the whole switch from inside
            // the while loop with one break.
            progression:
            switch (phase) {
                // Nothing is read while waiting. Once actions.size() returns 0, phase goes to
                // DISABLED and reading resumes on the next frame.
                case ANIMATING:
                    // actions.size() also counts the endless arrow-hint tweens. That is why skip
                    // and cancel kill every tween before the reader can reach another ANIMATING
                    // marker.
                    if (actions.size() == 0)
                        phase = DISABLED;
                    break;

                // Waits for a skip or a cancel; a skip takes priority when both flags are set.
                // Either way demoStage is cleared, which removes the current labels and the two
                // arrows.
                case DISPLAYING:
                    // The skip only ends the wait. The next frame's default branch reads the entry
                    // right after the DISPLAYING marker.
                    if (skipRequested) {
                        phase = DISABLED;
                        // Removes every label added since the last clear, together with the
                        // arrows, so the next label appears on its own.
                        demoStage.clear();
                        // Stops the endless arrow hint and any tween still running. Without this,
                        // actions.size() would never reach 0 and the next ANIMATING marker would
                        // wait forever.
                        actions.killAll();
                    } else if (cancelRequested) {
                        // A cancel drops the whole list, so the next frame finds operations
                        // empty.
                        resetInput();
                        // Clearing demoStage after resetInput removes the labels and arrows of the
                        // abandoned lesson, which resetInput leaves in place.
                        demoStage.clear();
                        actions.killAll();
                    } else {
                        // The first frame hintTimer drops below zero, it is pinned at 0 and the
                        // arrow entries are started with Tween.INFINITY where the welcome lesson
                        // passes HINT_REPEATS. At exactly 0 neither branch runs, so the hint starts
                        // once per pause.
                        if (hintTimer < 0.0F) {
                            hintTimer = 0.0F;
                            // Each arrow image yoyos endlessly with 750 ms legs and no delay
                            // between them, until a skip or a cancel kills it.
                            Tween.to(leftButton.getImage(), 5, ANIMATION_SPEED_MS / 2)
                                    .ease(Quad.INOUT).build().repeatYoyo(Tween.INFINITY, 0.0F).start(actions);
                            Tween.to(rightButton.getImage(), 5, ANIMATION_SPEED_MS / 2)
                                    .ease(Quad.INOUT).build().repeatYoyo(Tween.INFINITY, 0.0F).start(actions);
                        } else if (hintTimer > 0.0F)
                            hintTimer -= delta;
                    }
                    break;

                default:
                    // Reads entries until a marker, an unknown entry or the end of the list. For a
                    // label, four reset tweens and an ANIMATING marker, one frame adds the label,
                    // starts all four tweens and stops at the marker.
                    while (queueIndex < operations.size) {
                        // queueIndex advances before the entry is handled, so after a marker the
                        // next reading frame starts with the entry that follows it.
                        Object op = operations.get(queueIndex++);
                        // Tween entries are started and the loop goes on, so consecutive entries
                        // start in the same frame.
                        if (op instanceof Tween) {
                            ((Tween) op).start(actions);
                            continue;
                        }
                        if (op instanceof IndexedOwner) {
                            // The marker's index becomes the phase. For ANIMATING nothing else
                            // happens, and the next frame's switch starts waiting.
                            phase = ((IndexedOwner) op).index;
                            // Only a DISPLAYING marker needs setup; any other marker value simply
                            // becomes the phase.
                            if (phase == DISPLAYING) {
                                // Restarts the five-second hint countdown for this pause.
                                hintTimer = HINT_DELAY_SEC;
                                // The arrows are added again at every pause because the previous
                                // skip or cancel cleared them from demoStage.
                                demoStage.addActor(leftButton);
                                demoStage.addActor(rightButton);
                                // killAll stops tweens where they are without restoring their
                                // targets, so both image alphas are written back before each
                                // pause.
                                leftButton.getImage().getColor().a = BUTTON_ALPHA;
                                rightButton.getImage().getColor().a = BUTTON_ALPHA;
                                // A tap made before this pause, for example during the preceding
                                // animation, is dropped here so it cannot end this pause.
                                skipRequested = false;
                                cancelRequested = false;
                            }
                            break progression;
                        }
                        // Labels are added and reading continues. A label stays up until a skip or
                        // cancel clears demoStage, so it shows through the moves after it and the
                        // next pause.
                        if (op instanceof LabeledButton) {
                            // Only labels are shown; the cast works because LabeledButton entries
                            // are added as actors.
                            demoStage.addActor((Actor) op);
                        }
                        else {
                            // Any other kind of entry stops the lesson: the message goes to
                            // standard output and the queue is dropped.
                            System.out.println("Unhandled demo operation");
                            resetInput();
                            break progression;
                        }
                    }

                    // Reached only when the loop runs off the end without meeting a marker. The
                    // lesson is over, so the queue is emptied and input goes back to the
                    // multiplexer.
                    resetInput();
                    break;
            }

        } else if (Gdx.input.getInputProcessor() == demoStage)
            Gdx.input.setInputProcessor(inputMultiplexer);

        // Acts on the code copied at the end of the previous render call. Only 1 is handled: a new
        // MainMenuScreen is built and handed to the game.
        switch (screenCode) {
            case 1 :
                // render carries on and still draws this frame after the screen has been replaced.
                SlideRuleGame.getInstance().setScreen(new MainMenuScreen());
        }

        // Clears to opaque black, then draws the layers back to front: sprite cache, ruler, then
        // at most one overlay.
        GLCommon gl = Gdx.gl;
        gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The cache is drawn with the fixed HUD matrix, so what it holds does not follow the ruler
        // camera's movement or zoom.
        spriteCache.setProjectionMatrix(hudCamera.combined);
        spriteCache.begin();
        spriteCache.draw(0);
        spriteCache.end();
        // The ruler is always drawn; the overlay after it depends on which stage receives input.
        rulerStage.draw();
        // At most one of controlStage, textStage and demoStage is drawn, chosen by the current
        // input processor. With any other processor, none of them is drawn.
        if (Gdx.input.getInputProcessor() == inputMultiplexer)
            controlStage.draw();
        else if (Gdx.input.getInputProcessor() == textStage) {
            // Blending is switched on for the topic list before it draws.
            batch.enableBlending();
            textStage.draw();
        }
        else if (Gdx.input.getInputProcessor() == demoStage)
            demoStage.draw();

        // Copied last, so a request made before or during this call is acted on by the switch in
        // the next render call.
        screenCode = requestedCode;
    }

    /**
     * The stages keep the size given at construction; nothing here adapts them to a new window
     * size.
     */
    @Override
    public final void resize(int width, int height) {
    }

    /**
     * Input and stages are set up in the constructor, so showing the screen does nothing further.
     */
    @Override
    public final void show() {
    }

    @Override
    public final void hide() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void dispose() {
    }
}
