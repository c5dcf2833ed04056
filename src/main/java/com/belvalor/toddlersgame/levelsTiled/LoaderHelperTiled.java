/*
 * Reads a level JSON file into the DataMap tree and adapts it to the LevelData interface.
 * loadFromFile must run first: it parses the file, then moves the two flip bits of every object's
 * gid into flags. getLayers and getTiles both read dataMap and throw a NullPointerException while
 * it is still null. getLayers copies each layer and object into LevelLayer and LevelObject,
 * converting rotation and the y axis, while getTiles maps tile numbers to texture paths built from
 * texturesPath.
 */
package com.belvalor.toddlersgame.levelsTiled;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedSet;
import com.belvalor.toddlersgame.GamePreferences;
import com.belvalor.toddlersgame.levelsLoader.LevelData;
import com.belvalor.toddlersgame.levelsLoader.LevelLayer;
import com.belvalor.toddlersgame.levelsLoader.LevelObject;

import java.util.HashMap;

public class LoaderHelperTiled implements LevelData {
    private final String file;
    private final String texturesPath;
    private DataMap dataMap;

    /**
     * Only stores the paths; nothing is read until loadFromFile.
     */
    public LoaderHelperTiled(String levelPath, String texturesPath) {
        file = levelPath;
        this.texturesPath = texturesPath;
    }

    private void load() {
        Json json = new Json();
        // Keys in the file with no matching field in the Data classes are skipped instead of
        // failing the parse.
        json.setIgnoreUnknownFields(true);
        dataMap = json.fromJson(DataMap.class,Gdx.files.internal(file));
        // Exctract flip flags from gid
        for(DataLayer layer : dataMap.layers) {
            for (DataLayerObject obj : layer.objects) {
                // Bit 31 of gid marks a horizontal flip and bit 30 a vertical one, and the mask
                // then clears both: a gid of 0x80000005 leaves flipHorizontal true and gid 5.
                if ((obj.gid & 0x8000_0000) != 0) obj.flipHorizontal = true;
                if ((obj.gid & 0x4000_0000) != 0) obj.flipVertical = true;
                obj.gid &= 0x3FFF_FFFF;
            }
        }
    }

    @Override
    public OrderedSet<LevelLayer> getLayers() {
        OrderedSet<LevelLayer> result = new OrderedSet<>();
        for (DataLayer dataLayer : dataMap.layers) {
            // modificator is null when the layer has no properties or no such key.
            String modificator = dataLayer.properties == null ? null : dataLayer.properties.get("modificator");
            LevelLayer levelLayer = new LevelLayer();

            levelLayer.name = dataLayer.name;
            levelLayer.opacity = dataLayer.opacity;
            levelLayer.visible = dataLayer.visible;
            levelLayer.modificator = modificator;

            for (DataLayerObject dataLayerObject : dataLayer.objects) {
                // Rotation is reflected: negative values lose their sign and others become 360
                // minus the value, so 90 becomes 270, -90 becomes 90, and 0 becomes 360, which is
                // the same angle as 0.
                float rotation;
                if (dataLayerObject.rotation < 0) rotation = -dataLayerObject.rotation;
                else rotation = 360 - dataLayerObject.rotation;

                LevelObject object = new LevelObject();
                // Exctract data from tiled object
                object.name = dataLayerObject.name;
                object.x = dataLayerObject.x;
                // Mirrors y against WORLD_HEIGHT, turning a distance from the top edge into one
                // from the bottom; if WORLD_HEIGHT were 720, y 100 would become 620.
                object.y = GamePreferences.WORLD_HEIGHT - dataLayerObject.y;
                object.w = dataLayerObject.width;
                object.h = dataLayerObject.height;
                object.id = dataLayerObject.id;
                object.gid = dataLayerObject.gid;
                object.rotation = rotation;
                object.flipX = dataLayerObject.flipHorizontal;
                object.flipY = dataLayerObject.flipVertical;
                object.type = dataLayerObject.type;
                levelLayer.objects.add(object);
            }
            result.add(levelLayer);
        }
        return result;
    }

    @Override
    public void loadFromFile() {
        load();
    }

    @Override
    public HashMap<Integer, String> getTiles() {
        HashMap<Integer, String> result = new HashMap<>();

        // Only the first tileset is read; an empty tileset list throws IndexOutOfBoundsException.
        DataTileset tileSet = dataMap.tilesets.get(0);

        for (ObjectMap.Entry<String, DataTile> tile : tileSet.tiles.entries()) {
            // Keys are parsed as decimal integers, so a non-numeric key throws
            // NumberFormatException; key "0" with image "a.png" yields entry 1 mapped to
            // texturesPath + "a.png" with no separator added, so texturesPath must end with one.
            int key = Integer.valueOf(tile.key) + 1;  // in Tiled the first tile number 0
            // and in textures it's a 1
            result.put(key,texturesPath+tile.value.image);
        }

        return result;
    }
}
