package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.ParticleValues;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * holds its values.
 */
public class ScaleModifier extends ParticleValues implements IParticleModifier {

    public ScaleModifier(float fromScale, float toScale, float fromTime, float toTime) {
        super(fromScale, toScale, fromTime, toTime);
    }
}
