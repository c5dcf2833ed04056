/*
 * A balloon that pops when touched: it fires a Boom event carrying its centre point and then
 * removes itself.
 */
package com.belvalor.toddlersgame.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.belvalor.toddlersgame.objects.events.BalloonHitListener;

public class ActorBalloon extends ActorCustom {
    private static final String TAG = "DEBUG:ActorBalloon";

    public ActorBalloon(Texture texture) {
        super(texture, 0);
        addListener(new TouchListener());
    }

    public void boom() {
        // The centre is the bottom-left corner plus half the size. Removal is queued as an action,
        // so the actor stays attached while the event is fired and leaves on a later act.
        fire(new BalloonHitListener.Boom(new Vector2(getX()+getWidth()/2,getY()+getHeight()/2)));
        addAction(Actions.removeActor());
    }

    private class TouchListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            Gdx.app.log(TAG,"Balloon touched");
            boom();
            return false;  // это чтобы событие о нажатии шарика распространялось по
                          // остальным акторам.
        }
    }

}
