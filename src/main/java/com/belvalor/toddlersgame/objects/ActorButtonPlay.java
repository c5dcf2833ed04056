/*
 * A play button that, on click, logs its level name and fires a StartLevel event up the actor
 * tree.
 */
package com.belvalor.toddlersgame.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.belvalor.toddlersgame.objects.events.StartLevelListener;

public class ActorButtonPlay extends ActorCustom {
    private static final String TAG = "DEBUG:ActorButtonPlay";
    private String levelName;

    public ActorButtonPlay(Texture texture, int order) {
        super(texture, order);

        addListener(new ButtonClickListener());
    }

    class ButtonClickListener extends ClickListener {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            Gdx.app.log(TAG,"clicked "+levelName);
            // The event carries no level name; levelName is null until setLevelName runs and only
            // appears in the log.
            fire(new StartLevelListener.StartLevel());
        }
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
