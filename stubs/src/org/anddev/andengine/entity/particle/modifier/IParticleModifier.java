package org.anddev.andengine.entity.particle.modifier;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * what changes each particle over its life.
 */
public interface IParticleModifier {
}
