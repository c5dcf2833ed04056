/*
 * An invisible, untouchable target for a piece: it blinks on demand and reports whether an actor
 * has come close enough.
 */
package com.belvalor.toddlersgame.objects;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class ActorPazzleTarget extends ActorCustom implements TargetActions {
    private static final String TAG = "DEBUG:ActorPazzleTarget";
    private final int id;
    // вспыхивание
    private final float alphaLo = 0;
    private final float alphaHi = 0.7f;
    private final float alphaDuration = 0.3f;
    private Action actionBlinking;

    public ActorPazzleTarget(Texture texture, int id, int order) {
        super(texture, order);
        this.id = id;
        // Touches pass through to actors beneath, and alpha 0 hides the target until blinking
        // starts.
        setTouchable(Touchable.disabled);
        getColor().a = 0;
    }

    public int getId() {
        return id;
    }

    @Override
    public void startBlink() {
        SequenceAction sequenceAction = Actions.sequence(Actions.alpha(alphaLo,alphaDuration),
                Actions.alpha(alphaHi,alphaDuration));
        // Each cycle fades to 0 and back up to 0.7, taking 0.3 seconds per step, and repeats until
        // stopBlink.
        actionBlinking = Actions.forever(sequenceAction);
        addAction(actionBlinking);
    }

    @Override
    public void stopBlink() {
        removeAction(actionBlinking);
        addAction(Actions.alpha(0,0.3f));
        actionBlinking = null;
    }

    @Override
    public boolean isTargetRiched(Actor actor) {
        Vector2 posA = new Vector2(actor.getX(),actor.getY());
        float dst = posA.dst(getX(),getY());
        // Compares bottom-left corners: with width 100, an actor whose corner is less than 50
        // units from this one counts as reached.
        return dst < getWidth()/2;
    }

    @Override
    public Vector2 getTargetPos() {
        // Returns a new vector on each call, so changing it does not move the target.
        return new Vector2(getX(),getY());
    }
}
