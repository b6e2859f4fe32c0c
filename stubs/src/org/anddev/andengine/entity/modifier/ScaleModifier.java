package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * scales from one size to another.
 */
public class ScaleModifier extends DurationEntityModifier {
    private final float fromScaleX, toScaleX, fromScaleY, toScaleY;

    public ScaleModifier(float duration, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY) {
        super(duration, null);
        this.fromScaleX = fromScaleX;
        this.toScaleX = toScaleX;
        this.fromScaleY = fromScaleY;
        this.toScaleY = toScaleY;
    }

    @Override
    protected void onSetValues(IEntity entity, float percentage) {
        entity.setScale(fromScaleX + (toScaleX - fromScaleX) * percentage,
                fromScaleY + (toScaleY - fromScaleY) * percentage);
    }
}
