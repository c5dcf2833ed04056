/*
 * Tracks the puzzle screen's current state and the one before it, and answers per-frame questions
 * about acting, drawing and leaving for the menu.
 */
package com.belvalor.toddlersgame.utils;

public class ScreenStates {

    public static enum States {
        INIT,
        GAME,
        PAUSE,
        WIN,
        MENU,
    }
    private States prevState = States.INIT;
    private States currentState = States.INIT;

    public void setState(States state) {
        prevState = currentState;
        currentState = state;
    }

    /**
     * Only currentState moves back and prevState stays as it was. For example, WIN then pause then
     * returnPrevState gives WIN again, with prevState also WIN.
     */
    public void returnPrevState() {
        currentState = prevState;
    }

    public States getCurrentState() {
        return currentState;
    }

    /**
     * This is also true while paused straight after a win, so the balloons stay visible under the
     * exit dialog.
     */
    public boolean drawBalloons () {
        return (currentState == States.WIN) || (currentState == States.PAUSE && prevState == States.WIN);
    }

    public boolean actBalloons () {
        return (currentState == States.WIN);
    }

    public boolean actLayers () {
        return (currentState != States.PAUSE);
    }

    public void start() {
        setState(States.GAME);
    }

    public void pause() {
        setState(States.PAUSE);
    }

    public void win() {
        setState(States.WIN);
    }

    public void menu() {
        setState(States.MENU);
    }

    public boolean gotoMenu() {
        return currentState == States.MENU;
    }
}
