package org.anddev.andengine.audio.music;

import android.media.MediaPlayer;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * a music track played through a MediaPlayer.
 */
public class Music {
    private final MediaPlayer mediaPlayer;

    Music(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public void play() {
        mediaPlayer.start();
    }

    public void resume() {
        mediaPlayer.start();
    }

    public void pause() {
        mediaPlayer.pause();
    }

    public void stop() {
        mediaPlayer.stop();
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mediaPlayer.setOnCompletionListener(listener);
    }
}
