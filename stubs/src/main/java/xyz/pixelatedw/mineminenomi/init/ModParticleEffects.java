// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.init;

import java.util.function.Supplier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import xyz.pixelatedw.mineminenomi.particles.effects.BreakingBlocksParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.GroundParticlesEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.mera.HibashiraParticleEffect;

/**
 * Eight particle effects are registered here, a small subset of the mod's own.
 */
public class ModParticleEffects {
	private static final DeferredRegister<ParticleEffect<?>> EFFECTS = DeferredRegister.create(ModRegistries.PARTICLE_EFFECTS, "mineminenomi");

	public static final RegistryObject<ParticleEffect<?>> BLUE_FLAMES = effect("blue_flames", ParticleEffect::new),
		BREAKING_BLOCKS = effect("breaking_blocks", BreakingBlocksParticleEffect::new), CHLORO_BALL = effect("chloro_ball", ParticleEffect::new),
		COMMON_EXPLOSION = effect("common_explosion", CommonExplosionParticleEffect::new), GEPPO = effect("geppo", ParticleEffect::new),
		GROUND_PARTICLES = effect("ground_particles", GroundParticlesEffect::new), HEAT_DASH = effect("heat_dash", ParticleEffect::new),
		HIBASHIRA = effect("hibashira", HibashiraParticleEffect::new);

	private static RegistryObject<ParticleEffect<?>> effect(String name, Supplier<ParticleEffect<?>> factory) { return EFFECTS.register(name, factory); }

	public static void register(IEventBus bus) { EFFECTS.register(bus); }
}
