package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.ui.IGameInterface;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * an activity that loads the game when created and shows a plain view that takes its touches.
 * The update loop runs while the activity is resumed.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
    protected Engine mEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEngine = onLoadEngine();
        // AndEngine loads resources and the scene on the first resume. Here they load in onCreate,
        // before any resume.
        onLoadResources();
        mEngine.onLoadComplete(onLoadScene());
        onLoadComplete();

        View surface = new View(this);
        surface.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return mEngine.onTouch(event, view.getWidth(), view.getHeight());
            }
        });
        setContentView(surface);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEngine.start();
        onResumeGame();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEngine.stop();
        onPauseGame();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onUnloadResources();
    }

    public Engine getEngine() {
        return mEngine;
    }

    public void runOnUpdateThread(Runnable runnable) {
        mEngine.runOnUpdateThread(runnable);
    }
}
