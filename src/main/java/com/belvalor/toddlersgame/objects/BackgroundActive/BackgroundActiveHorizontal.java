/*
 * Moves an actor right past the world's right edge, snaps it just off the left edge, and repeats
 * forever; a full-width trip takes 20–30 s.
 */
package com.belvalor.toddlersgame.objects.BackgroundActive;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.belvalor.toddlersgame.GamePreferences;

public class BackgroundActiveHorizontal implements BackgroundActiveListener {

    private static final String TAG = "DEBUG:BackgroundActiveHorizon";

    private Actor actor;

    @Override
    public void initActions() {

        // One unit beyond the width, so the actor's left edge ends off screen and the actor is
        // fully hidden.
        float edgeX = GamePreferences.WORLD_WIDTH + 1;
        // Time is proportional to the distance left: starting at x = 0 the trip lasts the full
        // random 20–30 s, and starting at edgeX / 2 it lasts half that.
        float duration = (edgeX - actor.getX()) / edgeX * MathUtils.random(20f, 30f);

        SequenceAction seq = Actions.sequence();
        seq.addAction(Actions.moveTo(edgeX, actor.getY(), duration));
        seq.addAction(Actions.moveTo(-actor.getWidth(), actor.getY()));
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

    /**
     * Puts the actor one unit further left than its own width, entirely off the left edge; running
     * actions are not touched.
     */
    public void resetPos(){
        actor.setX(-actor.getWidth() - 1);
    }
}
