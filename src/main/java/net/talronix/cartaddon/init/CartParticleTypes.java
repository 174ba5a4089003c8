/*
 * Declares the mod's particle types and, on the client, ties each one to the provider that builds
 * its particle. The static fields register one ParticleType each through the addon's registry
 * helper, all using SimpleParticleData as their data. They run in declaration order when the class
 * is initialized, which the empty init method forces. The nested Client class is a second step
 * that must follow: once the types exist, it reads each handle with get() and binds it to a
 * SimpleParticle.Factory built from the matching CartResources entry. A type declared here without
 * a binding there has no provider on the client.
 */
package net.talronix.cartaddon.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.particles.SimpleParticle;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

public class CartParticleTypes
{
	
	/**
	 * SimpleParticleData::new is passed as the data factory. So every type here shares the same
	 * data class and differs only in its registered name and the resource it is later bound to.
	 */
	public static final RegistryObject<ParticleType<SimpleParticleData>> GURA = CartModRegistry.registerParticleType("Gura Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> SKULL_BASHER = CartModRegistry.registerParticleType("Skull Basher Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> CRACK = CartModRegistry.registerParticleType("Crack Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> WHITE_SERPENT = CartModRegistry.registerParticleType("Serpent Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> WHITE_SERPENT2 = CartModRegistry.registerParticleType("Serpent2 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> WHITE_SERPENT3 = CartModRegistry.registerParticleType("Serpent3 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> VAJRA = CartModRegistry.registerParticleType("Vajra Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> MORI = CartModRegistry.registerParticleType("Mori Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> LUNARIAN = CartModRegistry.registerParticleType("Lunarian Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> OROCHI = CartModRegistry.registerParticleType("Orochi Particle", SimpleParticleData::new);
	
	/**
	 * The fifteen numbered UTA types are separate registrations with no array or loop linking
	 * them. Code that picks among them must name each field, and adding another needs both a field
	 * here and a binding in Client.
	 */
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA1 = CartModRegistry.registerParticleType("Uta1 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA2 = CartModRegistry.registerParticleType("Uta2 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA3 = CartModRegistry.registerParticleType("Uta3 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA4 = CartModRegistry.registerParticleType("Uta4 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA5 = CartModRegistry.registerParticleType("Uta5 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA6 = CartModRegistry.registerParticleType("Uta6 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA7 = CartModRegistry.registerParticleType("Uta7 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA8 = CartModRegistry.registerParticleType("Uta8 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA9 = CartModRegistry.registerParticleType("Uta9 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA10 = CartModRegistry.registerParticleType("Uta10 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA11 = CartModRegistry.registerParticleType("Uta11 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA12 = CartModRegistry.registerParticleType("Uta12 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA13 = CartModRegistry.registerParticleType("Uta13 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA14 = CartModRegistry.registerParticleType("Uta14 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA15 = CartModRegistry.registerParticleType("Uta15 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> ARIA_AEGIS = CartModRegistry.registerParticleType("Aria Aegis Particle", SimpleParticleData::new);

	
	
	/**
	 * Has no body. Calling it triggers class initialization and with it every registration above.
	 * It has to run before Client.registerParticleFactories reads any of these handles.
	 */
	public static void init()
	{
	}

	/**
	 * A separate static nested class, so initializing CartParticleTypes does not initialize it.
	 * Its only method takes the client-side RegisterParticleProvidersEvent.
	 */
	public static class Client
	{
		/**
		 * Binds each registered type with registerSpecial, which attaches a ready-made provider
		 * rather than one built from a sprite set. Every get() here requires its type to be
		 * registered already; calling get() on a handle that is not yet present throws rather than
		 * returning null.
		 */
		public static void registerParticleFactories(RegisterParticleProvidersEvent event)
		{
			// GURA and CRACK pass an extra argument, 4, to the factory. Every other type uses the
			// one-argument form with only its CartResources entry.
			event.registerSpecial(CartParticleTypes.GURA.get(), new SimpleParticle.Factory(CartResources.GURA, 4));
			event.registerSpecial(CartParticleTypes.SKULL_BASHER.get(), new SimpleParticle.Factory(CartResources.SKULL_BASHER));
			event.registerSpecial(CartParticleTypes.CRACK.get(), new SimpleParticle.Factory(CartResources.CRACK, 4));
			event.registerSpecial(CartParticleTypes.WHITE_SERPENT.get(), new SimpleParticle.Factory(CartResources.WHITE_SERPENT));
			event.registerSpecial(CartParticleTypes.WHITE_SERPENT2.get(), new SimpleParticle.Factory(CartResources.WHITE_SERPENT2));
			event.registerSpecial(CartParticleTypes.WHITE_SERPENT3.get(), new SimpleParticle.Factory(CartResources.WHITE_SERPENT3));
			event.registerSpecial(CartParticleTypes.VAJRA.get(), new SimpleParticle.Factory(CartResources.VAJRA));
			event.registerSpecial(CartParticleTypes.MORI.get(), new SimpleParticle.Factory(CartResources.MORI));
			event.registerSpecial(CartParticleTypes.LUNARIAN.get(),	new SimpleParticle.Factory(CartResources.LUNARIAN));
			event.registerSpecial(CartParticleTypes.OROCHI.get(), new SimpleParticle.Factory(CartResources.OROCHI));
			// Each UTAn type is paired with CartResources.UTAn one to one. Pairing a type with the
			// wrong number would make it use another type's resource without any error.
			event.registerSpecial(CartParticleTypes.UTA1.get(), new SimpleParticle.Factory(CartResources.UTA1));
			event.registerSpecial(CartParticleTypes.UTA2.get(), new SimpleParticle.Factory(CartResources.UTA2));
			event.registerSpecial(CartParticleTypes.UTA3.get(), new SimpleParticle.Factory(CartResources.UTA3));
			event.registerSpecial(CartParticleTypes.UTA4.get(), new SimpleParticle.Factory(CartResources.UTA4));
			event.registerSpecial(CartParticleTypes.UTA5.get(), new SimpleParticle.Factory(CartResources.UTA5));
			event.registerSpecial(CartParticleTypes.UTA6.get(), new SimpleParticle.Factory(CartResources.UTA6));
			event.registerSpecial(CartParticleTypes.UTA7.get(), new SimpleParticle.Factory(CartResources.UTA7));
			event.registerSpecial(CartParticleTypes.UTA8.get(), new SimpleParticle.Factory(CartResources.UTA8));
			event.registerSpecial(CartParticleTypes.UTA9.get(), new SimpleParticle.Factory(CartResources.UTA9));
			event.registerSpecial(CartParticleTypes.UTA10.get(), new SimpleParticle.Factory(CartResources.UTA10));
			event.registerSpecial(CartParticleTypes.UTA11.get(), new SimpleParticle.Factory(CartResources.UTA11));
			event.registerSpecial(CartParticleTypes.UTA12.get(), new SimpleParticle.Factory(CartResources.UTA12));
			event.registerSpecial(CartParticleTypes.UTA13.get(), new SimpleParticle.Factory(CartResources.UTA13));
			event.registerSpecial(CartParticleTypes.UTA14.get(), new SimpleParticle.Factory(CartResources.UTA14));
			event.registerSpecial(CartParticleTypes.UTA15.get(), new SimpleParticle.Factory(CartResources.UTA15));
			// Last binding. Any new type declared above needs its own line here, because nothing
			// iterates the fields automatically.
			event.registerSpecial(CartParticleTypes.ARIA_AEGIS.get(), new SimpleParticle.Factory(CartResources.ARIA_AEGIS));

		}
	}
}
