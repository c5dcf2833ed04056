/*
 * Source of level contents: loadFromFile fills it, then callers read the layers and the
 * tile-id-to-file-path map.
 */
package com.belvalor.toddlersgame.levelsLoader;

import com.badlogic.gdx.utils.OrderedSet;

import java.util.HashMap;

public interface LevelData {
    OrderedSet<LevelLayer> getLayers();
    HashMap<Integer, String> getTiles();
    void loadFromFile();
}
