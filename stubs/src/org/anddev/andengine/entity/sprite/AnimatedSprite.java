package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * a sprite showing one tile of a tiled region; animate steps through the tiles in a loop.
 */
public class AnimatedSprite extends Sprite {
    private final int tileCount;
    private int currentTileIndex;
    private float frameSeconds;
    private float secondsInFrame;

    public AnimatedSprite(float x, float y, TiledTextureRegion tiledTextureRegion) {
        super(x, y, tiledTextureRegion);
        tileCount = tiledTextureRegion.getTileCount();
    }

    public int getCurrentTileIndex() {
        return currentTileIndex;
    }

    public void setCurrentTileIndex(int tileIndex) {
        currentTileIndex = tileIndex;
    }

    public void animate(long frameDurationMillis) {
        frameSeconds = frameDurationMillis / 1000f;
        secondsInFrame = 0;
        currentTileIndex = 0;
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        super.onUpdate(secondsElapsed);
        if (frameSeconds > 0) {
            secondsInFrame += secondsElapsed;
            while (secondsInFrame >= frameSeconds) {
                secondsInFrame -= frameSeconds;
                currentTileIndex = (currentTileIndex + 1) % tileCount;
            }
        }
    }
}
