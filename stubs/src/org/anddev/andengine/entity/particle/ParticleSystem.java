/*
 * Records the particle system's settings in public fields that can be read back, where AndEngine
 * keeps them private and uses them to spawn particles on each update.
 */
package org.anddev.andengine.entity.particle;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * an entity holding its emitter, rates, texture, initializers, modifiers and blend function;
 * no particles are simulated or drawn.
 */
public class ParticleSystem extends Entity {
    public final PointParticleEmitter emitter;
    public final float minRate;
    public final float maxRate;
    public final int maxParticles;
    public final TextureRegion textureRegion;
    public final ArrayList<IParticleInitializer> initializers = new ArrayList<>();
    public final ArrayList<IParticleModifier> modifiers = new ArrayList<>();
    public int sourceBlendFunction;
    public int destinationBlendFunction;

    public ParticleSystem(PointParticleEmitter emitter, float minRate, float maxRate, int maxParticles, TextureRegion textureRegion) {
        super(emitter.x, emitter.y);
        this.emitter = emitter;
        this.minRate = minRate;
        this.maxRate = maxRate;
        this.maxParticles = maxParticles;
        this.textureRegion = textureRegion;
    }

    public void addParticleInitializer(IParticleInitializer initializer) {
        initializers.add(initializer);
    }

    public void addParticleModifier(IParticleModifier modifier) {
        modifiers.add(modifier);
    }

    public void setBlendFunction(int sourceBlendFunction, int destinationBlendFunction) {
        this.sourceBlendFunction = sourceBlendFunction;
        this.destinationBlendFunction = destinationBlendFunction;
    }
}
