/*
 * Stage that also keeps the layer's name, modificator, and opacity from the level data; all three
 * are fixed once it is constructed.
 */
package com.belvalor.toddlersgame.objects.stages;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Layer extends Stage {
    public final String name, modificator;
    public final float opacity;

    public Layer(String name, String modificator, Viewport viewport, float opacity) {
        super(viewport);
        this.name = name;
        this.modificator = modificator;
        this.opacity = opacity;
    }
}
