/*
 * Names the two screen kinds, menu and puzzles, as constants.
 */
package com.belvalor.toddlersgame.screens;

public class Screens {

	public static enum List {
		MENU, PAZZLES,;
	}

}
