package org.anddev.andengine.ui;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * what a game gives its engine, in the order the engine asks for it.
 */
public interface IGameInterface {
    Engine onLoadEngine();

    void onLoadResources();

    Scene onLoadScene();

    void onLoadComplete();

    void onPauseGame();

    void onResumeGame();

    void onUnloadResources();
}
