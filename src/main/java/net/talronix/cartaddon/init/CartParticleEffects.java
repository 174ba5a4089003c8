/*
 * Registers the mod's custom particle effects through the addon's registry helper and keeps the
 * returned handles as public constants. Every field is a static initializer, so all the
 * registrations run together, in declaration order, the first time the class is initialized. Each
 * call passes a name and a supplier that builds a new effect instance. The RegistryObject it
 * returns is a lazy handle that yields the effect only once the registry has been filled.
 */
package net.talronix.cartaddon.init;

import net.talronix.cartaddon.particles.effects.bludgeon.VajraArrowChargingEffect;
import net.talronix.cartaddon.particles.effects.bludgeon.WhiteSerpentChargingEffect;
import net.talronix.cartaddon.particles.effects.ground.GroundCrackParticleEffect;
import net.talronix.cartaddon.particles.effects.gura.ImprovedAirCrackParticleEffect;
import net.talronix.cartaddon.particles.effects.hebiorochi.VenomousBreatheParticleEffect;
import net.talronix.cartaddon.particles.effects.lunarian.ChargingOmoriParticleEvent;
import net.talronix.cartaddon.particles.effects.lunarian.FlameOnParticleEffect;
import net.talronix.cartaddon.particles.effects.lunarian.OmoriFlashParticleEffect;
import net.talronix.cartaddon.particles.effects.oni.SkullBasherParticleEffect;
import net.talronix.cartaddon.particles.effects.twinbarrel.BulletRushParticleEffect;
import net.talronix.cartaddon.particles.effects.twinbarrel.JumpShotsParticleEffect;
import net.talronix.cartaddon.particles.effects.twinbarrel.SpinningBarrelShotsParticleEffect;
import net.talronix.cartaddon.particles.effects.uta.AriaAegisParticleEffect;
import net.talronix.cartaddon.particles.effects.uta.MaelstromSonataParticleEffect;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.particles.effects.LogiaParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class CartParticleEffects
{
	/**
	 * Each constructor reference serves as the supplier, so every effect class used this way must
	 * have a no-argument constructor.
	 */
	public static final RegistryObject<ParticleEffect<?>> AIR_CRACKS = CartModRegistry.registerParticleEffect("Air Cracks", ImprovedAirCrackParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> SKULL_BASHER = CartModRegistry.registerParticleEffect("Skull Basher", SkullBasherParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> GROUND_CRACKS = CartModRegistry.registerParticleEffect("Ground Cracks", GroundCrackParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> SHINSOKU_CHARGE = CartModRegistry.registerParticleEffect("Shinsoku Haku Charge", WhiteSerpentChargingEffect::new);
	public static final RegistryObject<ParticleEffect<?>> VAJRA_CHARGE = CartModRegistry.registerParticleEffect("Vajra Charge", VajraArrowChargingEffect::new);
	public static final RegistryObject<ParticleEffect<?>> FLAME_ON = CartModRegistry.registerParticleEffect("Flame On", FlameOnParticleEffect::new);
	/**
	 * A lambda is needed here instead of a constructor reference because LogiaParticleEffect takes
	 * an argument, the MORI particle type handle from CartParticleTypes. Because that handle is
	 * read inside the lambda, CartParticleTypes is only touched when the supplier runs.
	 */
	public static final RegistryObject<ParticleEffect<?>> MORI_LOGIA = CartModRegistry.registerParticleEffect("Mori Logia", () -> {return new LogiaParticleEffect(CartParticleTypes.MORI);});
	public static final RegistryObject<ParticleEffect<?>> OMORI_FLASH = CartModRegistry.registerParticleEffect("Omori Flash", OmoriFlashParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> OMORI_CHARGING = CartModRegistry.registerParticleEffect("Omori Charging", ChargingOmoriParticleEvent::new);

	public static final RegistryObject<ParticleEffect<?>> SPINNING_BARREL_SHOTS = CartModRegistry.registerParticleEffect("Spinning Barrel Shots", SpinningBarrelShotsParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> JUMP_SHOTS = CartModRegistry.registerParticleEffect("Jump Shots", JumpShotsParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> BULLET_RUSH = CartModRegistry.registerParticleEffect("Bullet Rush", BulletRushParticleEffect::new);

	
	public static final RegistryObject<ParticleEffect<?>> VENOMOUS_BREATHE = CartModRegistry.registerParticleEffect("Venomous Breathe", VenomousBreatheParticleEffect::new);

	public static final RegistryObject<ParticleEffect<?>> MAELSTROM_SONATA = CartModRegistry.registerParticleEffect("Maelstrom Sonata", MaelstromSonataParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> ARIA_AEGIS = CartModRegistry.registerParticleEffect("Aria Aegis", AriaAegisParticleEffect::new);

	/**
	 * Has no body. A call to this static method makes the JVM initialize the class, which runs
	 * every field initializer above and so performs all the registrations. Call it during mod
	 * setup so they happen at a known point rather than on the first field access.
	 */
	public static void init()
	{
	}
}
