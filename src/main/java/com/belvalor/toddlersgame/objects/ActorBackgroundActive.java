/*
 * A plain textured actor with a draw order, adding nothing to ActorCustom.
 */
package com.belvalor.toddlersgame.objects;

import com.badlogic.gdx.graphics.Texture;

public class ActorBackgroundActive extends ActorCustom {
    public ActorBackgroundActive(Texture texture, int order) {
        super(texture, order);
    }

}
