/*
 * Makes an actor hop 20 units up over one second and fall back over one second, forever.
 */
package com.belvalor.toddlersgame.objects.BackgroundActive;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class ButtonsActiveJumping implements BackgroundActiveListener{
    private Actor actor;

    @Override
    public void initActions() {

        float distance = 20;
        float duration = 1;
        // pow2Out slows the rise near the top, and pow2In speeds up the fall, giving a bounce-like
        // arc.
        Interpolation i1 = Interpolation.pow2Out;
        Interpolation i2 = Interpolation.pow2In;

        SequenceAction sa = Actions.sequence();
        // Relative moves jump from wherever the actor stands, and the up and down moves cancel, so
        // the actor returns to its start before each repeat.
        sa.addAction(Actions.moveBy(0, distance, duration, i1));
        sa.addAction(Actions.moveBy(0, -distance, duration, i2));
        sa.addAction(Actions.run(new Runnable() {
            @Override
            public void run() {
                initActions();
            }
        }));

        actor.addAction(sa);
    }

    @Override
    public void setActor(Actor actor) {
        this.actor = actor;
    }
}
