/*
 * Keeps only the camera and touch options; fullscreen, orientation, resolution policy and the
 * sound and music flags are ignored.
 */
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * the camera, the orientation and how touches are run.
 */
public class EngineOptions {
    private final Camera camera;
    private final TouchOptions touchOptions = new TouchOptions();

    public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation,
                         FillResolutionPolicy resolutionPolicy, Camera camera) {
        this.camera = camera;
    }

    public EngineOptions setNeedsSound(boolean needsSound) {
        return this;
    }

    public EngineOptions setNeedsMusic(boolean needsMusic) {
        return this;
    }

    public TouchOptions getTouchOptions() {
        return touchOptions;
    }

    public Camera getCamera() {
        return camera;
    }

    public enum ScreenOrientation {
        LANDSCAPE, PORTRAIT
    }

    public static class TouchOptions {
        private boolean runOnUpdateThread;

        public void setRunOnUpdateThread(boolean runOnUpdateThread) {
            this.runOnUpdateThread = runOnUpdateThread;
        }

        public boolean isRunOnUpdateThread() {
            return runOnUpdateThread;
        }
    }
}
