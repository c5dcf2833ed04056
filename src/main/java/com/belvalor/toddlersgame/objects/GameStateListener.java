/*
 * Callback through which objects request a switch to another ScreenStates.States value.
 */
package com.belvalor.toddlersgame.objects;

import com.belvalor.toddlersgame.utils.ScreenStates;

public interface GameStateListener {
    void changeState(ScreenStates.States state);
}
