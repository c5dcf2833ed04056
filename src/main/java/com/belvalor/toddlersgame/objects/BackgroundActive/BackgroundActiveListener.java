/*
 * Contract for looping motion strategies: setActor binds the target actor, then initActions starts
 * its actions.
 */
package com.belvalor.toddlersgame.objects.BackgroundActive;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface BackgroundActiveListener {

    public void initActions();

    void setActor(Actor actor);
}
