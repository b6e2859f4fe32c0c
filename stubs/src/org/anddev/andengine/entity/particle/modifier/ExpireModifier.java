package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.ParticleValues;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * holds its values.
 */
public class ExpireModifier extends ParticleValues implements IParticleModifier {

    public ExpireModifier(float lifeTime) {
        super(lifeTime);
    }
}
