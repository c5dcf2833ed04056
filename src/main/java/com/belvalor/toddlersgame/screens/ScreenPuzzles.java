/*
 * Runs one puzzle level. setLevel picks the level file and texture folder, and show must come
 * after it because show loads from those paths. show builds the stages and layers and wires their
 * input, render acts and draws them each frame, and hide disposes them. A ScreenStates object is
 * created once in the constructor and shared with the balloons, the dragging layer and the dialog
 * callbacks. Each frame it decides whether layers and balloons act or draw, and when to leave for
 * the menu.
 */
package com.belvalor.toddlersgame.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.OrderedSet;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.belvalor.toddlersgame.GamePreferences;
import com.belvalor.toddlersgame.levelsLoader.LevelLayer;
import com.belvalor.toddlersgame.levelsLoader.LevelLoaderPazzles2;
import com.belvalor.toddlersgame.levelsTiled.LoaderHelperTiled;
import com.belvalor.toddlersgame.objects.ActorLeftPanel;
import com.belvalor.toddlersgame.objects.ActorsFactory;
import com.belvalor.toddlersgame.objects.BackgroundActive.BackgroundActiveHorizontal;
import com.belvalor.toddlersgame.objects.BackgroundActive.BackgroundActiveVertical;
import com.belvalor.toddlersgame.objects.stages.DynamicLayer;
import com.belvalor.toddlersgame.objects.stages.Layer;
import com.belvalor.toddlersgame.objects.stages.StageBalloons;
import com.belvalor.toddlersgame.utils.BackButtonStage;
import com.belvalor.toddlersgame.utils.BackDialog;
import com.belvalor.toddlersgame.utils.BackPressedProcessor;
import com.belvalor.toddlersgame.utils.ScreenStates;
import com.belvalor.toddlersgame.utils.SoundManager;

import java.util.HashMap;
import java.util.Map;

public class ScreenPuzzles implements Screen {
    private static final String TAG = "DEBUG:ScreenPazzles";

    private final ScreenSelector screenSelector;
    private OrthographicCamera camera;
    private FillViewport viewport;
    private ShapeRenderer shapeRenderer;
    private BitmapFont font;
    private SpriteBatch batch;

    private String levelPath;
    private String texturesPath;

    private OrderedSet<Layer> layers = new OrderedSet<Layer>();
    private HashMap<Integer, Texture> textures;
    private DynamicLayer stageDynamicActors;
    private StageBalloons balloons;

    private ActorLeftPanel panel;
    private ScreenStates gameState;
    private BackButtonStage backButtonStage;
    private BackDialog backDialog;

    /**
     * The back button and the device back key both land here. Pausing stops layers from acting in
     * render, and the exit dialog opens.
     */
    private BackPressedProcessor.BackPressListener backPressListener = new BackPressedProcessor.BackPressListener() {
        @Override
        public void onBackPressed() {
            gameState.pause();
            backDialog.show();
        }
    };

    /**
     * Yes sets MENU, which render turns into a switch to the menu on the next frame. No restores
     * the state saved before the pause and closes the dialog, which also hands input back to the
     * multiplexer.
     */
    private BackDialog.BackDialogClickListener backDialogClickListener = new BackDialog.BackDialogClickListener() {

        @Override
        public void onDialogYesClick() {
            gameState.menu();
        }

        @Override
        public void onDialogNoClick() {
            gameState.returnPrevState();
            ScreenPuzzles.this.backDialog.hide();
        }
    };

    public ScreenPuzzles(ScreenSelector screenSelector) {
        this.screenSelector = screenSelector;
        gameState = new ScreenStates();
    }

    public void setLevel(int levelNumber) {
        // Numbers below 10 are zero-padded to two digits. For example, 7 gives level07, which
        // loads pazzles/levels/level07.json with textures from pazzles/levels/level07/, while 12
        // gives level12.
        String baseName = "level" + (levelNumber < 10 ? "0" : "") + String.valueOf(levelNumber);
        levelPath = "pazzles/levels/" + baseName + ".json";
        texturesPath = "pazzles/levels/" + baseName + "/";
    }

    @Override
    public void show() {
        Gdx.app.log(TAG, "show");

        shapeRenderer = new ShapeRenderer();
        font = new BitmapFont();
        batch = new SpriteBatch();
        camera = new OrthographicCamera();
        viewport = new FillViewport(GamePreferences.WORLD_WIDTH, GamePreferences.WORLD_HEIGHT, camera);
        viewport.apply();

        backDialog = new BackDialog(viewport);
        backDialog.setListener(backDialogClickListener);

        backButtonStage = new BackButtonStage(viewport);
        backButtonStage.setListener(backPressListener);

        balloons = new StageBalloons(viewport);
        balloons.setGameStatesProxy(gameState);

        LoaderHelperTiled loaderTiled = new LoaderHelperTiled(levelPath, texturesPath);
        LevelLoaderPazzles2 loader = new LevelLoaderPazzles2(loaderTiled);

        textures = loader.getTextures();

        // The multiplexer offers each event to its processors in the order added: back button,
        // balloons, back-key handler, then any dragging layers that createLayers appends.
        InputMultiplexer inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(backButtonStage);
        inputMultiplexer.addProcessor(balloons);
        inputMultiplexer.addProcessor(new BackPressedProcessor(backPressListener));

        Gdx.input.setInputProcessor(inputMultiplexer);

        // Layers need the loaded textures and the multiplexer, so they are built only after both
        // exist.
        createLayers(loader.getLayers(), inputMultiplexer);

        gameState.start();
        SoundManager.playMusic("background");
    }

    @Override
    public void render(float delta) {
        // This is checked before anything is drawn, so a Yes in the exit dialog leaves at the
        // start of the next frame without drawing it.
        if(gameState.gotoMenu()) {
            screenSelector.selectScreenMenu();
            return;
        }

        Gdx.gl.glClearColor(0.3f, 0.6f, 0.3f, 1f);

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Layers draw in the order they were added from the level, so later layers cover earlier
        // ones. While paused they still draw but do not act.
        for(Layer layer : layers.orderedItems()) {

            if(gameState.actLayers()) layer.act(delta);
            layer.draw();
        }
        if(gameState.actBalloons()) balloons.act(delta);
        // After a win the balloons stay drawn but frozen while the exit dialog pauses play,
        // because drawBalloons also accepts PAUSE that follows WIN.
        if(gameState.drawBalloons()) balloons.draw();

        // These are drawn last so the back button and the dialog sit above the level and the
        // balloons.
        backButtonStage.draw();
        backDialog.draw();


        // Outlines in green the area from PADDING up to WORLD_HEIGHT_MIN, in world units through
        // the camera matrix.
        shapeRenderer.setProjectionMatrix(camera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        shapeRenderer.setColor(0, 1, 0, 1);
        shapeRenderer.rect(1, GamePreferences.PADDING+1, GamePreferences.WORLD_WIDTH - 1, GamePreferences.WORLD_HEIGHT_MIN - 1);
        shapeRenderer.end();
    }

    @Override
    public void resize(int width, int height) {
        // Passing false leaves the camera where it is instead of centering it. FillViewport keeps
        // the world aspect ratio and crops whatever overflows the screen.
        viewport.update(width, height, false);

        Gdx.app.log("DATA:", "getBottomGutterHeight=" + viewport.getBottomGutterHeight());
        Gdx.app.log("DATA:", "getTopGutterHeight=" + viewport.getTopGutterHeight());
        Gdx.app.log("DATA:", "getTopGutterY=" + viewport.getTopGutterY());
    }

    @Override
    public void pause() {
        Gdx.app.log(TAG, "pause");
    }

    @Override
    public void resume() {
        Gdx.app.log(TAG, "resume");
    }

    @Override
    public void hide() {
        Gdx.app.log(TAG, "hide");
        // Input is detached first so no events reach stages that are about to be disposed.
        Gdx.input.setInputProcessor(null);

        for (Layer layer : layers) {
            layer.dispose();
        }
        // The set is cleared so the next show builds fresh layers instead of drawing disposed
        // ones.
        layers.clear();
        shapeRenderer.dispose();
        font.dispose();
        batch.dispose();
        backDialog.dispose();
        backButtonStage.dispose();
        balloons.dispose();
        // The screen owns the textures returned by the loader and releases them here. dispose only
        // logs, so hide is where every resource is freed.
        for (Map.Entry<Integer, Texture> textureEntry : textures.entrySet()) {
            textureEntry.getValue().dispose();
        }
    }

    @Override
    public void dispose() {
        Gdx.app.log(TAG, "dispose");
    }

    /**
     * Maps each usable level layer to a stage by its modificator. Static and moving layers become
     * plain Layer stages with opacity, while dragging layers become DynamicLayer stages that share
     * the game state and take input. At least one visible dragging layer is required. If there are
     * several, the last one becomes stageDynamicActors.
     */
    private void createLayers(OrderedSet<LevelLayer> levelLayers, InputMultiplexer inputMultiplexer) {
        ActorsFactory actorsFactory = new ActorsFactory(textures);

        for (LevelLayer levelLayer : levelLayers) {

            // Hidden layers, layers without a modificator and layers marked "ignore" create no
            // actors and take no input.
            if(!levelLayer.visible || levelLayer.modificator == null || levelLayer.modificator.equals("ignore")) continue;

            // A modificator other than these four is skipped without error.
            if(levelLayer.modificator.equals("static")) {
                Layer layer = new Layer(levelLayer.name, levelLayer.modificator, viewport, levelLayer.opacity);
                actorsFactory.createStaticActors(layer, levelLayer.objects);
                layers.add(layer);
            }
            else if(levelLayer.modificator.equals("moving_vertical")) {
                Layer layer = new Layer(levelLayer.name, levelLayer.modificator, viewport, levelLayer.opacity);
                actorsFactory.createActiveActors(layer, levelLayer.objects, BackgroundActiveVertical.class);
                layers.add(layer);
            }
            else if(levelLayer.modificator.equals("moving_horizontal")) {
                Layer layer = new Layer(levelLayer.name, levelLayer.modificator, viewport, levelLayer.opacity);
                actorsFactory.createActiveActors(layer, levelLayer.objects, BackgroundActiveHorizontal.class);
                layers.add(layer);
            }
            else if(levelLayer.modificator.equals("dragging")) {
                DynamicLayer layer = new DynamicLayer(levelLayer.name, levelLayer.modificator, viewport);
                actorsFactory.createPazzleActors(layer, levelLayer.objects);
                layer.setGameStatesProxy(gameState);
                layers.add(layer);
                inputMultiplexer.addProcessor(layer);

                stageDynamicActors = layer;
            }
        }

        // Starts the puzzle by showing the first actors from the dragging layer's queue.
        stageDynamicActors.getQueue().showNextActors();
    }
}
