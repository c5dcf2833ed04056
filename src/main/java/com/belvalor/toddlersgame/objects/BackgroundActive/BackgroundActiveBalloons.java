/*
 * Moves an actor up to the top of the world, snaps it just below the bottom, and repeats forever
 * with a new random speed on each trip.
 */
package com.belvalor.toddlersgame.objects.BackgroundActive;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.belvalor.toddlersgame.GamePreferences;

public class BackgroundActiveBalloons implements BackgroundActiveListener {

    /**
     * setActor must be called before initActions, which dereferences this field.
     */
    private Actor actor;

    @Override
    public void initActions() {

        float edgeY = GamePreferences.WORLD_HEIGHT;
        // Duration scales with the distance left, so speed stays in one range: from y = 0 the trip
        // takes 5–10 s, from halfway 2.5–5 s.
        float duration = (edgeY - actor.getY()) / edgeY * MathUtils.random(5f, 10f);

        SequenceAction seq = Actions.sequence();
        seq.addAction(Actions.moveTo(actor.getX(), edgeY, duration));
        // Instant jump to one actor height below zero, fully out of view, before the next trip.
        seq.addAction(Actions.moveTo(actor.getX(), -actor.getHeight()));
        // Calling initActions again queues a fresh sequence with a new random duration, which
        // makes the loop endless.
        seq.addAction(Actions.run(new Runnable() {
            @Override
            public void run() {
                initActions();
            }
        }));
        actor.addAction(seq);
    }

    @Override
    public void setActor(Actor actor) {
        this.actor = actor;
    }
}
