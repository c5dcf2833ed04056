/*
 * A side panel that hides by nudging right and then sliding left past its start; getQueue exposes
 * its LeftPanelQueue.
 */
package com.belvalor.toddlersgame.objects;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class ActorLeftPanel extends ActorCustom {
    private final float DURATION_RIGHT = 0.2f;
    private final float DURATION_LEFT = 1f;
    private LeftPanelQueue queue  = new LeftPanelQueue();

    public ActorLeftPanel(Texture texture, int order) {
        super(texture, order);
    }

    public void hide() {
        SequenceAction seq = Actions.sequence();
        seq.addAction(Actions.moveBy(getWidth()/10,0,DURATION_RIGHT, Interpolation.pow2Out));
        // For width 90, this moves +9 over 0.2 seconds and then -100 over 1 second, ending 91 left
        // of the start.
        seq.addAction(Actions.moveBy(-getWidth()-getWidth()/9,0,DURATION_LEFT, Interpolation.pow2In));
        addAction(seq);
    }

    public LeftPanelQueue getQueue() {
        return queue;
    }
}
