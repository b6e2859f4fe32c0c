package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * an image cut into equal tiles; its width and height are a tile's.
 */
public class TiledTextureRegion extends TextureRegion {
    private final int tileCount;

    public TiledTextureRegion(BitmapTextureAtlas atlas, int x, int y, int width, int height, int tileColumns, int tileRows) {
        super(atlas, x, y, width / tileColumns, height / tileRows);
        tileCount = tileColumns * tileRows;
    }

    public int getTileCount() {
        return tileCount;
    }
}
