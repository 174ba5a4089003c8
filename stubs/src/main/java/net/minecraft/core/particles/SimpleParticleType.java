// Stand-in for Minecraft.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(boolean overrideLimiter) { super(overrideLimiter, null); }

    public SimpleParticleType getType() { return this; }

    public Codec<SimpleParticleType> m_7652_() { return Codec.unit(this::getType); }
}
