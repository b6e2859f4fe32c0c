package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.ParticleValues;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * holds its values.
 */
public class AccelerationInitializer extends ParticleValues implements IParticleInitializer {

    public AccelerationInitializer(float accelerationX, float accelerationY) {
        super(accelerationX, accelerationY);
    }
}
