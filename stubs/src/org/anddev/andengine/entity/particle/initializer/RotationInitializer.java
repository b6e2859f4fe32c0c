package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.ParticleValues;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * holds its values.
 */
public class RotationInitializer extends ParticleValues implements IParticleInitializer {

    public RotationInitializer(float minRotation, float maxRotation) {
        super(minRotation, maxRotation);
    }
}
