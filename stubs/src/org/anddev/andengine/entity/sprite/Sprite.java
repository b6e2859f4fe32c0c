package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * a rectangle showing a texture region, sized by the region unless given a size. It is scaled
 * about its centre, and takes touches inside its scaled rectangle.
 */
public class Sprite extends Entity implements Scene.ITouchArea {
    private final float width;
    private final float height;
    private final TextureRegion textureRegion;

    public Sprite(float x, float y, TextureRegion textureRegion) {
        this(x, y, textureRegion.getWidth(), textureRegion.getHeight(), textureRegion);
    }

    public Sprite(float x, float y, float width, float height, TextureRegion textureRegion) {
        super(x, y);
        this.width = width;
        this.height = height;
        this.textureRegion = textureRegion;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    @Override
    public boolean contains(float x, float y) {
        float halfWidth = width * getScaleX() / 2;
        float halfHeight = height * getScaleY() / 2;
        float centreX = getX() + width / 2;
        float centreY = getY() + height / 2;
        // Rotation is ignored here, while AndEngine tests the rotated rectangle.
        return Math.abs(x - centreX) <= halfWidth && Math.abs(y - centreY) <= halfHeight;
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float touchAreaLocalX, float touchAreaLocalY) {
        return false;
    }
}
