/*
 * Groups the addon's abilities into four named sets and hands each set to the ability group
 * registry under a cartaddon id, then touches four more ability holders. The sets are static
 * fields, so they are built when the class initializes, before init() can be called from outside.
 * init() then pairs each set with a group name. Each entry is a RegistryObject supplier, so
 * building a set stores references and does not look the abilities up.
 */
package net.talronix.cartaddon.init;

import net.talronix.cartaddon.abilities.advanced.DivineDepartureAbility;
import net.talronix.cartaddon.abilities.bludgeon.ConquerorOfThreeWorldsRagnarakuAbility;
import net.talronix.cartaddon.abilities.bludgeon.ContinuousSmashingAbility;
import net.talronix.cartaddon.abilities.bludgeon.DestroyerOfDeathThunderBaguaAbility;
import net.talronix.cartaddon.abilities.bludgeon.HomeRunAbility;
import net.talronix.cartaddon.abilities.bludgeon.KundaliDragonSwarmAbility;
import net.talronix.cartaddon.abilities.bludgeon.ShinsokuHakujakuAbility;
import net.talronix.cartaddon.abilities.bludgeon.StrikingSwingAbility;
import net.talronix.cartaddon.abilities.bludgeon.ThunderBaguaAbility;
import net.talronix.cartaddon.abilities.bludgeon.VajraArrowAbility;
import net.talronix.cartaddon.abilities.bludgeon.WhirlingMaceAbility;
import net.talronix.cartaddon.abilities.generic.CheappoAbility;
import net.talronix.cartaddon.abilities.gura2.Gekishin2Ability;
import net.talronix.cartaddon.abilities.hitodaibutsu.DaibutsuPoint2Ability;
import net.talronix.cartaddon.abilities.lunarian.AndonAbility;
import net.talronix.cartaddon.abilities.lunarian.FlameRushAbility;
import net.talronix.cartaddon.abilities.lunarian.FlamingTwisterAbility;
import net.talronix.cartaddon.abilities.lunarian.KaryudonAbility;
import net.talronix.cartaddon.abilities.lunarian.LunarianModeHandlerAbility;
import net.talronix.cartaddon.abilities.lunarian.LunarianModeToggleAbility;
import net.talronix.cartaddon.abilities.lunarian.LunarianPassiveBonuses;
import net.talronix.cartaddon.abilities.lunarian.OmoriKaryudonAbility;
import net.talronix.cartaddon.abilities.oni.DrunkOniPassive;
import net.talronix.cartaddon.abilities.oni.HardenedGutsAbility;
import net.talronix.cartaddon.abilities.oni.OniPassiveBonusesAbility;
import net.talronix.cartaddon.abilities.oni.PerceptionBlitzAbility;
import net.talronix.cartaddon.abilities.oni.SkullBasherAbility;
import net.talronix.cartaddon.abilities.oni.SmashingFistAbility;
import net.talronix.cartaddon.abilities.oni.ThunderousLeapAbility;
import net.talronix.cartaddon.abilities.twinbarrel.BackFlipAbility;
import net.talronix.cartaddon.abilities.twinbarrel.BulletBlastBarrageAbility;
import net.talronix.cartaddon.abilities.twinbarrel.BulletRushAbility;
import net.talronix.cartaddon.abilities.twinbarrel.DangiriganAbility;
import net.talronix.cartaddon.abilities.twinbarrel.DoubleShotsAbility;
import net.talronix.cartaddon.abilities.twinbarrel.JumpShotsAbility;
import net.talronix.cartaddon.abilities.twinbarrel.PointBlankAbility;
import net.talronix.cartaddon.abilities.twinbarrel.SpinningBarrelShotsAbility;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilitySet;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityGroups;

public class CartAbilities {

    /**
     * Registers the four groups in a fixed order, then passes four ability holders to
     * registerAbility. That method does nothing, so those calls only read each INSTANCE field.
     * Reading the field makes Java initialize the owning class and run its static setup.
     */
    public static void init() {
        addAbilityGroup("oni", ONI_ABILITIES);
        addAbilityGroup("lunarian", LUNARIAN_ABILITIES);
        addAbilityGroup("bludgeon", BLUDGEON_ABILITIES);
        addAbilityGroup("twin_barrel", TWIN_BARREL_ABILITIES);
        registerAbility(CheappoAbility.INSTANCE);
        registerAbility(DivineDepartureAbility.INSTANCE);
        registerAbility(Gekishin2Ability.INSTANCE);
        registerAbility(DaibutsuPoint2Ability.INSTANCE);
    }

    /**
     * Builds the group id from the cartaddon namespace and the given path, so "twin_barrel"
     * becomes cartaddon:twin_barrel. The path must follow resource location rules (lowercase
     * letters, digits, underscore, dash, dot, slash), or ResourceLocation rejects it.
     */
    private static void addAbilityGroup(String groupName, AbilitySet abilitySet) {
        AbilityGroups.addStandaloneGroup(ResourceLocation.fromNamespaceAndPath("cartaddon", groupName), abilitySet);
    }

    /**
     * The bounded generic A lets holders of different ability classes all be passed. The body is
     * empty, so the only effect of a call is evaluating its argument.
     */
    private static <A extends IAbility> void registerAbility(RegistryObject<AbilityCore<A>> ability) {
        // Intentionally empty
    }

    // Abilities
    public static final AbilitySet ONI_ABILITIES = new AbilitySet(
            SmashingFistAbility.INSTANCE,
            PerceptionBlitzAbility.INSTANCE,
            ThunderousLeapAbility.INSTANCE,
            SkullBasherAbility.INSTANCE,
            DrunkOniPassive.INSTANCE,
            HardenedGutsAbility.INSTANCE,
            OniPassiveBonusesAbility.INSTANCE
    );

    /**
     * Eight lunarian entries: the mode handler and toggle sit alongside the attacks and passive
     * bonuses, so they all travel together in one group.
     */
    public static final AbilitySet LUNARIAN_ABILITIES = new AbilitySet(
            LunarianModeHandlerAbility.INSTANCE,
            LunarianModeToggleAbility.INSTANCE,
            FlameRushAbility.INSTANCE,
            AndonAbility.INSTANCE,
            FlamingTwisterAbility.INSTANCE,
            KaryudonAbility.INSTANCE,
            OmoriKaryudonAbility.INSTANCE,
            LunarianPassiveBonuses.INSTANCE
    );

    /**
     * Ten bludgeon abilities. CartFightingStyles lists the same ten, eight in the top row and two
     * beside a damage perk in the bottom row. Adding or removing one here leaves the two lists out
     * of step unless both change.
     */
    public static final AbilitySet BLUDGEON_ABILITIES = new AbilitySet(
            HomeRunAbility.INSTANCE,
            WhirlingMaceAbility.INSTANCE,
            ContinuousSmashingAbility.INSTANCE,
            StrikingSwingAbility.INSTANCE,
            ConquerorOfThreeWorldsRagnarakuAbility.INSTANCE, 
            ThunderBaguaAbility.INSTANCE,
            DestroyerOfDeathThunderBaguaAbility.INSTANCE,
            ShinsokuHakujakuAbility.INSTANCE,
            VajraArrowAbility.INSTANCE,
            KundaliDragonSwarmAbility.INSTANCE
    );

    /**
     * Eight twin barrel abilities, matching the six top and two bottom entries of the TWIN_BARREL
     * style. The style lists DoubleShots before JumpShots, while this set has the opposite order.
     */
    public static final AbilitySet TWIN_BARREL_ABILITIES = new AbilitySet(
            BackFlipAbility.INSTANCE,
            SpinningBarrelShotsAbility.INSTANCE,
            BulletBlastBarrageAbility.INSTANCE,
            DangiriganAbility.INSTANCE,
            JumpShotsAbility.INSTANCE,
            DoubleShotsAbility.INSTANCE,
            BulletRushAbility.INSTANCE,
            PointBlankAbility.INSTANCE
    );

}
