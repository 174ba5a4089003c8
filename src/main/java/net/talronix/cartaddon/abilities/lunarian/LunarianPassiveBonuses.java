/*
 * Defines a racial passive that adds four fixed ADDITION modifiers to an entity's attributes, but
 * only for entities whose stats capability reports the Lunarian race. The constructor pushes each
 * static modifier onto its attribute, and getCheck gives the framework the race predicate. The
 * registered core uses canUnlock as its unlock test, so the same race comparison decides both
 * unlocking and whether the bonuses apply.
 */
package net.talronix.cartaddon.abilities.lunarian;

import java.util.UUID;
import java.util.function.Predicate;

import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartRaces;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class LunarianPassiveBonuses extends PassiveStatBonusAbility
{
    private static final int DORIKI = 0;

    public LunarianPassiveBonuses(AbilityCore<LunarianPassiveBonuses> core)
    {
        // The four modifiers are static finals, so class initialisation has set them before any
        // constructor runs; each call pairs one modifier with one attribute, for example
        // LUNARIAN_SPEED adds 0.02 to Attributes.f_22279_.
        super(core);

        pushStaticAttribute(Attributes.f_22281_, LUNARIAN_DAMAGE);
        pushStaticAttribute(ModAttributes.JUMP_HEIGHT.get(), LUNARIAN_JUMP);
        pushStaticAttribute(Attributes.f_22279_, LUNARIAN_SPEED);
        pushStaticAttribute(ModAttributes.FALL_RESISTANCE.get(), JUMP_RESISTANCE_MODIFIER);
    }


    @Override
    public Predicate<LivingEntity> getCheck()
    {
        return LUNARIAN_CHECK;
    }
    
	/**
	 * Returns false when the entity has no stats capability or no race, and true only when the
	 * race equals the registered Lunarian race.
	 */
	private static boolean canUnlock(LivingEntity entity)
	{
        IEntityStats props = EntityStatsCapability.get(entity).orElse(null);

        if (props == null)
            return false;

        return props.getRace().map(r -> r.equals(CartRaces.LUNARIAN.get())).orElse(false);
	}


    /*
         Permanent +2 attack damage, +1.25 jump height, +0.02 movement speed & permanent
         +2.25 fall resistance
     */
    private static final AttributeModifier LUNARIAN_DAMAGE = new AttributeModifier(
            UUID.fromString("743dbdf0-47ef-4dae-8832-266f9199fc6d"),
            "Lunarian Attack Damage Bonus", 2.0D, AttributeModifier.Operation.ADDITION);

    /**
     * Each modifier keeps a fixed UUID so the attribute recognises it as the same modifier every
     * time; changing a UUID makes it count as a different modifier.
     */
    private static final AttributeModifier LUNARIAN_JUMP = new AttributeModifier(
            UUID.fromString("69983200-4e02-43f6-8e01-7aa619c82840"),
            "Lunarian Jump Boost Addition", 1.25D, AttributeModifier.Operation.ADDITION);

    private static final AttributeModifier LUNARIAN_SPEED = new AttributeModifier(
            UUID.fromString("a09632cb-1192-460d-9dfe-5c6cd07c3ce0"),
            "Lunarian Speed Bonus", 0.02D, AttributeModifier.Operation.ADDITION);

    private static final AttributeModifier JUMP_RESISTANCE_MODIFIER = new AttributeModifier(
            UUID.fromString("749239b5-9c97-4dc7-87ad-7b8220d07e58"),
            "Lunarian Jump Resistance", 2.25D, AttributeModifier.Operation.ADDITION);

    /**
     * Same race test as canUnlock, written null-safe: an entity without a stats capability fails
     * the check instead of throwing.
     */
    private static final Predicate<LivingEntity> LUNARIAN_CHECK = (entity) ->
    {
        IEntityStats props = EntityStatsCapability.get(entity).orElse(null);
        return props != null && props.getRace().map(r -> r.equals(CartRaces.LUNARIAN.get())).orElse(false);
    };

    /**
     * Registered under the id lunarian_passive_bonuses as a RACIAL PASSIVE ability; the advanced
     * tooltip shows a blank line, then the stat-change tooltip.
     */
    public static final RegistryObject<AbilityCore<LunarianPassiveBonuses>> INSTANCE = CartModRegistry.registerAbility("lunarian_passive_bonuses", "Lunarian Passive Bonuses",
            (abilityId, name) -> new AbilityCore.Builder<LunarianPassiveBonuses>(abilityId, name, AbilityCategory.RACIAL, AbilityType.PASSIVE, LunarianPassiveBonuses::new)
                            .setIcon(ModResources.PERK_ICON)
                            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{ AbilityDescriptionLine.NEW_LINE, ChangeStatsComponent.getTooltip() })
                            .setUnlockCheck(LunarianPassiveBonuses::canUnlock)
                            .build("cartaddon"));

}
