package org.anddev.andengine.entity.particle.initializer;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * what sets up each new particle.
 */
public interface IParticleInitializer {
}
