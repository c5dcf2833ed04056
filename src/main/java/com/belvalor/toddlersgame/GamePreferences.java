/*
 * Shared layout and timing constants: the virtual world size, the left panel's widths and appear
 * delays, item move durations, and a padding value.
 */
package com.belvalor.toddlersgame;

public class GamePreferences {
    public final static float WORLD_WIDTH = 1280;
    public static final float WORLD_HEIGHT = 960;
    public static final float WORLD_HEIGHT_MIN = 720;

    public static final float LEFT_PANEL_WIDTH = 200;
    public static final float LEFT_PANEL_ITEMS_MAX_WIDTH = 170;
    public static final float LEFT_PANEL_DELAY_BEFORE_APPEAR = 0.2f;
    public static final float LEFT_PANEL_TIME_TO_APPEAR = 0.5f;

    public static final float TIME_TO_START_POS = 0.05f;
    public static final float TIME_TO_CORRECT_POS = 0.1f;
    public static final float TIME_TO_BACK = 0.1f;

    /**
     * Unlike the other fields, PADDING is not final and can be reassigned.
     */
    public static float PADDING = 120;
}
