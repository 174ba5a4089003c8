/*
 * Registers two fighting styles, Bludgeon and Twin Barrel, whose suppliers build each style's
 * character creator page from a resource, a number, and top and bottom rows of ability suppliers.
 * The listed abilities match the BLUDGEON_ABILITIES and TWIN_BARREL_ABILITIES sets in
 * CartAbilities, and Bludgeon also shows a damage perk. Nothing is built until CartModRegistry
 * calls a supplier.
 */
package net.talronix.cartaddon.init;

import java.util.function.Supplier;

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
import net.talronix.cartaddon.abilities.twinbarrel.BackFlipAbility;
import net.talronix.cartaddon.abilities.twinbarrel.BulletBlastBarrageAbility;
import net.talronix.cartaddon.abilities.twinbarrel.BulletRushAbility;
import net.talronix.cartaddon.abilities.twinbarrel.DangiriganAbility;
import net.talronix.cartaddon.abilities.twinbarrel.DoubleShotsAbility;
import net.talronix.cartaddon.abilities.twinbarrel.JumpShotsAbility;
import net.talronix.cartaddon.abilities.twinbarrel.PointBlankAbility;
import net.talronix.cartaddon.abilities.twinbarrel.SpinningBarrelShotsAbility;
import net.talronix.cartaddon.ui.CartCharacterCreatorSelectionMap;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.CharacterCreatorSelectionInfo;
import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.FightingStyle;

public class CartFightingStyles {

    /**
     * The arguments are an id, a display name and a supplier. The lambda builds a new
     * FightingStyle whose book details carry the selection info.
     */
    public static final RegistryObject<FightingStyle> BLUDGEON = CartModRegistry.registerStyle("bludgeon", "Bludgeon", () -> {

        CharacterCreatorSelectionInfo info = new CharacterCreatorSelectionInfo(CartResources.BLUDGEON, 7);
        // The arrays are raw Supplier[] because Java cannot create an array of a parameterized
        // type. Each RegistryObject INSTANCE is itself a Supplier.
        info.addTopAbilities(new Supplier[]{HomeRunAbility.INSTANCE, 
        WhirlingMaceAbility.INSTANCE, 
        ContinuousSmashingAbility.INSTANCE, 
        StrikingSwingAbility.INSTANCE, 
        ConquerorOfThreeWorldsRagnarakuAbility.INSTANCE, 
        ThunderBaguaAbility.INSTANCE, 
        VajraArrowAbility.INSTANCE, 
        KundaliDragonSwarmAbility.INSTANCE});
        // The perk is a plain field, so it is wrapped in a lambda to fit the supplier row. The
        // field is read only when that lambda is called.
        info.addBottomAbilities(new Supplier[]{() -> CartCharacterCreatorSelectionMap.BLUDGEON_DAMAGE_PERK, ShinsokuHakujakuAbility.INSTANCE, DestroyerOfDeathThunderBaguaAbility.INSTANCE});

        return new FightingStyle().setBookDetails(info);
    });

    public static final RegistryObject<FightingStyle> TWIN_BARREL = CartModRegistry.registerStyle("twin_barrel", "Twin Barrel", () -> {

        CharacterCreatorSelectionInfo info = new CharacterCreatorSelectionInfo(CartResources.TWIN_BARREL, 8);
        // Six top entries here against eight for Bludgeon, with DoubleShots ordered before
        // JumpShots.
        info.addTopAbilities(new Supplier[]{BackFlipAbility.INSTANCE, 
        SpinningBarrelShotsAbility.INSTANCE, 
        BulletBlastBarrageAbility.INSTANCE, 
        DangiriganAbility.INSTANCE, 
        DoubleShotsAbility.INSTANCE, 
        JumpShotsAbility.INSTANCE});
        // PointBlank and BulletRush sit in the bottom row, completing the eight twin barrel
        // abilities.
        info.addBottomAbilities(new Supplier[]{PointBlankAbility.INSTANCE, BulletRushAbility.INSTANCE});

        return new FightingStyle().setBookDetails(info);
    });

    public static void init() {

    }
}
