package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * loads an asset file as a sound.
 */
public class SoundFactory {
    private static String assetBasePath = "";

    public static void setAssetBasePath(String path) {
        assetBasePath = path;
    }

    public static Sound createSoundFromAsset(SoundManager soundManager, Context context, String assetPath) throws IOException {
        return new Sound(soundManager, soundManager.soundPool.load(context.getAssets().openFd(assetBasePath + assetPath), 1));
    }
}
