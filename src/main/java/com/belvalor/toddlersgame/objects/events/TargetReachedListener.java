/*
 * Passes Achieved events, with their target actor, to the subclass's changed method; every other
 * event is ignored and returns false.
 */
package com.belvalor.toddlersgame.objects.events;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

public abstract class TargetReachedListener implements EventListener {

    public static class Achieved extends Event{

    }

    @Override
    public boolean handle(Event event) {
        if (!(event instanceof Achieved))
            return false;

        changed((Achieved) event, event.getTarget());
        // The event is left unhandled here, so it continues to other listeners.
        return false;
    }

    public abstract void changed (Achieved event, Actor actor);
}
