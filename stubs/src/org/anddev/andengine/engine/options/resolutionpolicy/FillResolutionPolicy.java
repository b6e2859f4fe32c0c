package org.anddev.andengine.engine.options.resolutionpolicy;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * the camera fills the whole view; the engine maps touches that way.
 */
public class FillResolutionPolicy {
}
