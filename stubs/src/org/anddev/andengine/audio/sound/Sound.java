package org.anddev.andengine.audio.sound;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * a short sound loaded into a SoundPool.
 */
public class Sound {
    private final SoundManager soundManager;
    private final int soundId;

    Sound(SoundManager soundManager, int soundId) {
        this.soundManager = soundManager;
        this.soundId = soundId;
    }

    public void play() {
        soundManager.soundPool.play(soundId, 1, 1, 1, 0, 1);
    }
}
