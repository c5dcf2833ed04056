/*
 * Stage that holds the left panel and tracks puzzle pieces as they are dragged. It registers
 * itself as a listener on its own root, so each DynamicActorEvent fired in this stage reaches
 * handle. Beginning a drag starts the piece's target blinking, and ending one stops it. A move
 * that reaches the target snaps the piece into place, takes it out of the panel queue, and then
 * shows the next pieces or declares a win. The panel texture belongs to this layer and is freed in
 * dispose.
 */
package com.belvalor.toddlersgame.objects.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.belvalor.toddlersgame.GamePreferences;
import com.belvalor.toddlersgame.objects.ActorLeftPanel;
import com.belvalor.toddlersgame.objects.ActorPazzle;
import com.belvalor.toddlersgame.objects.LeftPanelQueue;
import com.belvalor.toddlersgame.utils.ScreenStates;
import com.belvalor.toddlersgame.utils.SoundManager;

public class DynamicLayer extends Layer implements EventListener {

    private static final String TAG = "DEBUG:DynamicLayer";

    private ActorLeftPanel panel;
    private Texture panelTexture;
    private ScreenStates gameState;

    public DynamicLayer(String name, String modificator, Viewport viewport) {
        super(name, modificator, viewport, 1f);

        // Without this, the switch in doHandle would never run, because events fired in this stage
        // would not reach this object.
        addListener(this);

        panelTexture = new Texture(Gdx.files.internal("pazzles/shared/leftpanel.png"));
        panel = new ActorLeftPanel(panelTexture, 0);
        panel.setPosition(0, GamePreferences.PADDING);
        panel.setWidth(GamePreferences.LEFT_PANEL_WIDTH);
        panel.setHeight(GamePreferences.WORLD_HEIGHT_MIN);
        addActor(panel);
    }

    /**
     * Must be set before the last piece is placed, because actorMove calls win on it.
     */
    public void setGameStatesProxy(ScreenStates screenStates){
        this.gameState = screenStates;
    }

    public LeftPanelQueue getQueue(){
        return panel.getQueue();
    }

    public void hidePanel(){
        panel.hide();
    }

    @Override
    public void dispose() {
        super.dispose();
        // The panel texture is created by this layer, so it is freed here after the stage has been
        // disposed.
        panelTexture.dispose();
    }

    @Override
    public boolean handle(Event event) {
        if (!(event instanceof DynamicActorEvent))
            return false;

        return doHandle((DynamicActorEvent) event);
    }

    /**
     * Returns true only for a MOVE that reaches the target. BEGIN_MOVE and END_MOVE return false,
     * so those events stay unhandled.
     */
    public boolean doHandle(DynamicActorEvent dynamicActorEvent) {
        boolean handled = false;
        DynamicActorEvent.EventType eventType = dynamicActorEvent.getType();
        ActorPazzle actorPazzle = dynamicActorEvent.getTarget();

        switch (eventType){
            case BEGIN_MOVE:
                actorBeginMove(actorPazzle);
                break;
            case MOVE:
                handled = actorMove(actorPazzle);
                break;
            case END_MOVE:
                actorEndMove(actorPazzle);
                break;
        }

        return handled;
    }

    private void actorBeginMove(ActorPazzle actorPazzle) {
        actorPazzle.getListenerTargetActions().startBlink();
    }

    private void actorEndMove(ActorPazzle actorPazzle) {
        actorPazzle.getListenerTargetActions().stopBlink();
    }

    private boolean actorMove(ActorPazzle actorPazzle) {
        boolean handled = false;
        // Once the piece reaches its target, it glides to the exact target position, stops taking
        // touches, and stops blinking, so it cannot be dragged again.
        if (actorPazzle.getListenerTargetActions().isTargetRiched(actorPazzle)) {
            handled = true;

            Vector2 pos = actorPazzle.getListenerTargetActions().getTargetPos();
            actorPazzle.addAction(Actions.moveTo(pos.x, pos.y, GamePreferences.TIME_TO_CORRECT_POS));
            actorPazzle.setTouchable(Touchable.disabled);
            actorPazzle.getListenerTargetActions().stopBlink();
            SoundManager.playSound("drag_end");

            // The piece is removed from the queue first, so isEmpty reflects the piece that was
            // just placed.
            getQueue().removeActor(actorPazzle);
            if(getQueue().isEmpty()){
                // When the current group is used up, either the game ends with a win, the panel
                // hidden and a celebration sound, or the next group of pieces is shown.
                if(getQueue().isGameOver()){
                    gameState.win();
                    hidePanel();
                    SoundManager.playSound("celebration");
                } else
                    getQueue().showNextActors();
            }
        }
        return handled;
    }
}
