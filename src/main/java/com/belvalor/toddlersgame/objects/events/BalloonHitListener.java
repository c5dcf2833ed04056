/*
 * Reacts only to Boom events, which carry the position where a hit started, and passes each one
 * with its target actor to the subclass's changed method.
 */
package com.belvalor.toddlersgame.objects.events;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

public abstract class BalloonHitListener implements EventListener {
    public static class Boom extends Event{
        private final Vector2 startPos;
        public Boom(Vector2 startPos){
            this.startPos = startPos;
        }

        public Vector2 getStartPos() {
            return startPos;
        }
    }

    @Override
    public boolean handle(Event event) {
        if (!(event instanceof Boom))
            return false;

        changed((Boom) event, event.getTarget());
        // Returns false even after calling changed, so the event is never marked handled by this
        // listener and later listeners still receive it.
        return false;
    }

    public abstract void changed (Boom event, Actor actor);
}
