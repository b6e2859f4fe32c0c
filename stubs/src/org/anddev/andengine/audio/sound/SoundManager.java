package org.anddev.andengine.audio.sound;

import android.media.SoundPool;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * the SoundPool an engine's sounds are loaded into.
 */
public class SoundManager {
    final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(5).build();
}
