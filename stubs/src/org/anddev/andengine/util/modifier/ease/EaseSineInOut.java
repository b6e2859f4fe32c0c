package org.anddev.andengine.util.modifier.ease;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * slow at both ends, along half a cosine.
 */
public class EaseSineInOut implements IEaseFunction {
    private static final EaseSineInOut INSTANCE = new EaseSineInOut();

    public static EaseSineInOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float secondsElapsed, float duration) {
        return (float) (-0.5 * (Math.cos(Math.PI * secondsElapsed / duration) - 1));
    }
}
