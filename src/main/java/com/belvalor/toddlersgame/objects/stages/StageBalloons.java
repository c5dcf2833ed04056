/*
 * Stage for the balloon game. The constructor builds ten balloons with random colours, sizes them,
 * and places them below the visible area, then adds a listener for Boom events. Each Boom spawns
 * fragment actors at the hit position, plays a pop, and decrements the count of remaining
 * balloons. When that count reaches zero, gameState.menu is called. Every texture loaded here is
 * freed in dispose.
 */
package com.belvalor.toddlersgame.objects.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.OrderedSet;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.belvalor.toddlersgame.objects.ActorBalloon;
import com.belvalor.toddlersgame.objects.ActorBalloonFragment;
import com.belvalor.toddlersgame.objects.BackgroundActive.BackgroundActiveBalloons;
import com.belvalor.toddlersgame.objects.events.BalloonHitListener;
import com.belvalor.toddlersgame.utils.ScreenStates;
import com.belvalor.toddlersgame.utils.SoundManager;

public class StageBalloons extends Stage{
    private static final String TAG = "DEBUG:StageBalloons";

    /**
     * Sets both how many balloons are created and how many fragments each pop spawns.
     */
    private final int BALLOON_COUNT = 10;
    private final float BALLOON_SIZE = 200f; //Размер воздушного шара по ширине и высоте

    private Texture bubbleTexture;

    private OrderedSet<Texture> textures;
    private ScreenStates gameState;

    /**
     * Counts down by one for each Boom; menu is called only when it equals zero exactly.
     */
    private int balloonsLeft = BALLOON_COUNT;

    public StageBalloons(Viewport viewport) {
        super(viewport);


        bubbleTexture = new Texture(Gdx.files.internal("pazzles/shared/bubble.png"));

        String prefix = "pazzles/shared/balloon";
        textures = new OrderedSet<Texture>();
        textures.add(new Texture(Gdx.files.internal(prefix+"01.png")));
        textures.add(new Texture(Gdx.files.internal(prefix+"02.png")));
        textures.add(new Texture(Gdx.files.internal(prefix+"03.png")));
        textures.add(new Texture(Gdx.files.internal(prefix+"04.png")));

        //Создание шаров
        for(int i=0; i < BALLOON_COUNT; i++){
            // The texture set is shared, so several balloons can use the same texture object.
            ActorBalloon balloon = new ActorBalloon(getRandomTexture(textures));
            balloon.setSize(BALLOON_SIZE, BALLOON_SIZE);
            setRandomPosition(balloon);
            balloon.initActions(new BackgroundActiveBalloons());
            addActor(balloon);
        }

        // The listener is attached to the stage root, so Boom events fired on balloons inside this
        // stage reach it.
        addListener(createBoomListener());

    }

    public void setGameStatesProxy(ScreenStates screenStates){
        this.gameState = screenStates;
    }

    @Override
    public void dispose() {
        super.dispose();

        for(Texture t: textures)
            t.dispose();

        bubbleTexture.dispose();
    }

    private BalloonHitListener createBoomListener(){
        return new BalloonHitListener() {
            @Override
            public void changed(Boom event, Actor actor) {
                Gdx.app.log(TAG, "Balloon hit fire");
                Gdx.app.log(TAG, "Pos:" + event.getStartPos().toString());
                addBoomActors(event.getStartPos());

                SoundManager.playSound("balloon_pop");

                balloonsLeft--;
                // gameState must already be set through setGameStatesProxy by the time the tenth
                // pop happens.
                if(balloonsLeft == 0)
                    gameState.menu();
            }
        };
    }

    //Получение случайной текстуры воздушного шара
    private Texture getRandomTexture(OrderedSet<Texture> textures){
        // MathUtils.random(int) includes its upper bound, so with four textures random(3) yields
        // an index from 0 to 3.
        int currentId = MathUtils.random(textures.orderedItems().size - 1);
        return textures.orderedItems().get(currentId);
    }

    //Установка случаного положения воздушного шара
    private void setRandomPosition(Actor a){
        float posX = MathUtils.random(0f, 1080f);
        // The range runs from -200 down to -720, so every balloon starts fully below the bottom
        // edge.
        float posY = MathUtils.random(-BALLOON_SIZE, -720f);

        a.setPosition(posX, posY);
    }


    //Добавление искр
    private void addBoomActors(Vector2 startPosition){
        // Every pop adds ten fragments that share bubbleTexture, which is why that texture is
        // disposed only with the stage.
        for(int i = 0; i < BALLOON_COUNT; i++) {

            ActorBalloonFragment actor = new ActorBalloonFragment(bubbleTexture, startPosition);
            addActor(actor);
        }
    }
}
