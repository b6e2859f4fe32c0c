package org.anddev.andengine.entity.util;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.util.Debug;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * logs the frames per second of the update loop once a second.
 */
public class FPSLogger implements IUpdateHandler {
    private float secondsElapsed;
    private int frames;

    @Override
    public void onUpdate(float secondsElapsed) {
        this.secondsElapsed += secondsElapsed;
        frames++;
        if (this.secondsElapsed >= 1) {
            Debug.d("FPS: " + frames / this.secondsElapsed);
            reset();
        }
    }

    @Override
    public void reset() {
        secondsElapsed = 0;
        frames = 0;
    }
}
