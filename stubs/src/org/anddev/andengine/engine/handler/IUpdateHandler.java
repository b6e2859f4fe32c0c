package org.anddev.andengine.engine.handler;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * what the engine calls on every step of its update loop.
 */
public interface IUpdateHandler {
    void onUpdate(float secondsElapsed);

    void reset();
}
