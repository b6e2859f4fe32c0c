package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.ParticleValues;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * holds its values.
 */
public class ColorModifier extends ParticleValues implements IParticleModifier {

    public ColorModifier(float fromRed, float toRed, float fromGreen, float toGreen, float fromBlue, float toBlue, float fromTime, float toTime) {
        super(fromRed, toRed, fromGreen, toGreen, fromBlue, toBlue, fromTime, toTime);
    }
}
