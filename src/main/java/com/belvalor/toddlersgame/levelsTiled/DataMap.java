/*
 * Root of a level file parsed by LoaderHelperTiled, with the same fields as DataLevel.
 */
package com.belvalor.toddlersgame.levelsTiled;

import com.badlogic.gdx.utils.OrderedMap;

import java.util.ArrayList;

public class DataMap {
    ArrayList<DataLayer> layers;
    ArrayList<DataTileset> tilesets;
    OrderedMap<String,String> properties;
}
