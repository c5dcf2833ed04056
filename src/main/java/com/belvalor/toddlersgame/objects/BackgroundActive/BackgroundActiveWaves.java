/*
 * Rocks an actor about its origin by 10 degrees one way, back, 10 degrees the other way, back,
 * then repeats with a new random step time.
 */
package com.belvalor.toddlersgame.objects.BackgroundActive;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class BackgroundActiveWaves implements BackgroundActiveListener {

    private Actor actor;

    @Override
    public void initActions() {

        float angle = 10;
        // All four steps use this one duration, so a full swing cycle lasts 4–12 s.
        float duration = MathUtils.random(1f, 3f);

        SequenceAction seq = Actions.sequence();
        seq.addAction(Actions.rotateBy(angle, duration));
        // The four rotateBy steps sum to zero, so endless repeats never shift the resting angle.
        seq.addAction(Actions.rotateBy(-angle, duration));
        seq.addAction(Actions.rotateBy(-angle, duration));
        seq.addAction(Actions.rotateBy(angle, duration));
        // Re-entering initActions starts the next cycle with a fresh random duration.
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
