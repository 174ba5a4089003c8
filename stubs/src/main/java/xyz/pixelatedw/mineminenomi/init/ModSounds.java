// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Eleven sounds are registered here, a small subset of the mod's own sound events.
 */
public class ModSounds {
	private static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "mineminenomi");

	public static final RegistryObject<SoundEvent> DASH_ABILITY_SWOOSH_SFX = sound("dash_ability_swoosh_sfx"), GENERIC_EXPLOSION = sound("generic_explosion"),
		GEPPO_SFX = sound("geppo_sfx"), HAKI_RELEASE_SFX = sound("haki_release_sfx"), MERA_SFX = sound("mera_sfx"), PISTOL_SHOOT = sound("pistol_shoot"),
		ROKUOGAN = sound("rokuogan"), SHIGAN_SFX = sound("shigan_sfx"), SHORT_DISCHARGE_SFX = sound("short_discharge_sfx"), SNAP_SFX = sound("snap_sfx"),
		TELEPORT_SFX = sound("teleport_sfx");

	private static RegistryObject<SoundEvent> sound(String name) {
		return SOUNDS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("mineminenomi", name)));
	}

	public static void register(IEventBus bus) { SOUNDS.register(bus); }
}
