/*
 * Reads level01 and level02 from the game's assets through TiledLoader and LoaderHelperTiled, with
 * GameHost built first so that Gdx and its files are set up. The asserts pin down how each loader
 * maps tile ids to texture paths, reads layer properties, keeps object order and positions, and
 * gives rotation and flip flags.
 */
package com.belvalor.toddlersgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvalor.toddlersgame.levelsLoader.LevelLayer;
import com.belvalor.toddlersgame.levelsLoader.LevelObject;
import com.belvalor.toddlersgame.levelsTiled.LoaderHelperTiled;
import com.belvalor.toddlersgame.levelsTiled.TiledLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

/**
 * Level files as the game's two loaders read them from its assets.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelFilesTest {

    @Before
    public void start() {
        new GameHost();
    }

    @Test
    public void tiledLoaderGivesTexturesPropertiesAndItems() {
        TiledLoader loader = new TiledLoader();
        loader.load("level01");
        // Paths join the given folder, the level name and the tile's file; an unknown layer gives
        // null for its property.
        HashMap<Integer, String> textures = loader.getTextures("pazzles/levels");
        assertEquals("pazzles/levels/level01/background.png", textures.get(1));
        assertEquals("dragging", loader.getLayerProperty("pieces", "modificator"));
        assertNull(loader.getLayerProperty("none", "modificator"));

        // Items keep file order: the fifth has order 4 and rotation 90, and the third is flipped
        // on y with gid 6, the flag kept apart from the id.
        List<ItemData> items = loader.getLayer("pieces");
        assertEquals(5, items.size());
        assertEquals(600, items.get(0).y, 0);
        assertEquals(4, items.get(4).order);
        assertEquals(90, items.get(4).rotation, 0);
        assertTrue(items.get(2).flipY);
        assertEquals(6, items.get(2).gid);
    }

    @Test
    public void loaderHelperClearsFlipBitsTurnsRotationAndFlipsY() {
        // The second argument takes the place of the folder in every tile path, as the tiles map
        // shows below.
        LoaderHelperTiled helper = new LoaderHelperTiled("pazzles/levels/level02.json", "prefix/");
        helper.loadFromFile();
        LevelLayer pieces = null;
        // level02's last layer, notes, has no properties at all.
        for (LevelLayer layer : helper.getLayers()) if (layer.name.equals("pieces")) pieces = layer;
        LevelObject[] objects = pieces.objects.orderedItems().toArray(LevelObject.class);

        // Tiled's y runs down from 960 to each object's bottom-left corner.
        assertEquals(620, objects[0].y, 0);
        // An unturned object is expected to read 360, not 0, and the fourth object 315.
        assertEquals(360, objects[0].rotation, 0);
        assertEquals(315, objects[3].rotation, 0);
        // Ids 6 and 8 come back with their flip flags held separately, one flipped on y only and
        // one on x only.
        assertEquals(6, objects[2].gid);
        assertTrue(objects[2].flipY);
        assertFalse(objects[2].flipX);
        assertEquals(8, objects[4].gid);
        assertTrue(objects[4].flipX);
        assertFalse(objects[4].flipY);

        HashMap<Integer, String> tiles = helper.getTiles();
        assertEquals("prefix/background.png", tiles.get(1));
        // Tile 9's file is piece6.png, and id 0 has no entry.
        assertEquals("prefix/piece6.png", tiles.get(9));
        assertNull(tiles.get(0));
    }
}
