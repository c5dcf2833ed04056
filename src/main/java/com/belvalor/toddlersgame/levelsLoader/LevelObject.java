/*
 * Plain mutable record of one level object: position, size, rotation, ids, flips, name and type.
 */
package com.belvalor.toddlersgame.levelsLoader;

public class LevelObject {
    public float x, y, w, h, rotation;
    public int id, gid;
    public boolean flipX, flipY;
    public String name, type;
}
