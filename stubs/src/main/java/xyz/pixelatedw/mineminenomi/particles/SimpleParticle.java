// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.resources.ResourceLocation;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

public class SimpleParticle extends Particle {
    public final ResourceLocation texture;
    public final int frames;

    public SimpleParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, ResourceLocation texture, int frames) {
        super(level, x, y, z, xd, yd, zd);
        this.texture = texture;
        this.frames = frames;
    }

    public static class Factory implements ParticleProvider<SimpleParticleData> {
        public final ResourceLocation texture;
        public final int frames;

        public Factory(ResourceLocation texture) { this(texture, 1); }

        public Factory(ResourceLocation texture, int frames) {
            this.texture = texture;
            this.frames = frames;
        }

        @Override
        public SimpleParticle m_6966_(SimpleParticleData data, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new SimpleParticle(level, x, y, z, xd, yd, zd, texture, frames);
        }
    }
}
