/*
 * A puzzle piece that one pointer at a time can drag. A touch brings it to front, animates it
 * under the finger at full scale, and fires BEGIN_MOVE; each drag step moves it and fires MOVE. A
 * release sends it back to its start position and scale and fires END_MOVE. If a MOVE comes back
 * handled, the piece stops following that pointer, so the release no longer returns it.
 */
package com.belvalor.toddlersgame.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.belvalor.toddlersgame.GamePreferences;
import com.belvalor.toddlersgame.objects.stages.DynamicActorEvent;
import com.belvalor.toddlersgame.utils.SoundManager;

public class ActorPazzle extends ActorCustom {
    private static final String TAG = "DEBUG:ActorPazzle";
    private final int id;
    /**
     * Return point for a cancelled drag; it stays 0,0 until setStartPosition is called.
     */
    private float startX;
    private float startY;
    private float startScale;
    /**
     * Index of the pointer that owns the drag, or -1 when no drag is active.
     */
    private int dragging = -1;
    private TargetActions listenerTargetActions;

    public ActorPazzle(Texture texture, int id, int order) {
        super(texture, order);
        this.id = id;
        addListener(new ItemInputListener());
    }

    public void setStartPosition(float x, float y) {
        startX = x;
        startY = y;
    }

    public void setStartScale(float startScale) {
        this.startScale = startScale;
        // Applies the scale at once, not only on return.
        setScale(startScale, startScale);
    }

    public void setTarget(TargetActions listenerTargetActions) {
        this.listenerTargetActions = listenerTargetActions;
    }

    public int getId() {
        return id;
    }

    public TargetActions getListenerTargetActions() {
        return listenerTargetActions;
    }

    class ItemInputListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            Gdx.app.log(TAG,"touchDown: "+pointer);
            // A piece that another finger drags ignores this one.
            if(dragging != -1 && dragging != pointer) return false;
            toFront();
            dragging = pointer;
            // The touch point is shifted by half the size divided by the current scale; for width
            // 100 at scale 0.5, a touch at x 30 gives local x -70.
            Vector2 stageCoords = localToStageCoordinates(new Vector2(x-getWidth()/getScaleX()/2,y-getHeight()/getScaleY()/2));
            addAction(Actions.moveTo(stageCoords.x,stageCoords.y,GamePreferences.TIME_TO_START_POS));
            addAction(Actions.scaleTo(1f,1f,GamePreferences.TIME_TO_START_POS));
            SoundManager.playSound("drag_begin");
            fire(new DynamicActorEvent(DynamicActorEvent.EventType.BEGIN_MOVE));
            // Returning true keeps this listener receiving touchDragged and touchUp for the
            // pointer.
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            Gdx.app.log(TAG,"touchUp: "+pointer);
            if(dragging == pointer) {
                addAction(Actions.moveTo(startX, startY, GamePreferences.TIME_TO_BACK));
                addAction(Actions.scaleTo(startScale,startScale,GamePreferences.TIME_TO_BACK));
                SoundManager.playSound("drag_cancel");
                fire(new DynamicActorEvent(DynamicActorEvent.EventType.END_MOVE));
                dragging = -1;
            }
        }

        @Override
        public void touchDragged(InputEvent event, float x, float y, int pointer) {
            if(dragging == pointer) {
                Vector2 stageCoords = localToStageCoordinates(new Vector2(x-getWidth()/2,y-getHeight()/2));
                setPosition(stageCoords.x,stageCoords.y);
                DynamicActorEvent dynamicActorEvent = new DynamicActorEvent(DynamicActorEvent.EventType.MOVE);
                fire(dynamicActorEvent);
                // A handled MOVE ends the drag; touchUp then skips the return and END_MOVE because
                // dragging is already -1.
                if(dynamicActorEvent.isHandled()) {
                    dragging = -1;
                }
            }
        }
    }
}
