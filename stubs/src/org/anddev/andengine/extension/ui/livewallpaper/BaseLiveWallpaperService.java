package org.anddev.andengine.extension.ui.livewallpaper;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import org.anddev.andengine.ui.IGameInterface;

/**
 * Stand-in for AndEngine's live-wallpaper extension (GLES1), which no registry here serves, not
 * rebuilt: a wallpaper service that loads the game when created. Its wallpaper engine takes the
 * home screen's taps (COMMAND_TAP), each as one touch down, and runs the update loop while
 * visible. That engine's class is private and named Engine, so it hides WallpaperService.Engine
 * from subclasses, where Engine is AndEngine's.
 */
public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface {
    protected org.anddev.andengine.engine.Engine mEngine;

    @Override
    public void onCreate() {
        super.onCreate();
        mEngine = onLoadEngine();
        onLoadResources();
        mEngine.onLoadComplete(onLoadScene());
        onLoadComplete();
    }

    @Override
    public void onDestroy() {
        onUnloadResources();
        super.onDestroy();
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new Engine();
    }

    protected void onResume() {
        mEngine.start();
        onResumeGame();
    }

    protected void onPause() {
        mEngine.stop();
        onPauseGame();
    }

    public org.anddev.andengine.engine.Engine getEngine() {
        return mEngine;
    }

    public void runOnUpdateThread(Runnable runnable) {
        mEngine.runOnUpdateThread(runnable);
    }

    private class Engine extends WallpaperService.Engine {

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                onResume();
            } else {
                onPause();
            }
        }

        @Override
        public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) {
            if (WallpaperManager.COMMAND_TAP.equals(action)) {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                MotionEvent tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
                mEngine.onTouch(tap, metrics.widthPixels, metrics.heightPixels);
                tap.recycle();
            }
            return null;
        }
    }
}
