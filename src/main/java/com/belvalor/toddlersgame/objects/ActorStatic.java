package com.belvalor.toddlersgame.objects;

import com.badlogic.gdx.graphics.Texture;

/**
 * Plain picture with no behaviour.
 */
public class ActorStatic extends ActorCustom {
    public ActorStatic(Texture texture, int order) {
        super(texture, order);
    }
}
