package com.belvalor.toddlersgame.objects.stages;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.belvalor.toddlersgame.objects.ActorPazzle;

/**
 * Fired by a dragged ActorPazzle and handled by its DynamicLayer.
 */
public class DynamicActorEvent extends Event {
    public enum EventType { BEGIN_MOVE, MOVE, END_MOVE }

    private final EventType type;

    public DynamicActorEvent(EventType type) {
        this.type = type;
    }

    public EventType getType() {
        return type;
    }

    @Override
    public ActorPazzle getTarget() {
        // Only ActorPazzle fires this event.
        return (ActorPazzle) super.getTarget();
    }
}
