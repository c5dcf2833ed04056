/*
 * Parses a level file from internal storage into a DataLevel and serves its tileset textures,
 * layer properties and layer objects. One of the load methods must run before any getter, since
 * all of them read dataLevel, and a later load replaces it. Flip bits are stripped from each gid
 * at load time, and getLayer turns objects into ItemData with y mirrored against WORLD_HEIGHT.
 */
package com.belvalor.toddlersgame.levelsTiled;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectMap;
import com.belvalor.toddlersgame.GamePreferences;
import com.belvalor.toddlersgame.ItemData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TiledLoader {
    DataLevel dataLevel;

    public void load(String levelNumber) {
        Json json = new Json();
        json.setIgnoreUnknownFields(true);
        // levelNumber is inserted verbatim, so the int overload's "l07" reads
        // pazzles/levels/l07.json; unknown JSON keys are skipped.
        dataLevel = json.fromJson(DataLevel.class,Gdx.files.internal("pazzles/levels/"+levelNumber+".json"));
        // Exctract flip flags from gid
        for(DataLayer layer : dataLevel.layers) {
            // Same split as in LoaderHelperTiled: bit 31 sets flipHorizontal, bit 30 sets
            // flipVertical, and the mask leaves only the tile number.
            for (DataLayerObject obj : layer.objects) {
                if ((obj.gid & 0x8000_0000) != 0) obj.flipHorizontal = true;
                if ((obj.gid & 0x4000_0000) != 0) obj.flipVertical = true;
                obj.gid &= 0x3FFF_FFFF;
            }
        }
    }

    public void load(int levelNumber) {
        // Pads one-digit numbers with a zero: 7 gives "l07", 12 gives "l12", 123 gives "l123".
        String sLevelNumber = "l"+(levelNumber<10 ? "0" : "")+levelNumber;
        load(sLevelNumber);
    }

    public HashMap<Integer, String> getTextures(String prefix) {
        HashMap<Integer, String> result = new HashMap<>();

        DataTileset tileSet = dataLevel.tilesets.get(0);
        // Requires a level-wide textures_path property; with prefix "img" and textures_path
        // "fruit", image "a.png" maps to "img/fruit/a.png". Only the first tileset is used.
        String texturesPath = prefix + "/" + dataLevel.properties.get("textures_path") + "/";

        for (ObjectMap.Entry<String, DataTile> tile : tileSet.tiles.entries()) {
            int key = Integer.valueOf(tile.key) + 1;  // in Tiled the first tile number 0
                                                      // and in textures it's a 1
            result.put(key,texturesPath+tile.value.image);
        }

        return result;
    }

    public String getLayerProperty(String name, String key) {
        String result = null;
        for (DataLayer layer : dataLevel.layers) {
            // Only the first layer with this name is checked, and the loop breaks whether or not
            // the key is found; null comes back when there is no such layer, no properties, or no
            // such key.
            if (!layer.name.equals(name)) continue;
            if (layer.properties != null && layer.properties.containsKey(key)) {
                result = layer.properties.get(key);
            }
            break;
        }
        return result;
    }

    public List<ItemData> getLayer(String name) {
        List<ItemData> result = new ArrayList<>();
        for (DataLayer layer : dataLevel.layers) {
            if (!layer.name.equals(name)) continue;
            // order counts objects from 0 in file order, so the third object in the layer gets 2.
            int order = 0;
            for (DataLayerObject obj : layer.objects) {
                ItemData item = new ItemData();
                item.name = obj.name;
                item.x = obj.x;
                item.y = GamePreferences.WORLD_HEIGHT - obj.y;
                item.w = obj.width;
                item.h = obj.height;
                item.id = obj.id;
                item.gid = obj.gid;
                item.order = order;
                // Unlike LoaderHelperTiled, rotation is copied as stored, without the reflection.
                item.rotation = obj.rotation;
                item.flipX = obj.flipHorizontal;
                item.flipY = obj.flipVertical;
                result.add(item);
                order++;
            }
            // Stops at the first layer with a matching name; a name that matches nothing yields an
            // empty list.
            break;
        }
        return result;
    }
}
