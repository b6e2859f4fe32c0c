package org.anddev.andengine.audio.music;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * makes music of an asset file, prepared to play.
 */
public class MusicFactory {
    private static String assetBasePath = "";

    public static void setAssetBasePath(String path) {
        assetBasePath = path;
    }

    public static Music createMusicFromAsset(MusicManager musicManager, Context context, String assetPath) throws IOException {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try (AssetFileDescriptor fd = context.getAssets().openFd(assetBasePath + assetPath)) {
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        }
        mediaPlayer.prepare();
        Music music = new Music(mediaPlayer);
        musicManager.musics.add(music);
        return music;
    }
}
