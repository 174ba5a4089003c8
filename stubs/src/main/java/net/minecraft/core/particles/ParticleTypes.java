// Stand-in for Minecraft.
package net.minecraft.core.particles;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ParticleTypes {
    private static final Map<String, ParticleType<?>> ALL = new LinkedHashMap<>();
    public static final SimpleParticleType f_123759_ = reg("cloud");
    public static final SimpleParticleType f_123762_ = reg("smoke");
    public static final SimpleParticleType f_123795_ = reg("lava");
    public static final SimpleParticleType f_123813_ = reg("explosion");

    private static SimpleParticleType reg(String id) {
        SimpleParticleType t = new SimpleParticleType(false);
        ALL.put(id, t);
        return t;
    }

    /**
     * Registration waits for this call, unlike Minecraft, which registers each type as its field
     * is made.
     */
    public static void bootstrap() {
        ALL.forEach((id, t) -> ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("minecraft", id), t));
    }
}
