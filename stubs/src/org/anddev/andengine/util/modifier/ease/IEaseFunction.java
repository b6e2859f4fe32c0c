package org.anddev.andengine.util.modifier.ease;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * maps the time passed to the share of a change done.
 */
public interface IEaseFunction {
    float getPercentage(float secondsElapsed, float duration);
}
