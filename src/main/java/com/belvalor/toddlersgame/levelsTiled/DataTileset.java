/*
 * Tiles keyed by tile number written as a string, which the loaders parse as an integer.
 */
package com.belvalor.toddlersgame.levelsTiled;

import com.badlogic.gdx.utils.OrderedMap;

public class DataTileset {
    OrderedMap<String, DataTile> tiles;
}
