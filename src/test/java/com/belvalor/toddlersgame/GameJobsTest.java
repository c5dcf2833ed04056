/*
 * End-to-end tests that start the game through GameHost before each test, then press keys, tap and
 * drag in world coordinates, reading private fields by reflection and counting SoundManager log
 * lines to see what happened. Helpers open a level by tapping its numbered menu button, place a
 * piece by dragging its centre onto its target's centre, and list the pieces still draggable in
 * the dynamic layer. Frame counts after inputs give actions time to run, each frame being 50 ms of
 * clock.
 */
package com.belvalor.toddlersgame;

import static com.belvalor.toddlersgame.GameHost.centre;
import static com.belvalor.toddlersgame.GameHost.field;
import static com.belvalor.toddlersgame.GameHost.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.utils.OrderedSet;
import com.belvalor.toddlersgame.objects.ActorBalloon;
import com.belvalor.toddlersgame.objects.ActorLeftPanel;
import com.belvalor.toddlersgame.objects.ActorPazzle;
import com.belvalor.toddlersgame.objects.ActorPazzleTarget;
import com.belvalor.toddlersgame.objects.stages.DynamicLayer;
import com.belvalor.toddlersgame.objects.stages.Layer;
import com.belvalor.toddlersgame.objects.stages.StageBalloons;
import com.belvalor.toddlersgame.screens.ScreenMenu;
import com.belvalor.toddlersgame.screens.ScreenPuzzles;
import com.belvalor.toddlersgame.utils.BackDialog;
import com.belvalor.toddlersgame.utils.ScreenStates;
import com.belvalor.toddlersgame.utils.SoundManager;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * One test a job of the game, driven through AndroidLauncher as a device would.
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    /**
     * Tag under which the asserts count exact "playSound <key>" messages.
     */
    private static final String SOUND = "DEBUG:SoundManager";
    private GameHost host;

    @Before
    public void start() {
        // Each test gets a new launcher, so each one starts on the menu screen.
        host = new GameHost();
    }

    @Test
    public void startLoadsSoundsRequestsAdAndShowsMenu() {
        HashMap<String, ?> sounds = field(SoundManager.getInstance(), "sounds");
        HashMap<String, ?> musics = field(SoundManager.getInstance(), "musics");
        // Eight sounds and two musics are expected loaded by the time the menu shows; the ad stub
        // reports loaded as soon as loadAd runs, so the launcher must have requested one.
        assertEquals(8, sounds.size());
        assertEquals(2, musics.size());
        assertTrue(((InterstitialAd) field(host.launcher, "interstitialAd")).isLoaded());
        assertTrue(host.screen() instanceof ScreenMenu);
    }

    @Test
    public void menuBuildsItsLayersAndPlaysMusic() {
        // Layer 0 is expected static, layer 1 to hold a wave that turns about its centre, and
        // layer 2 two buttons that move; ten frames, 500 ms of clock, must change both.
        List<Layer> layers = layers(host.screen());
        assertEquals("static", layers.get(0).modificator);
        Actor wave = layers.get(1).getActors().first();
        Actor button = layers.get(2).getActors().first();
        float buttonY = button.getY();
        host.frames(10);
        assertNotEquals(0, wave.getRotation(), 0.01f);
        assertEquals(wave.getWidth() / 2, wave.getOriginX(), 0.01f);
        assertNotEquals(buttonY, button.getY(), 0.01f);
        assertEquals(2, layers.get(2).getActors().size);
        assertTrue(music("menu_background").isPlaying());
    }

    @Test
    public void startButtonOpensItsLevel() {
        openLevel(2);
        assertTrue(host.screen() instanceof ScreenPuzzles);
        // The screen keeps the level's path with its number zero-padded to two digits.
        assertEquals("pazzles/levels/level02.json", field(host.screen(), "levelPath"));
        assertEquals(1, logged(SOUND, "playSound button_click"));
    }

    @Test
    public void levelSkipsHiddenAndIgnoredLayersAndShowsFirstBatch() {
        openLevel(1);
        List<String> names = new ArrayList<>();
        for (Layer layer : layers(host.screen())) names.add(layer.name);
        // Any other layer of level 1 is expected left out, and four pieces shown; the level music
        // replaces the menu music.
        assertEquals(List.of("background", "clouds", "sun", "pieces"), names);
        assertEquals(4, shownPieces().size());
        assertTrue(music("background").isPlaying());
        assertFalse(music("menu_background").isPlaying());
    }

    @Test
    public void draggedPieceGoesBackOrSnapsToItsTarget() {
        openLevel(1);
        ActorPazzle piece = shownPieces().get(0);
        ActorPazzleTarget target = (ActorPazzleTarget) piece.getListenerTargetActions();
        float startX = piece.getX(), startY = piece.getY();

        // (100, 210) is the first panel slot's centre, as ActorRulesTest expects; touching it
        // starts actions on the target, and dropping at (700, 300), away from the target, returns
        // the piece with drag_cancel.
        host.touch(MotionEvent.ACTION_DOWN, 100, 210);
        assertTrue(target.hasActions());
        host.touch(MotionEvent.ACTION_MOVE, 700, 300);
        host.touch(MotionEvent.ACTION_UP, 700, 300);
        host.frames(2);
        assertEquals(startX, piece.getX(), 0.01f);
        assertEquals(startY, piece.getY(), 0.01f);
        assertEquals(1, logged(SOUND, "playSound drag_begin"));
        assertEquals(1, logged(SOUND, "playSound drag_cancel"));

        // A drop on the target's centre snaps the piece to the target's position and disables its
        // touch.
        place(piece);
        assertEquals(target.getX(), piece.getX(), 0.01f);
        assertEquals(target.getY(), piece.getY(), 0.01f);
        assertEquals(Touchable.disabled, piece.getTouchable());
        assertEquals(1, logged(SOUND, "playSound drag_end"));
        assertEquals(1, logged(SOUND, "playSound drag_cancel"));
        // Dragging the placed piece again starts nothing: drag_begin stays at two, from the
        // cancelled drag and the first placement.
        place(piece);
        assertEquals(2, logged(SOUND, "playSound drag_begin"));
    }

    @Test
    public void placedBatchBringsNextThenTheLastPieceWins() {
        openLevel(1);
        List<ActorPazzle> first = shownPieces();
        for (ActorPazzle piece : first) place(piece);
        List<ActorPazzle> next = shownPieces();
        next.removeAll(first);
        // After the first four are placed exactly one more piece appears and the state stays GAME;
        // placing it and 30 frames, 1.5 s, are expected to give WIN, the panel slid fully past the
        // left edge, one celebration sound and balloons drawn.
        assertEquals(1, next.size());
        ScreenStates state = field(host.screen(), "gameState");
        assertEquals(ScreenStates.States.GAME, state.getCurrentState());

        ActorLeftPanel panel = field(dynamicLayer(), "panel");
        place(next.get(0));
        host.frames(30);
        assertEquals(ScreenStates.States.WIN, state.getCurrentState());
        assertTrue(panel.getX() + panel.getWidth() < 0);
        assertEquals(1, logged(SOUND, "playSound celebration"));
        assertTrue(state.drawBalloons());
    }

    @Test
    public void tenPoppedBalloonsReturnToMenu() {
        openLevel(1);
        winLevel();
        StageBalloons balloons = field(host.screen(), "balloons");
        // Up to 400 frames, one balloon tapped per frame once its centre is between y 50 and 900
        // so the tap lands on screen; the loop stops when the menu returns, expected after exactly
        // ten pops.
        for (int i = 0; i < 400 && host.screen() instanceof ScreenPuzzles; i++) {
            host.frames(1);
            for (Actor actor : balloons.getActors()) {
                float centreY = actor.getY() + actor.getHeight() / 2;
                if (actor instanceof ActorBalloon && centreY > 50 && centreY < 900) {
                    host.tap(actor);
                    break;
                }
            }
        }
        assertEquals(10, logged(SOUND, "playSound balloon_pop"));
        assertTrue(host.screen() instanceof ScreenMenu);
    }

    @Test
    public void backInLevelPausesAndAsks() {
        openLevel(1);
        ScreenStates state = field(host.screen(), "gameState");
        BackDialog dialog = field(host.screen(), "backDialog");
        host.key(KeyEvent.KEYCODE_BACK);
        assertEquals(ScreenStates.States.PAUSE, state.getCurrentState());
        assertTrue(dialog.isVisible());
        // Index 1 is No, which resumes GAME and hides the dialog.
        host.tap(dialogButton(dialog, 1));
        assertEquals(ScreenStates.States.GAME, state.getCurrentState());
        assertFalse(dialog.isVisible());

        // With a 1280-wide world, as GameHost sets it, (1200, 780) is the centre of the back
        // button's box, x 1140 to 1260 and y 740 to 820, so the tap opens the dialog like the key
        // does.
        host.tap(1200, 780);
        assertTrue(dialog.isVisible());
        host.tap(dialogButton(dialog, 0));
        host.frames(1);
        assertTrue(host.screen() instanceof ScreenMenu);
    }

    @Test
    public void backInMenuAsksThenExitsThroughTheAd() {
        BackDialog dialog = field(host.screen(), "backDialog");
        InputProcessor menuInput = Gdx.input.getInputProcessor();
        host.key(KeyEvent.KEYCODE_BACK);
        assertTrue(dialog.isVisible());
        // While the dialog shows it takes all input, and No hands input back to the menu's own
        // processor.
        assertSame(dialog, Gdx.input.getInputProcessor());
        host.tap(dialogButton(dialog, 1));
        assertFalse(dialog.isVisible());
        assertSame(menuInput, Gdx.input.getInputProcessor());
        assertFalse(host.launcher.isFinishing());

        host.tap(1200, 780);
        host.tap(dialogButton(dialog, 0));
        // Yes shows the ad, which the stub closes at once and marks unloaded; the finish shows
        // only after the main looper has run.
        assertFalse(((InterstitialAd) field(host.launcher, "interstitialAd")).isLoaded());
        ShadowLooper.idleMainLooper();
        assertTrue(host.launcher.isFinishing());
    }

    @Test
    public void exitWithNoAdLoadedEndsAtOnce() throws Exception {
        // An ad whose request has not been answered yet.
        Field ad = AndroidLauncher.class.getDeclaredField("interstitialAd");
        ad.setAccessible(true);
        // A fresh InterstitialAd never had loadAd called, so isLoaded is false and Yes must finish
        // without showing it.
        ad.set(host.launcher, new InterstitialAd(host.launcher));
        BackDialog dialog = field(host.screen(), "backDialog");
        host.key(KeyEvent.KEYCODE_BACK);
        host.tap(dialogButton(dialog, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(host.launcher.isFinishing());
    }

    private void openLevel(int level) {
        // Layer 2 buttons are named by level number; 20 frames, one second of clock, pass before
        // the caller inspects the level.
        Actor button = layers(host.screen()).get(2).getRoot().findActor(String.valueOf(level));
        host.tap(button);
        host.frames(20);
    }

    /** Drags the piece from its centre to its target's centre. */
    private void place(ActorPazzle piece) {
        Vector2 from = centre(piece);
        // centre gives stage coordinates, which host.drag takes as world coordinates.
        Vector2 to = centre((Actor) piece.getListenerTargetActions());
        host.drag(from.x, from.y, to.x, to.y);
    }

    private void winLevel() {
        // Loops until no draggable piece remains, so batches shown after each placement are placed
        // too; two more frames follow the last drop.
        while (!shownPieces().isEmpty()) {
            for (ActorPazzle piece : shownPieces()) place(piece);
        }
        host.frames(2);
    }

    private DynamicLayer dynamicLayer() {
        return field(host.screen(), "stageDynamicActors");
    }

    /** Pieces in the panel that can still be dragged. */
    private List<ActorPazzle> shownPieces() {
        List<ActorPazzle> pieces = new ArrayList<>();
        for (Actor actor : dynamicLayer().getActors()) {
            // Placed pieces stay in the layer but take no touch, and queued ones are hidden, so
            // both are left out.
            if (actor instanceof ActorPazzle && actor.isVisible() && actor.isTouchable()) pieces.add((ActorPazzle) actor);
        }
        return pieces;
    }

    private static List<Layer> layers(Object screen) {
        OrderedSet<Layer> layers = field(screen, "layers");
        // An OrderedSet keeps the order the screen added its layers in, which the index lookups
        // depend on.
        return Arrays.asList(layers.orderedItems().toArray(Layer.class));
    }

    private static Music music(String key) {
        HashMap<String, Music> musics = field(SoundManager.getInstance(), "musics");
        return musics.get(key);
    }

    /** The dialog's Yes (0) or No (1) button. */
    private static ImageButton dialogButton(BackDialog dialog, int index) {
        List<ImageButton> buttons = new ArrayList<>();
        // Yes and No are taken as the ImageButtons among the children of the dialog's first actor,
        // in child order.
        for (Actor actor : ((Group) dialog.getActors().first()).getChildren()) {
            if (actor instanceof ImageButton) buttons.add((ImageButton) actor);
        }
        return buttons.get(index);
    }
}
