package org.anddev.andengine.engine.handler.timer;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * told when a TimerHandler's time has passed.
 */
public interface ITimerCallback {
    void onTimePassed(TimerHandler timerHandler);
}
