/*
 * Plain mutable record of one item: ids, name, bounds, rotation, flips and order.
 */
package com.belvalor.toddlersgame;

public class ItemData {
    public int id;
    public int gid;
    public String name;
    public float x,y,w,h,rotation;
    public boolean flipX, flipY;
    public int order;
}
