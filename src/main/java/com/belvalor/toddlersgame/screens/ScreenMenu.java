/*
 * Menu screen that loads its layout from a level file and shows background, wave, and start-button
 * layers. It also adds a back button and an exit dialog. show creates the viewport, the loader's
 * textures, the layers, and the input chain, and hide disposes all of them again. Pressing a start
 * button only records the chosen level number. The next render then switches to that level's
 * screen before drawing anything. The back key or back button opens the dialog: yes exits the
 * game, and no closes the dialog.
 */
package com.belvalor.toddlersgame.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.OrderedSet;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.belvalor.toddlersgame.GamePreferences;
import com.belvalor.toddlersgame.levelsLoader.LevelLayer;
import com.belvalor.toddlersgame.levelsLoader.LevelLoaderPazzles2;
import com.belvalor.toddlersgame.levelsTiled.LoaderHelperTiled;
import com.belvalor.toddlersgame.objects.ActorCustom;
import com.belvalor.toddlersgame.objects.ActorsFactory;
import com.belvalor.toddlersgame.objects.BackgroundActive.BackgroundActiveWaves;
import com.belvalor.toddlersgame.objects.BackgroundActive.ButtonsActiveJumping;
import com.belvalor.toddlersgame.objects.events.StartLevelListener;
import com.belvalor.toddlersgame.objects.stages.Layer;
import com.belvalor.toddlersgame.utils.BackButtonStage;
import com.belvalor.toddlersgame.utils.BackDialog;
import com.belvalor.toddlersgame.utils.BackPressedProcessor;
import com.belvalor.toddlersgame.utils.SoundManager;

import java.util.HashMap;
import java.util.Map;

public class ScreenMenu implements Screen, BackPressedProcessor.BackPressListener, BackDialog.BackDialogClickListener {
    private static final String TAG = "DEBUG:ScreenMenu";
    /**
     * Static, so the value is shared by every instance. Zero means stay in the menu, and render
     * resets it to zero after switching screens.
     */
    private static int goToLevel = 0;

    private final ScreenSelector screenSelector;
    private OrthographicCamera camera;
    private FillViewport viewport;

    private final String levelPath;
    private final String texturesPath;
    private OrderedSet<Layer> layers = new OrderedSet<Layer>();
    private HashMap<Integer, Texture> textures;

    private BackDialog backDialog;
    private BackButtonStage backButtonStage;
    private ShapeRenderer shapeRenderer;

    public ScreenMenu(ScreenSelector selector) {
        this.screenSelector = selector;

        levelPath = "pazzles/levels/menu.json";
        texturesPath = "pazzles/levels/menu/";
    }

    private void exitGame(){
        screenSelector.exit();
    }

    @Override
    public void show() {

        shapeRenderer = new ShapeRenderer();
        camera = new OrthographicCamera();
        // FillViewport fills the whole window at world size and crops whatever overflows.
        viewport = new FillViewport(GamePreferences.WORLD_WIDTH, GamePreferences.WORLD_HEIGHT, camera);
        viewport.apply();

        backDialog = new BackDialog(viewport);
        backDialog.setListener(this);
        backButtonStage = new BackButtonStage(viewport);
        backButtonStage.setListener(this);

        LoaderHelperTiled helper = new LoaderHelperTiled(levelPath, texturesPath);
        LevelLoaderPazzles2 loader = new LevelLoaderPazzles2(helper);
        // The same texture map is passed to ActorsFactory and disposed in hide.
        textures = loader.getTextures();



        //Input
        InputMultiplexer multiplexer = new InputMultiplexer();
        // Processors are tried in the order they were added: first the back button stage, then the
        // back key, then each buttons_start layer in level order.
        multiplexer.addProcessor(backButtonStage);
        multiplexer.addProcessor(new BackPressedProcessor(this));
        createLayers(loader.getLayers(), multiplexer);

        SoundManager.playMusic("menu_background");

        Gdx.input.setInputProcessor(multiplexer);
    }

    @Override
    public void render(float delta) {
        // The screen switch happens here, not inside the click listener. The level is chosen in
        // one frame and the switch occurs in the next render, which returns early without drawing.
        if(goToLevel > 0){
            //TODO: Сделать анимацию переходов
            screenSelector.selectScreenPazzles(goToLevel);
            goToLevel = 0;
            return;
        }


        Gdx.gl.glClearColor(.3f, .3f, .3f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();

        // Layers are acted and drawn in load order, so a later layer is painted over the ones
        // before it.
        for(Layer l: layers.orderedItems()) {
            l.act(delta);
            l.draw();
        }
        // These two stages are drawn after the layers, so they appear on top of them; this method
        // does not call act on them.
        backButtonStage.draw();
        backDialog.draw();

        //Прямоугольник по краям
        shapeRenderer.setProjectionMatrix(camera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        shapeRenderer.setColor(0, 1, 0, 1);
        // Draws a green outline that starts one unit inside the playfield, which runs from PADDING
        // up through WORLD_HEIGHT_MIN.
        shapeRenderer.rect(1, GamePreferences.PADDING + 1, GamePreferences.WORLD_WIDTH - 1, GamePreferences.WORLD_HEIGHT_MIN - 1);
        shapeRenderer.end();
    }

    @Override
    public void resize(int width, int height) {
        // Passing false leaves the camera where it is instead of re-centring it.
        viewport.update(width, height, false);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Input is detached first, so no processor receives events while its stage is being
        // disposed.
        Gdx.input.setInputProcessor(null);

        shapeRenderer.dispose();
        backDialog.dispose();
        backButtonStage.dispose();
        // The layers go with their batches, and show builds them anew.
        for (Layer layer : layers) {
            layer.dispose();
        }
        layers.clear();

        // The textures come from the loader in show, and a new map is built each time the screen
        // is shown.
        for (Map.Entry<Integer, Texture> entry : textures.entrySet())
            entry.getValue().dispose();
    }

    @Override
    public void dispose() {

    }

    /**
     * modificator picks how each layer is filled: static, waves, or buttons_start. Only
     * buttons_start layers get the start listener and receive input. A layer with any other value,
     * or none, is still added, with no actors.
     */
    private void createLayers(OrderedSet<LevelLayer> layers, InputMultiplexer multiplexer){
        // A single factory draws on the shared texture map for every layer.
        ActorsFactory factory = new ActorsFactory(textures);

        for(LevelLayer levelLayer: layers){
            Layer lay = new Layer(levelLayer.name, levelLayer.modificator, viewport, levelLayer.opacity);
            if("static".equals(lay.modificator)) {
                factory.createStaticActors(lay, levelLayer.objects);
            } else if("waves".equals(lay.modificator)){
                factory.createActiveActors(lay, levelLayer.objects, BackgroundActiveWaves.class);
                for(Actor a: lay.getActors())
                    ((ActorCustom)a).centerOrigin();
            } else if("buttons_start".equals(lay.modificator)){
                factory.createButtonActors(lay, levelLayer.objects, new ButtonsActiveJumping());
                // Only these layers get the listener and join the multiplexer. The static and wave
                // layers are drawn but never receive input.
                lay.addListener(createStartLevelListener());
                multiplexer.addProcessor(lay);
            }
            this.layers.add(lay);
        }
    }

    private StartLevelListener createStartLevelListener(){
        return new StartLevelListener() {
            @Override
            public void changed(StartLevel event, Actor actor) {
                SoundManager.playSound("button_click");
                // The button's name must be a numeric string, or Integer.valueOf throws. For
                // example, the name "3" sets goToLevel to 3, and the next render opens level 3. A
                // name of "0" or a negative number leaves the menu open.
                goToLevel = Integer.valueOf(actor.getName());
            }
        };
    }

    @Override
    public void onBackPressed(){
        // Called for both the back key and the back button stage, since both take this screen as
        // their listener.
        backDialog.show();
    }

    @Override
    public void onDialogYesClick() {
        exitGame();
    }

    @Override
    public void onDialogNoClick() {
        backDialog.hide();
    }
}
