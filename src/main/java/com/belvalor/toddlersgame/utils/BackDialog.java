/*
 * Builds a Yes/No exit dialog as its own scene2d stage, drawn over the game through the caller's
 * viewport. It starts hidden. show makes it visible and takes over global input after saving the
 * previous input processor, and hide restores that processor, so the game behind gets no touches
 * while the dialog is open. Clicks go to a single owner-set listener and then play a click sound.
 * The stage owns its atlas and font and frees them in dispose.
 */
package com.belvalor.toddlersgame.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.belvalor.toddlersgame.GamePreferences;

public class BackDialog extends Stage {
    private static final String TAG = "DEBUG:BackDialog";
    /**
     * Holds the input processor that was active when show was called, so hide can put it back.
     */
    private InputProcessor prevInputProcessor;
    private BackDialogClickListener listener;
    private TextureAtlas atlasUI;
    private BitmapFont font;

    public BackDialog(Viewport viewport) {
        super(viewport);
        initButtons();

        // The root stays hidden until show, so drawing this stage every frame shows nothing at
        // first.
        getRoot().setVisible(false);
    }

    public void show() {
        getRoot().setVisible(!getRoot().isVisible());
        prevInputProcessor = Gdx.input.getInputProcessor();
        // From here until hide, only this stage receives input.
        Gdx.input.setInputProcessor(BackDialog.this);

        SoundManager.playSound("dialog_show");
    }

    public void hide() {
        getRoot().setVisible(false);
        Gdx.input.setInputProcessor(prevInputProcessor);
    }

    public boolean isVisible() {
        return getRoot().isVisible();
    }

    public interface BackDialogClickListener {
        public void onDialogYesClick();
        public void onDialogNoClick();
    }

    public void setListener(BackDialogClickListener listener) {
        this.listener = listener;
    }

    private void initButtons() {

        // Every drawable below is cut from this atlas, so the atlas must stay loaded until
        // dispose.
        atlasUI = new TextureAtlas("pazzles/ui/back-dialog.atlas");

        font = new BitmapFont(Gdx.files.internal("pazzles/ui/font/gothic.fnt"));

        Label.LabelStyle labelCaptionStyle = new Label.LabelStyle();
        labelCaptionStyle.font = font;
        labelCaptionStyle.fontColor = Color.MAGENTA;

        NinePatchDrawable buttonUp = new NinePatchDrawable(atlasUI.createPatch("menu_button_up"));
        NinePatchDrawable buttonDown = new NinePatchDrawable(atlasUI.createPatch("menu_button_down"));
        NinePatchDrawable panel = new NinePatchDrawable(atlasUI.createPatch("dialog_back_new"));

        Drawable buttonYesUp = new SpriteDrawable(atlasUI.createSprite("yes"));
        Drawable buttonYesDown = new SpriteDrawable(atlasUI.createSprite("yes_down"));

        Drawable buttonNoUp = new SpriteDrawable(atlasUI.createSprite("no"));
        Drawable buttonNoDown = new SpriteDrawable(atlasUI.createSprite("no_down"));


        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.down = buttonDown;
        style.up = buttonUp;
        style.pressedOffsetX = 3;
        style.pressedOffsetY = -3;
        style.font = font;
        style.fontColor = Color.MAGENTA;

        // The dialog is 384 by 240 world units. Each button is a third of that width (128) and two
        // fifths of that height (96).
        final float dialogWidth = 768/2f;
        final float dialogHeight = 480/2f;
        final float buttonWidth = dialogWidth/3f;
        final float buttonHeight = dialogHeight/5f*2f;

        Label labelCaption = new Label("Exit?", labelCaptionStyle);
        labelCaption.setAlignment(Align.center);

        ImageButton buttonYes = new ImageButton (buttonYesUp, buttonYesDown);
        // The listener may be null. The click sound plays after the listener call either way.
        buttonYes.addListener(new ClickListener () {
            @Override
            public void clicked (InputEvent event, float x, float y) {
                Gdx.app.log(TAG, "Yes clicked");
                if(listener != null)listener.onDialogYesClick();
                SoundManager.playSound("button_click");
            }
        });

        ImageButton buttonNo = new ImageButton (buttonNoUp, buttonNoDown);
        buttonNo.addListener(new ClickListener () {
            @Override
            public void clicked (InputEvent event, float x, float y) {
                Gdx.app.log(TAG, "No clicked");
                if(listener != null)listener.onDialogNoClick();
                SoundManager.playSound("button_click");
            }
        });

        Table dialogTable = new Table();
        dialogTable.background(panel);
        // Centers the dialog in the world: x is WORLD_WIDTH/2 minus 192 and y is WORLD_HEIGHT/2
        // minus 120.
        dialogTable.setBounds(GamePreferences.WORLD_WIDTH / 2f - dialogWidth / 2f, GamePreferences.WORLD_HEIGHT / 2f - dialogHeight / 2f, dialogWidth, dialogHeight);
        // The caption spans both columns above the Yes and No buttons in the next row.
        dialogTable.add(labelCaption).colspan(2).align(Align.center);
        dialogTable.row();
        dialogTable.add(buttonYes).width(buttonWidth).height(buttonHeight);
        dialogTable.add(buttonNo).width(buttonWidth).height(buttonHeight);
        addActor(dialogTable);
    }

    /**
     * Disposes the stage first, then the atlas and font that its actors draw with.
     */
    @Override
    public void dispose() {
        super.dispose();
        atlasUI.dispose();
        font.dispose();
    }


}
