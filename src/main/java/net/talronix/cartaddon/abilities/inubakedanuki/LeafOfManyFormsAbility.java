/*
 * Registers Leaf Of Many Forms, an item ability whose summoned item depends on a selectable mode.
 * An AltModeComponent holds the current Mode, starting at LEAF_SWORD. Each mode change swaps the
 * ability's display icon and name. createItemStack reads the same mode to pick which CartWeapons
 * item to build. The constructor sets the sword icon and name to match the starting mode, and the
 * cooldown starts only when the continuous phase ends.
 */
package net.talronix.cartaddon.abilities.inubakedanuki;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartWeapons;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.ItemAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;

public class LeafOfManyFormsAbility extends ItemAbility
{
	/**
	 * Float cooldown passed to startCooldown from the continuous end event.
	 */
	private static final float COOLDOWN = 10;
	/**
	 * Display names, one per mode. The ResourceLocations below are the matching icon textures in
	 * the cartaddon items folder.
	 */
	private static final Component LEAF_SWORD_NAME = Component.m_237115_("ability.cartaddon.leaf_sword");
	private static final Component LEAF_AXE_NAME = Component.m_237115_("ability.cartaddon.leaf_axe");
	private static final Component LEAF_HOE_NAME = Component.m_237115_("ability.cartaddon.leaf_hoe");
	private static final Component LEAF_PICKAXE_NAME = Component.m_237115_("ability.cartaddon.leaf_pickaxe");
	private static final Component LEAF_SHOVEL_NAME = Component.m_237115_("ability.cartaddon.leaf_shovel");
	private static final ResourceLocation LEAF_SWORD_ICON = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/items/leaf_sword.png");
	private static final ResourceLocation LEAF_AXE_ICON = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/items/leaf_axe.png");
	private static final ResourceLocation LEAF_HOE_ICON = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/items/leaf_hoe.png");
	private static final ResourceLocation LEAF_SHOVEL_ICON = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/items/leaf_shovel.png");
	private static final ResourceLocation LEAF_PICKAXE_ICON = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/items/leaf_pickaxe.png");
	/**
	 * Unlike the other Danuki abilities, this builder adds no required-morph tooltip. It sets the
	 * source haki nature to IMBUING.
	 */
	public static final RegistryObject<AbilityCore<LeafOfManyFormsAbility>> INSTANCE = CartModRegistry.registerAbility("leaf_of_many_forms", "Leaf Of Many Forms", (id, name) -> new AbilityCore.Builder<LeafOfManyFormsAbility>(id, name, AbilityCategory.DEVIL_FRUITS, LeafOfManyFormsAbility::new)
			.addDescriptionLine(CartAbilityHelper.registerDescriptionText
					("cartaddon", id, ImmutablePair.of("User can create tools, or weapons using their leaf", null)))
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.build("cartaddon"));

	/**
	 * Initialised at the field declaration. Java runs that right after super(core) returns, so the
	 * component already exists when the constructor body passes it to addComponents. Every mode
	 * change is forwarded to onAltModeChange.
	 */
	private final AltModeComponent<Mode> altModeComponent = new AltModeComponent<>(this, Mode.class, Mode.LEAF_SWORD)
			.addChangeModeEvent((entity, ability, mode) -> onAltModeChange(entity, ability, mode));

	public LeafOfManyFormsAbility(AbilityCore<LeafOfManyFormsAbility> core)
	{
		super(core);

		// Ties the cooldown to the end of the continuous phase rather than its start.
		this.continuousComponent.addEndEvent(this::endContinuityEvent);
		this.addComponents(altModeComponent);
		// Matches the default LEAF_SWORD mode. Without these two calls, nothing would set the icon
		// and name until the first mode change reaches onAltModeChange.
		this.setDisplayIcon(LEAF_SWORD_ICON);
		this.setDisplayName(LEAF_SWORD_NAME);		
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		super.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	@Override
	public ItemStack createItemStack(LivingEntity entity)
	{
		// Re-reads the current mode for each comparison. LEAF_SWORD, and any Mode constant without
		// its own branch, falls to the else branch and yields a sword.
		if (this.altModeComponent.getCurrentMode() == Mode.LEAF_AXE) {
            return new ItemStack(CartWeapons.LEAF_AXE.get());
        } else if (this.altModeComponent.getCurrentMode() == Mode.LEAF_HOE) {
            return new ItemStack(CartWeapons.LEAF_HOE.get());
        } else if (this.altModeComponent.getCurrentMode() == Mode.LEAF_PICKAXE) {
            return new ItemStack(CartWeapons.LEAF_PICKAXE.get());
        } else if (this.altModeComponent.getCurrentMode() == Mode.LEAF_SHOVEL) {
            return new ItemStack(CartWeapons.LEAF_SHOVEL.get());
        } else {
            return new ItemStack(CartWeapons.LEAF_SWORD.get());
        }
	}

	/**
	 * Keeps the display icon and name in step with the chosen mode. A Mode constant with no branch
	 * here leaves the previous icon and name in place. The method returns true for every mode.
	 */
	private boolean onAltModeChange(LivingEntity livingEntity, IAbility iAbility, Mode mode)
	{
		if(mode == Mode.LEAF_SWORD)
		{
			setDisplayIcon(LEAF_SWORD_ICON);
			setDisplayName(LEAF_SWORD_NAME);
		}
		else if(mode == Mode.LEAF_AXE)
		{
			setDisplayIcon(LEAF_AXE_ICON);
			setDisplayName(LEAF_AXE_NAME);
		}
		else if(mode == Mode.LEAF_HOE)
		{
			setDisplayName(LEAF_HOE_NAME);
			setDisplayIcon(LEAF_HOE_ICON);
		}
		else if(mode == Mode.LEAF_SHOVEL)
		{
			setDisplayIcon(LEAF_SHOVEL_ICON);
			setDisplayName(LEAF_SHOVEL_NAME);
		}
		else if(mode == Mode.LEAF_PICKAXE)
		{
			setDisplayIcon(LEAF_PICKAXE_ICON);
			setDisplayName(LEAF_PICKAXE_NAME);
		}
		return true;
	}

	/**
	 * LEAF_SWORD is the starting mode given to the AltModeComponent, and it is also the fallback
	 * in createItemStack.
	 */
	public static enum Mode
	{
		LEAF_SWORD, LEAF_AXE, LEAF_HOE, LEAF_PICKAXE, LEAF_SHOVEL;
	}
}
