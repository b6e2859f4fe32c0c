package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.ParticleValues;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * holds its values.
 */
public class ColorInitializer extends ParticleValues implements IParticleInitializer {

    public ColorInitializer(float red, float green, float blue) {
        super(red, green, blue);
    }
}
