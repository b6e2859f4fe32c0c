package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.ParticleValues;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * holds its values.
 */
public class VelocityInitializer extends ParticleValues implements IParticleInitializer {

    public VelocityInitializer(float minVelocityX, float maxVelocityX, float minVelocityY, float maxVelocityY) {
        super(minVelocityX, maxVelocityX, minVelocityY, maxVelocityY);
    }
}
