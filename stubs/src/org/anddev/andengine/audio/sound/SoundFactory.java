package org.anddev.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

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
        try (AssetFileDescriptor fd = context.getAssets().openFd(assetBasePath + assetPath)) {
            return new Sound(soundManager, soundManager.soundPool.load(fd, 1));
        }
    }
}
