/*
 * Registers an ability that swaps the user's position with one of the phantoms held by an equipped
 * PhantomClonesAbility. An AltModeComponent chooses the phantom: CLONE_ONE maps to index 0 and
 * CLONE_TWO to index 1 of the array from getPhantoms. A swap happens only when that ability is
 * equipped and continuous, the array has the index, and the phantom passes its m_6084_ check. The
 * cooldown starts in every case.
 */
package net.talronix.cartaddon.abilities.inubakedanuki;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.entities.mobs.abilities.PhantomClonesEntity;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartMorphs;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityTooltipsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;

public class PhantomCloneSwapAbility extends Ability
{
	private static final float COOLDOWN = 100;
	public static final RegistryObject<AbilityCore<PhantomCloneSwapAbility>> INSTANCE = CartModRegistry.registerAbility("phantom_clone_swap", "Phantom Clone Swap", (id, name) -> new AbilityCore.Builder<PhantomCloneSwapAbility>(id, name, AbilityCategory.DEVIL_FRUITS, PhantomCloneSwapAbility::new)
			.addDescriptionLine(CartAbilityHelper.registerDescriptionText
					("cartaddon", id, ImmutablePair.of("Allows the user to change its position with one of their phantoms.", null)))
			.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
					AbilityTooltipsHelper.getRequiredMorphTooltip(CartMorphs.BAKE_DANUKI_BRAIN,CartMorphs.BAKEDANUKIWALK))
			.build("cartaddon"));

	/**
	 * The selected mode is read on each use to pick the phantom index.
	 */
	private final AltModeComponent<Mode> altModeComponent;

	public PhantomCloneSwapAbility(AbilityCore<PhantomCloneSwapAbility> core)
	{
		super(core);

		this.altModeComponent = new AltModeComponent<>(this, Mode.class, Mode.CLONE_ONE);

		this.addComponents(altModeComponent);
		this.addUseEvent(this::onUseEvent);
		this.addCanUseCheck(BakeDanukiHelper::requiresEitherPoint);
		this.addContinueUseCheck(BakeDanukiHelper::requiresEitherPoint);

	}

	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		// Null when the capability is absent or PhantomClonesAbility is not equipped. Both cases
		// skip straight to the cooldown.
		PhantomClonesAbility phantomClonesAbility = AbilityCapability.get(entity)
				.map(props -> props.getEquippedAbility(PhantomClonesAbility.INSTANCE.get()))
				.orElse(null);

		if (phantomClonesAbility != null) {
	        if (phantomClonesAbility.isContinuous()) {
	        	PhantomClonesEntity [] phantoms = phantomClonesAbility.getPhantoms();
	        	// Example: in CLONE_TWO mode the index is 1. A one-element phantom array then
	        	// leaves phantom null, and nobody moves.
	        	int currentMode = altModeComponent.getCurrentMode() == Mode.CLONE_TWO ? 1 : 0;
	        	PhantomClonesEntity phantom = null; 
	        	if (phantoms != null && currentMode < phantoms.length) {
	        		phantom = phantoms[currentMode];
	        	}

				// Swap positions with the selected phantom
				if (phantom != null && phantom.m_6084_()) {
					// Saves the user's Vec3 before the user is moved, so the phantom can be sent
					// to the user's old spot. Reading it after the first move would place both at
					// the phantom's position.
					Vec3 temp = entity.m_20182_();
					entity.m_8127_();
					entity.m_20324_(phantom.m_20185_(), phantom.m_20186_(), phantom.m_20189_());
					phantom.m_8127_();
					phantom.m_20324_(temp.f_82479_, temp.f_82480_, temp.f_82481_);
				}
	        }
        }

		// Runs even when no swap happened, so a use without a valid phantom still costs the
		// cooldown.
		super.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	public static enum Mode
	{
		/**
		 * Only these two modes exist, matching the two indices this ability reads from the phantom
		 * array.
		 */
		CLONE_ONE, CLONE_TWO;
	}
}
