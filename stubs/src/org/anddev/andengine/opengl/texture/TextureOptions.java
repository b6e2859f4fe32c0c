package org.anddev.andengine.opengl.texture;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * texture filtering options; only held.
 */
public class TextureOptions {
    public static final TextureOptions DEFAULT = new TextureOptions();
}
