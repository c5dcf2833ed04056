/*
 * Input processor that handles only key presses: BACK calls the listener given at construction and
 * is consumed, and every other key is passed on untouched.
 */
package com.belvalor.toddlersgame.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;

/**
 * Turns the Android BACK key into onBackPressed; all other input passes on.
 */
public class BackPressedProcessor extends InputAdapter {
    private static final String TAG = "DEBUG:BackPressedProcessor";
    private final BackPressListener listener;

    public interface BackPressListener {
        void onBackPressed();
    }

    public BackPressedProcessor(BackPressListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean keyDown(int keycode) {
        // Returning false lets an InputMultiplexer offer the key to its next processor.
        if (keycode != Input.Keys.BACK) return false;
        Gdx.app.log(TAG, "BACK key");
        listener.onBackPressed();
        return true;
    }
}
