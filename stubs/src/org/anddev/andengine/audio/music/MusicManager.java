package org.anddev.andengine.audio.music;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * holds the music made for an engine.
 */
public class MusicManager {
    final ArrayList<Music> musics = new ArrayList<>();
}
