package com.belvalor.toddlersgame.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Blink control, a target position and a check against a moved actor.
 */
public interface TargetActions {

    void startBlink();

    void stopBlink();

    Vector2 getTargetPos();

    boolean isTargetRiched(Actor movedActor);
}
