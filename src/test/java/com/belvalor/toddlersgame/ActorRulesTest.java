/*
 * Plain JUnit checks, run without the Android host, of rules in LeftPanelQueue, ActorPazzleTarget,
 * ActorRotated and ScreenStates. Each test builds its objects directly, with null textures because
 * nothing is drawn, then asserts on scale, positions, visibility and state flags.
 */
package com.belvalor.toddlersgame;

import static com.belvalor.toddlersgame.GameHost.centre;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.belvalor.toddlersgame.objects.ActorPazzle;
import com.belvalor.toddlersgame.objects.ActorPazzleTarget;
import com.belvalor.toddlersgame.objects.ActorRotated;
import com.belvalor.toddlersgame.objects.LeftPanelQueue;
import com.belvalor.toddlersgame.utils.ScreenStates;

import org.junit.Test;

/**
 * The rules that dragging, batches and the win rest on.
 */
public class ActorRulesTest {

    private static ActorPazzle piece(float width, float height, float rotation) {
        // No texture: these pieces are never drawn in the tests.
        ActorPazzle piece = new ActorPazzle(null, 0, 0);
        piece.setSize(width, height);
        piece.setRotation(rotation);
        // Queued pieces wait hidden, as ActorsFactory leaves them.
        piece.setVisible(false);
        return piece;
    }

    @Test
    public void panelQueueScalesWidePiecesCentresThemAndCountsBatches() {
        LeftPanelQueue queue = new LeftPanelQueue();
        ActorPazzle wide = piece(340, 100, 0);
        ActorPazzle turned = piece(160, 80, 270);
        ActorPazzle[] pieces = {wide, piece(170, 170, 0), turned, piece(50, 50, 0), piece(60, 60, 0)};
        for (ActorPazzle piece : pieces) queue.addActor(piece);

        // The asserts expect at most four pieces shown at once, each scaled to fit 170 wide (340
        // gives 0.5, 170 gives 1), the first slot centred at (100, 210) and the third at (100,
        // 570), even when turned by 270 degrees.
        queue.showNextActors();
        assertEquals(0.5f, wide.getScaleX(), 0.001f);
        assertEquals(1f, pieces[1].getScaleX(), 0.001f);
        assertEquals(new Vector2(100, 210), centre(wide));
        assertTrue(centre(turned).epsilonEquals(100, 570, 0.01f));
        assertFalse(pieces[4].isVisible());

        // isEmpty turns true only once every shown piece is removed, while isGameOver stays false
        // because one piece is still queued.
        for (int i = 0; i < 3; i++) queue.removeActor(pieces[i]);
        assertFalse(queue.isEmpty());
        queue.removeActor(pieces[3]);
        assertTrue(queue.isEmpty());
        assertFalse(queue.isGameOver());

        // The next batch starts again at the first slot, and once its last piece goes the queue
        // reports game over.
        queue.showNextActors();
        assertTrue(pieces[4].isVisible());
        assertEquals(new Vector2(100, 210), centre(pieces[4]));
        queue.removeActor(pieces[4]);
        assertTrue(queue.isEmpty());
        assertTrue(queue.isGameOver());
    }

    @Test
    public void targetIsReachedOnlyWithinHalfItsWidth() {
        ActorPazzleTarget target = new ActorPazzleTarget(null, 1, 0);
        target.setBounds(300, 600, 120, 120);
        Actor moved = new Actor();
        // Offsets are between the two actors' positions: 59.9 across is under half the 120 width
        // and counts, while 60 down reaches the half and does not.
        moved.setPosition(300 + 59.9f, 600);
        assertTrue(target.isTargetRiched(moved));
        moved.setPosition(300, 600 - 60);
        assertFalse(target.isTargetRiched(moved));
    }

    @Test
    public void rotatedBoundsSpanTheTurnedCorners() {
        ActorRotated actor = new ActorRotated(null, 0);
        actor.setSize(100, 50);
        // At 90 degrees width and height swap; at 45 degrees each side of the box is (100 + 50)
        // times cos 45, that is 150 divided by the square root of 2, about 106.07.
        actor.setRotation(90);
        assertTrue(actor.getRotatedBounds().epsilonEquals(50, 100, 0.001f));
        actor.setRotation(45);
        float side = 150 / (float) Math.sqrt(2);
        assertTrue(actor.getRotatedBounds().epsilonEquals(side, side, 0.001f));
    }

    @Test
    public void balloonsStayDrawnButFrozenWhilePausedAfterWin() {
        // Before a win, pause neither draws balloons nor acts layers; after WIN, pause keeps
        // balloons drawn but stops their acting until returnPrevState restores WIN, and gotoMenu
        // turns true only after menu, which also stops balloon drawing.
        ScreenStates states = new ScreenStates();
        states.start();
        states.pause();
        assertFalse(states.drawBalloons());
        assertFalse(states.actLayers());
        states.returnPrevState();
        states.win();
        states.pause();
        assertTrue(states.drawBalloons());
        assertFalse(states.actBalloons());
        states.returnPrevState();
        assertTrue(states.actBalloons());
        assertFalse(states.gotoMenu());
        states.menu();
        assertTrue(states.gotoMenu());
        assertFalse(states.drawBalloons());
    }
}
