package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * holds the atlases loaded; nothing goes to a GPU.
 */
public class TextureManager {
    private final ArrayList<BitmapTextureAtlas> loaded = new ArrayList<>();

    public void loadTextures(BitmapTextureAtlas... atlases) {
        loaded.addAll(Arrays.asList(atlases));
    }
}
