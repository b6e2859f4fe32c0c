package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * moves down or up from one y to another.
 */
public class MoveYModifier extends DurationEntityModifier {
    private final float fromY, toY;

    public MoveYModifier(float duration, float fromY, float toY) {
        super(duration, null);
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    protected void onSetValues(IEntity entity, float percentage) {
        entity.setPosition(entity.getX(), fromY + (toY - fromY) * percentage);
    }
}
