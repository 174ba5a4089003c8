// Stand-in for Minecraft.
package net.minecraft.core.particles;

import com.mojang.brigadier.StringReader;
import net.minecraft.network.FriendlyByteBuf;

public interface ParticleOptions {
    ParticleType<?> getType();

    interface Deserializer<T extends ParticleOptions> {
        T m_5739_(ParticleType<T> type, StringReader reader);

        T m_6507_(ParticleType<T> type, FriendlyByteBuf buf);
    }
}
