/*
 * Mutable holder for one level layer; its objects set starts empty, never null, and keeps
 * insertion order.
 */
package com.belvalor.toddlersgame.levelsLoader;

import com.badlogic.gdx.utils.OrderedSet;

public class LevelLayer {
    public OrderedSet<LevelObject> objects;
    public String modificator;
    public boolean visible;
    public String name;
    public float opacity;

    public LevelLayer() {
        objects = new OrderedSet<LevelObject>();
    }
}
