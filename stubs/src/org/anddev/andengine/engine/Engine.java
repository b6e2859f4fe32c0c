/*
 * Runs the loop on the main thread through a Handler and draws nothing, where AndEngine steps the
 * world on its own update thread and renders through OpenGL.
 */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureManager;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * while started, an update loop on the main thread's clock, about 60 steps a second. Each step
 * runs what runOnUpdateThread queued, the update handlers, then the scene and the camera's HUD
 * with their entities and modifiers. Touches become camera coordinates and go to the HUD's touch
 * areas, then the scene's.
 */
public class Engine {
    private static final long STEP_MILLIS = 16;
    private final EngineOptions engineOptions;
    private final Camera camera;
    private final TextureManager textureManager = new TextureManager();
    private final SoundManager soundManager = new SoundManager();
    private final MusicManager musicManager = new MusicManager();
    private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<>();
    private final ArrayList<Runnable> updateThreadRunnables = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Scene scene;
    private boolean running;
    private long lastStepMillis;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            onUpdate((now - lastStepMillis) / 1000f);
            lastStepMillis = now;
            handler.postDelayed(this, STEP_MILLIS);
        }
    };

    public Engine(EngineOptions engineOptions) {
        this.engineOptions = engineOptions;
        this.camera = engineOptions.getCamera();
    }

    public void start() {
        if (!running) {
            running = true;
            lastStepMillis = SystemClock.uptimeMillis();
            handler.postDelayed(step, STEP_MILLIS);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(step);
    }

    public void onLoadComplete(Scene scene) {
        this.scene = scene;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public MusicManager getMusicManager() {
        return musicManager;
    }

    public void registerUpdateHandler(IUpdateHandler updateHandler) {
        updateHandlers.add(updateHandler);
    }

    /**
     * Only queues the runnable for the next step of the main-thread loop, not for a separate
     * update thread.
     */
    public void runOnUpdateThread(Runnable runnable) {
        updateThreadRunnables.add(runnable);
    }

    private void onUpdate(float secondsElapsed) {
        ArrayList<Runnable> runnables = new ArrayList<>(updateThreadRunnables);
        updateThreadRunnables.clear();
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        for (IUpdateHandler updateHandler : new ArrayList<>(updateHandlers)) {
            updateHandler.onUpdate(secondsElapsed);
        }
        if (scene != null) {
            scene.onUpdate(secondsElapsed);
        }
        if (camera.getHUD() != null) {
            camera.getHUD().onUpdate(secondsElapsed);
        }
    }

    /**
     * Takes a touch on a surface of the given size, which shows the whole camera.
     */
    public boolean onTouch(MotionEvent motionEvent, float surfaceWidth, float surfaceHeight) {
        final TouchEvent event = new TouchEvent(motionEvent.getX() * camera.getWidth() / surfaceWidth,
                motionEvent.getY() * camera.getHeight() / surfaceHeight, motionEvent.getActionMasked());
        Runnable dispatch = new Runnable() {
            @Override
            public void run() {
                HUD hud = camera.getHUD();
                if ((hud == null || !hud.onSceneTouchEvent(event)) && scene != null) {
                    scene.onSceneTouchEvent(event);
                }
            }
        };
        if (engineOptions.getTouchOptions().isRunOnUpdateThread()) {
            runOnUpdateThread(dispatch);
        } else {
            dispatch.run();
        }
        return true;
    }
}
