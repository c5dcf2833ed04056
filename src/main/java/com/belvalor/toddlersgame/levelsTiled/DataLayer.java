/*
 * Holds one layer parsed from level JSON: its objects, display settings and string properties.
 */
package com.belvalor.toddlersgame.levelsTiled;

import com.badlogic.gdx.utils.OrderedMap;

import java.util.ArrayList;

public class DataLayer {
    ArrayList<DataLayerObject> objects;
    String name;
    boolean visible;
    float opacity;
    OrderedMap<String,String> properties;
}
