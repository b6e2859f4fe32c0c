package org.anddev.andengine.entity.particle.emitter;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * the point particles come from; only held.
 */
public class PointParticleEmitter {
    public final float x;
    public final float y;

    public PointParticleEmitter(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
