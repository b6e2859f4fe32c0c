package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * the size of a texture that regions are placed in; only held.
 */
public class BitmapTextureAtlas {
    private final int width;
    private final int height;

    public BitmapTextureAtlas(int width, int height, TextureOptions textureOptions) {
        // Sizes are not checked here, while AndEngine throws unless width and height are both
        // powers of two.
        this.width = width;
        this.height = height;
    }
}
