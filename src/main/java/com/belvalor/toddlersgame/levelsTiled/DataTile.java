/*
 * One tileset entry; the loaders append image to a textures path.
 */
package com.belvalor.toddlersgame.levelsTiled;

public class DataTile {
    String image;
}
