/*
 * Passes StartLevel events, with the actor they target, to the subclass's changed method; any
 * other event type is ignored and returns false.
 */
package com.belvalor.toddlersgame.objects.events;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

public abstract class StartLevelListener implements EventListener {

    public static class StartLevel extends Event{}

    @Override
    public boolean handle(Event event) {
        if (!(event instanceof StartLevel))
            return false;

        changed((StartLevel) event, event.getTarget());
        // Returning false keeps the event unhandled by this listener, so it continues on.
        return false;
    }

    public abstract void changed (StartLevel event, Actor actor);
}
