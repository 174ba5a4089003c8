// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.init;

import com.mojang.serialization.Codec;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

/**
 * Only four particle types are registered here, far fewer than the mod registers.
 */
public class ModParticleTypes {
	private static final DeferredRegister<ParticleType<?>> TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "mineminenomi");

	public static final RegistryObject<ParticleType<SimpleParticleData>> MERA = type("mera"), MERA2 = type("mera2"), MOKU = type("moku"), MOKU2 = type("moku2");

	private static RegistryObject<ParticleType<SimpleParticleData>> type(String name) {
		return TYPES.register(name, () -> new ParticleType<SimpleParticleData>(false, null) {
			public Codec<SimpleParticleData> m_7652_() { return Codec.unit(() -> new SimpleParticleData(this)); }
		});
	}

	public static void register(IEventBus bus) { TYPES.register(bus); }
}
