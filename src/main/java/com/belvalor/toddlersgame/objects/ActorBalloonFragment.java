/*
 * A small balloon piece, placed at a given point, that drifts a random distance while fading out
 * and then removes itself.
 */
package com.belvalor.toddlersgame.objects;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class ActorBalloonFragment extends ActorCustom {
    /**
     * Each fragment is a 20 by 20 square; DELTA caps the drift on each axis and TIME is the
     * shortest animation length.
     */
    private float SIZE = 20;
    private float DELTA = 80;
    private float TIME = 0.5f;

    public ActorBalloonFragment(Texture texture, Vector2 pos) {
        super(texture, 0);
        setPosition(pos.x,pos.y);
        setSize(SIZE,SIZE);
        createActions();
    }

    private void createActions() {
        float dx = MathUtils.random(-DELTA,DELTA);
        float dy = MathUtils.random(-DELTA,DELTA);
        // dt lies between 0.5 and 1.5 seconds and is shared by the move and the fade, so the piece
        // vanishes just as it stops; the sequence removes it only after both finish.
        float dt = MathUtils.random(TIME, 3*TIME);
        MoveByAction move = Actions.moveBy(dx, dy, dt);
        AlphaAction fade = Actions.fadeOut(dt);
        ParallelAction par = Actions.parallel();
        par.addAction(move);
        par.addAction(fade);
        SequenceAction seq = Actions.sequence();
        seq.addAction(par);
        seq.addAction(Actions.removeActor());
        addAction(seq);
    }
}
