/*
 * Builds a stage that holds one image button drawn from its own back texture in the top right of
 * the world; a tap logs and calls whatever listener setListener stored last. The stage owns that
 * texture and frees it when disposed.
 */
package com.belvalor.toddlersgame.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.belvalor.toddlersgame.GamePreferences;

/**
 * Stage with the on-screen back button; a tap calls the same listener as the BACK key.
 */
public class BackButtonStage extends Stage {
    private static final String TAG = "DEBUG:BackButtonStage";
    private final Texture texture;
    private BackPressedProcessor.BackPressListener listener;

    public BackButtonStage(Viewport viewport) {
        super(viewport);
        texture = new Texture(Gdx.files.internal("pazzles/ui/back.png"));
        Image button = new Image(texture);
        // Top right of the part a 16:9 screen shows (world y 120 to 840).
        button.setBounds(GamePreferences.WORLD_WIDTH - 140, 840 - 100, 120, 80);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.app.log(TAG, "Back clicked");
                // The listener is null until setListener is called, so setListener must run before
                // the first tap can reach this line.
                listener.onBackPressed();
            }
        });
        addActor(button);
    }

    public void setListener(BackPressedProcessor.BackPressListener listener) {
        this.listener = listener;
    }

    @Override
    public void dispose() {
        super.dispose();
        // Stage.dispose does not free the textures its actors draw, so the texture this stage
        // loaded is released here.
        texture.dispose();
    }
}
