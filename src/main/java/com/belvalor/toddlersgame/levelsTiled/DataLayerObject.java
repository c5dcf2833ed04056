/*
 * Holds one object parsed from level JSON; the loaders set the flip flags from gid bits.
 */
package com.belvalor.toddlersgame.levelsTiled;

public class DataLayerObject {
    String name;
    String type;
    int x;
    int y;
    int width;
    int height;
    boolean visible;
    int id;
    int gid;
    int rotation;
    boolean flipHorizontal;
    boolean flipVertical;
}
