/*
 * Wraps a LevelData, loading it once on construction, then exposes its layers and turns its tile
 * map into Textures keyed by the same tile ids.
 */
package com.belvalor.toddlersgame.levelsLoader;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.OrderedSet;

import java.util.HashMap;
import java.util.Map;

public class LevelLoaderPazzles2 {
    private final LevelData data;

    public LevelLoaderPazzles2(LevelData data) {
        this.data = data;
        // Loading here means both getters always read data that has already been loaded.
        data.loadFromFile();
    }
    /**
     * Create a map with textures, for access by tile key
     * @return map
     */
    public HashMap<Integer, Texture> getTextures() {
        HashMap<Integer, Texture> textures = new HashMap<Integer, Texture>();
        for (Map.Entry<Integer, String> entry : data.getTiles().entrySet()) {
            // Each call makes new Textures from internal files, so the caller owns them and must
            // dispose them.
            Texture texture = new Texture(Gdx.files.internal(entry.getValue()));

            textures.put(entry.getKey(), texture);
        }

        return textures;
    }

    public OrderedSet<LevelLayer> getLayers() {
        return data.getLayers();
    }
}
