/*
 * Builds scene actors from parsed level objects and adds them to layers. Each create method loops
 * over an ordered set of LevelObject entries and looks up each texture by the object's gid in the
 * shared map. It copies name, position and size through setBaseData, then adds the behaviour for
 * that kind of actor before adding the actor to the layer. Active and button actors get a
 * BackgroundActiveListener that drives their looping motion. Each puzzle object produces a fixed
 * target plus a hidden movable piece, and that piece is also queued in the layer's left-panel
 * queue.
 */
package com.belvalor.toddlersgame.objects;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.OrderedSet;
import com.belvalor.toddlersgame.levelsLoader.LevelObject;
import com.belvalor.toddlersgame.objects.BackgroundActive.BackgroundActiveListener;
import com.belvalor.toddlersgame.objects.BackgroundActive.ButtonsActiveJumping;
import com.belvalor.toddlersgame.objects.stages.DynamicLayer;
import com.belvalor.toddlersgame.objects.stages.Layer;

import java.util.HashMap;

public class ActorsFactory {

    /**
     * Textures keyed by the gid that level objects carry; the map passed to the constructor is
     * held by reference.
     */
    private final HashMap<Integer, Texture> textures;

    public ActorsFactory(HashMap<Integer, Texture> textures) {
        this.textures = textures;
    }

    public void createStaticActors(Layer layer, OrderedSet<LevelObject> objects) {
        for (LevelObject levelObject : objects) {
            ActorStatic actor = new ActorStatic(textures.get(levelObject.gid), 0);
            setBaseData(actor, levelObject);
            layer.addActor(actor);
        }
    }

    /**
     * A new strategy is instantiated by reflection for every actor, so no two actors share
     * listener state; strategyClass needs an accessible no-argument constructor and must implement
     * BackgroundActiveListener, or the cast throws ClassCastException.
     */
    public void createActiveActors(Layer layer, OrderedSet<LevelObject> objects, Class<?> strategyClass) {
        for (LevelObject levelObject : objects) {
            ActorBackgroundActive actor = new ActorBackgroundActive(textures.get(levelObject.gid), 0);
            setBaseData(actor, levelObject);
            // The actor's starting alpha follows the layer's opacity.
            actor.getColor().a = layer.opacity;
            // Instantiation failures are only printed, so the actor is still added to the layer,
            // just without actions.
            try {
                actor.initActions((BackgroundActiveListener) strategyClass.newInstance());
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            layer.addActor(actor);
        }
    }

    /**
     * Unlike createActiveActors, this passes the one given strategy instance to every actor and
     * leaves alpha untouched.
     */
    public void _createActiveActors(Layer layer, OrderedSet<LevelObject> objects, BackgroundActiveListener strategy) {
        for (LevelObject levelObject : objects) {
            ActorBackgroundActive actor = new ActorBackgroundActive(textures.get(levelObject.gid), 0);
            setBaseData(actor, levelObject);
            actor.initActions(strategy);
            layer.addActor(actor);
        }
    }


    /**
     * Each button gets its own new ButtonsActiveJumping and keeps the level object's name as its
     * level name.
     */
    public void createButtonActors(Layer layer, OrderedSet<LevelObject> objects, BackgroundActiveListener strategy) {
        for (LevelObject levelObject : objects) {
            ActorButtonPlay actor = new ActorButtonPlay(textures.get(levelObject.gid), 0);
            actor.setLevelName(levelObject.name);
            setBaseData(actor, levelObject);
            actor.initActions(new ButtonsActiveJumping());
            layer.addActor(actor);
        }
    }

    public void createPazzleActors(DynamicLayer layer, OrderedSet<LevelObject> objects) {
        for (LevelObject levelObject : objects) {
            // The target stays at the map position with the object's rotation and flips, and with
            // origin (0,0) it rotates about its local corner rather than its centre.
            ActorPazzleTarget target = new ActorPazzleTarget(textures.get(levelObject.gid), levelObject.id, 0);
            setBaseData(target, levelObject);
            target.setOrigin(0, 0);
            target.setRotation(levelObject.rotation);
            target.setFlipX(levelObject.flipX);
            target.setFlipY(levelObject.flipY);
            layer.addActor(target);

            // The movable piece shares the target's texture and id and is linked to it through
            // setTarget.
            ActorPazzle item = new ActorPazzle(textures.get(levelObject.gid), levelObject.id, 0);
            setBaseData(item, levelObject);
            // This overrides the map position from setBaseData by centring the piece horizontally
            // on x = 100; a 60-wide piece lands at x = 70.
            item.setPosition(100f - item.getWidth() / 2, 0);
            item.setOrigin(0, 0);
            item.setRotation(levelObject.rotation);

            // Hidden until LeftPanelQueue.showNextActors reveals it; the piece is added both to
            // the layer and to its queue.
            item.setVisible(false);
            item.setFlipX(levelObject.flipX);
            item.setFlipY(levelObject.flipY);
            item.setTarget(target);
            layer.addActor(item);
            layer.getQueue().addActor(item);
        }
    }

    /**
     * Copies the fields every actor kind shares; any later setPosition, as in createPazzleActors,
     * replaces the position set here.
     */
    private void setBaseData(Actor actor, LevelObject levelObject){
        actor.setName(levelObject.name);
        actor.setPosition(levelObject.x, levelObject.y);
        actor.setSize(levelObject.w, levelObject.h);
    }
}
