/*
 * Holds the puzzle pieces still to be placed, in insertion order, and lays out up to MAX_COUNT of
 * them in a column of cells on the left panel. showNextActors fades the first batch in one after
 * another and records how many cells are filled. removeActor drops a piece and frees a cell.
 * isEmpty then reports when the shown batch is used up, while isGameOver reports when no pieces
 * remain at all.
 */
package com.belvalor.toddlersgame.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.belvalor.toddlersgame.GamePreferences;

import java.util.ArrayList;
import java.util.List;

public class LeftPanelQueue {

    public static int MAX_COUNT = 4;

    private List<ActorPazzle> list = new ArrayList<ActorPazzle>();
    /**
     * Cells filled by the last showNextActors call, decreased on each removal; this counter is
     * separate from the list size.
     */
    private int usedCells;

    public void addActor(ActorPazzle actor){
        list.add(actor);
    }

    /**
     * The counter drops whether or not the actor was in the list, so only shown pieces should be
     * removed.
     */
    public void removeActor(ActorPazzle actor){
        list.remove(actor);
        usedCells--;
    }

    public boolean isEmpty(){
        return usedCells == 0;
    }

    public boolean isGameOver(){
        return list.size() == 0;
    }

    public void showNextActors(){
        // Cells split the minimum world height evenly, and startY is the first cell's centre above
        // the padding; a height of 400 gives 100-unit cells centred at PADDING + 50, + 150 and so
        // on.
        final float cellHeight = GamePreferences.WORLD_HEIGHT_MIN / MAX_COUNT;
        float startY = GamePreferences.PADDING + cellHeight / 2;
        int count = Math.min(MAX_COUNT, list.size());
        for (int i = 0; i < count; i++){
            ActorPazzle actor = list.get(i);

            // Pieces wider than the panel limit are scaled down to fit it; narrower pieces keep
            // scale 1.
            if (actor.getWidth() > GamePreferences.LEFT_PANEL_ITEMS_MAX_WIDTH) {
                actor.setStartScale(GamePreferences.LEFT_PANEL_ITEMS_MAX_WIDTH / actor.getWidth());
            } else {
                actor.setStartScale(1);
            }

            // Offsetting by getRotatedOrigin places that point at x = 100 and at the cell's centre
            // y.
            Vector2 rotatedOrigin = actor.getRotatedOrigin();

            Vector2 newPos = new Vector2();
            newPos.x = 100f - rotatedOrigin.x;
            newPos.y = startY - rotatedOrigin.y;
            startY += cellHeight;

            // Staggered fade: piece i waits i times the delay, so the pieces appear one by one
            // starting from the lowest cell.
            float pause = GamePreferences.LEFT_PANEL_DELAY_BEFORE_APPEAR * i;

            SequenceAction sequence = Actions.sequence();
            sequence.addAction(Actions.alpha(0));
            sequence.addAction(Actions.delay(pause));
            sequence.addAction(Actions.alpha(1, GamePreferences.LEFT_PANEL_TIME_TO_APPEAR));
            actor.addAction(sequence);

            actor.setVisible(true);
            actor.setPosition(newPos.x, newPos.y);
            actor.setStartPosition(newPos.x, newPos.y);
        }
        // Overwritten on every call rather than added to.
        usedCells = count;
    }
}
