package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * calls back each time the given seconds have passed on the update loop; once, unless it
 * auto-resets.
 */
public class TimerHandler implements IUpdateHandler {
    private final float timerSeconds;
    private final boolean autoReset;
    private final ITimerCallback callback;
    private float secondsPassed;
    private boolean timerCallbackTriggered;

    public TimerHandler(float timerSeconds, boolean autoReset, ITimerCallback callback) {
        this.timerSeconds = timerSeconds;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        if (timerCallbackTriggered) {
            return;
        }
        secondsPassed += secondsElapsed;
        while (secondsPassed >= timerSeconds) {
            secondsPassed -= timerSeconds;
            callback.onTimePassed(this);
            if (!autoReset) {
                // AndEngine sets this before the callback; here a reset() inside it is undone.
                timerCallbackTriggered = true;
                return;
            }
        }
    }

    @Override
    public void reset() {
        timerCallbackTriggered = false;
        secondsPassed = 0;
    }
}
