/*
 * Base class that only stores one actor for subclasses to use.
 */
package com.belvalor.toddlersgame.objects.BackgroundActive;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class BackgroundActiveCustom {

    protected final Actor actor;

    public BackgroundActiveCustom(Actor actor) {
        this.actor = actor;
    }

}
