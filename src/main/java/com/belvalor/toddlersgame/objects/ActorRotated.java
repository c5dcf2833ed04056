package com.belvalor.toddlersgame.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class ActorRotated extends ActorCustom {

    private static final String TAG = "DEBUG:ActorRotated";

    public ActorRotated(Texture texture, int order) {
        super(texture, order);

        addListener(new Input());
    }

    /**
     * Тут нужно различать "повернутый по отношению к осям" прямоугольник и
     * сам повернутый. Обычные non-rotated прямоугольники нам не подходят, если он
     * повернут на 45 град. А мы тут интересуемся именно прямоугольниками,
     * потому что все акторы прямоугольные.
     */
    @Override
    public Vector2 getRotatedBounds() {
        // Width and height of the axis-aligned box around the four corners in parent coordinates.
        // A 100x50 actor turned 90 degrees gives 50x100.
        Vector2 rotatedBounds = new Vector2();
        float minX, maxX, minY, maxY;

        Vector2 []points = new Vector2[] {
                localToParentCoordinates(new Vector2(0f, 0f)),
                localToParentCoordinates(new Vector2(getWidth(), 0f)),
                localToParentCoordinates(new Vector2(0f, getHeight())),
                localToParentCoordinates(new Vector2(getWidth(), getHeight())),
        };

        // Seeds min and max with the first corner so the loop only needs to widen them.
        minX = points[0].x;
        maxX = points[0].x;
        minY = points[0].y;
        maxY = points[0].y;

        for (int i=0; i<4; i++) {
            if (points[i].x < minX) minX = points[i].x;
            if (points[i].x > maxX) maxX = points[i].x;
            if (points[i].y < minY) minY = points[i].y;
            if (points[i].y > maxY) maxY = points[i].y;
        }

        rotatedBounds.x = maxX - minX;
        rotatedBounds.y = maxY - minY;

        return rotatedBounds;
    }

    public class Input extends InputListener {
        // Logs the touch point in local and parent coordinates.
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            Gdx.app.log(TAG, String.format("x=%f.2, y=%f.2", x, y));
            Vector2 parent = localToParentCoordinates(new Vector2(x,y));
            Gdx.app.log(TAG, String.format("parent.x=%f.2, parent.y=%f.2", parent.x, parent.y));
            // Returns the base result, so this listener does not claim the touch.
            return super.touchDown(event, x, y, pointer, button);
        }
    }
}
