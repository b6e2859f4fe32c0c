/*
 * Builds regions sized from each asset image's header, putting the static base path in front of
 * the asset name.
 */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * makes regions of asset images, sized by the images themselves.
 */
public class BitmapTextureAtlasTextureRegionFactory {
    private static String assetBasePath = "";

    public static void setAssetBasePath(String path) {
        assetBasePath = path;
    }

    public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath, int x, int y) {
        BitmapFactory.Options bounds = bounds(context, assetPath);
        return new TextureRegion(atlas, x, y, bounds.outWidth, bounds.outHeight);
    }

    public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath,
                                                          int x, int y, int tileColumns, int tileRows) {
        BitmapFactory.Options bounds = bounds(context, assetPath);
        return new TiledTextureRegion(atlas, x, y, bounds.outWidth, bounds.outHeight, tileColumns, tileRows);
    }

    private static BitmapFactory.Options bounds(Context context, String assetPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the image bounds are decoded, so no pixels reach the atlas, unlike AndEngine, where
        // creating a region also places the image in the atlas.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(assetBasePath + assetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading asset " + assetBasePath + assetPath, e);
        }
        return options;
    }
}
