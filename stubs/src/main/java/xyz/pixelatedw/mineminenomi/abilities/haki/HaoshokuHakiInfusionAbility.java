// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.abilities.haki;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.init.ModRegistries;

/** Conqueror's haki infused into the user's attacks while it is on (a toggle). */
public class HaoshokuHakiInfusionAbility extends Ability {
	private static final DeferredRegister<AbilityCore<?>> ABILITIES = DeferredRegister.create(ModRegistries.ABILITIES, "mineminenomi");

	public static final RegistryObject<AbilityCore<HaoshokuHakiInfusionAbility>> INSTANCE = ABILITIES.register("haoshoku_haki_infusion",
			() -> new AbilityCore.Builder<>("haoshoku_haki_infusion", "Haoshoku Haki: Infusion", AbilityCategory.HAKI, HaoshokuHakiInfusionAbility::new).build("mineminenomi"));

	private final ContinuousComponent continuousComponent = new ContinuousComponent(this);

	public HaoshokuHakiInfusionAbility(AbilityCore<HaoshokuHakiInfusionAbility> core) {
		super(core);
		this.addComponents(this.continuousComponent);
		this.addUseEvent((entity, ability) -> this.continuousComponent.triggerContinuity(entity));
	}

	public static void register(IEventBus bus) { ABILITIES.register(bus); }
}
