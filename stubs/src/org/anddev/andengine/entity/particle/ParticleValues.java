package org.anddev.andengine.entity.particle;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * the values a particle initializer or modifier was given; particles are not simulated.
 */
public abstract class ParticleValues {
    public final float[] values;

    protected ParticleValues(float... values) {
        this.values = values;
    }
}
