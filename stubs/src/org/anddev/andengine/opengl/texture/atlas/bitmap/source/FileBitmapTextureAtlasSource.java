package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * a texture source read from a file; the app only names the type.
 */
public class FileBitmapTextureAtlasSource {
}
