package com.belvalor.toddlersgame.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.belvalor.toddlersgame.objects.BackgroundActive.BackgroundActiveListener;

/**
 * Base of every game actor: draws its texture over its bounds with its colour, origin, scale,
 * rotation and flips.
 */
public class ActorCustom extends Actor {
    private final Texture texture;
    private boolean flipX, flipY;

    public ActorCustom(Texture texture, int order) {
        // Actors draw in the order they are added to their stage; order is not used.
        this.texture = texture;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The parent's alpha multiplies the actor's own, so a layer's opacity and fades show.
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(texture, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                getScaleX(), getScaleY(), getRotation(), 0, 0, texture.getWidth(), texture.getHeight(),
                flipX, flipY);
    }

    public void setFlipX(boolean flipX) {
        this.flipX = flipX;
    }

    public void setFlipY(boolean flipY) {
        this.flipY = flipY;
    }

    /**
     * Hands this actor to the strategy and starts its actions.
     */
    public void initActions(BackgroundActiveListener strategy) {
        strategy.setActor(this);
        strategy.initActions();
    }

    public void centerOrigin() {
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    /**
     * Size of the actor's box; ActorRotated gives the box around a turned actor.
     */
    public Vector2 getRotatedBounds() {
        return new Vector2(getWidth(), getHeight());
    }

    /**
     * Offset from the position to the centre after scale and rotation about the origin, in parent
     * coordinates.
     */
    public Vector2 getRotatedOrigin() {
        return localToParentCoordinates(new Vector2(getWidth() / 2, getHeight() / 2)).sub(getX(), getY());
    }
}
