/*
 * Top-level libGDX game that captures the back key, loads sounds, requests an interstitial ad and
 * opens the menu screen when created. Screens call back through the ScreenSelector methods to
 * switch between menu and puzzle screens, and each switch builds a new screen object. Exiting goes
 * through the ad resolver, which may show an ad before quitting.
 */
package com.belvalor.toddlersgame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.belvalor.toddlersgame.screens.ScreenMenu;
import com.belvalor.toddlersgame.screens.ScreenPuzzles;
import com.belvalor.toddlersgame.screens.ScreenSelector;
import com.belvalor.toddlersgame.utils.SoundManager;

public class ToddlersGame extends Game implements ScreenSelector {
	private static final String TAG = "DEBUG:ToddlersGame";

    private AdMobActionResolver actionResolver;

    public ToddlersGame(AdMobActionResolver actionResolver) {
        this.actionResolver = actionResolver;
    }
	@Override
	public void create () {
        // Capturing back keeps the system from handling it, so screens can react to it themselves.
        Gdx.input.setCatchBackKey(true);
        SoundManager.init("pazzles/sound");
        Gdx.app.log(TAG, "sounds loaded");

        actionResolver.loadInterstitial();
        Gdx.app.log(TAG, "interstitial requested");
		selectScreenMenu();
	}

    @Override
	public void selectScreenMenu() {
        ScreenMenu screenMenu = new ScreenMenu(this);
        setScreen(screenMenu);
    }

    @Override
    public void selectScreenPazzles(int level) {
        ScreenPuzzles screenPuzzles = new ScreenPuzzles(this);
        // The level is set before setScreen, which calls show() on the new screen.
        screenPuzzles.setLevel(level);
        setScreen(screenPuzzles);
    }

    @Override
    public void exit() {
        actionResolver.showInterstitialAndExit();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }

    @Override
	public void dispose () {
        super.dispose();
        // Hands the back key back to the system once the game is torn down.
        Gdx.input.setCatchBackKey(false);
        SoundManager.dispose();
	}
}
