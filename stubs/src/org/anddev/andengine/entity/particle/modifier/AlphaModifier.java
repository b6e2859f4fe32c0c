package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.ParticleValues;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * holds its values.
 */
public class AlphaModifier extends ParticleValues implements IParticleModifier {

    public AlphaModifier(float fromAlpha, float toAlpha, float fromTime, float toTime) {
        super(fromAlpha, toAlpha, fromTime, toTime);
    }
}
