/*
 * Root of a level file parsed by TiledLoader: layers, tilesets and level-wide properties.
 */
package com.belvalor.toddlersgame.levelsTiled;

import com.badlogic.gdx.utils.OrderedMap;

import java.util.ArrayList;

public class DataLevel {
    ArrayList<DataLayer> layers;
    ArrayList<DataTileset> tilesets;
    OrderedMap<String,String> properties;
}
