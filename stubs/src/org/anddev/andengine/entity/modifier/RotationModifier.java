package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * turns from one angle to another, in degrees.
 */
public class RotationModifier extends DurationEntityModifier {
    private final float fromRotation, toRotation;

    public RotationModifier(float duration, float fromRotation, float toRotation) {
        super(duration, null);
        this.fromRotation = fromRotation;
        this.toRotation = toRotation;
    }

    @Override
    protected void onSetValues(IEntity entity, float percentage) {
        entity.setRotation(fromRotation + (toRotation - fromRotation) * percentage);
    }
}
