/*
 * Lets screens request the puzzles screen, the menu, or exit.
 */
package com.belvalor.toddlersgame.screens;

public interface ScreenSelector {
	abstract void selectScreenPazzles(int levelNumber);
	abstract void selectScreenMenu();
	abstract void exit();
}
