/*
 * Registers the playable races offered by the character creator, each through
 * CartModRegistry.registerRace with an id, a display name and a supplier that builds the Race. Oni
 * has three colour sub-races and Lunarian has two wing sub-races. Each sub-race field is declared
 * above its parent so that the parent's supplier can name it in setSubRaces. Parent races carry a
 * selection-info object holding an icon, a position and two ability lists, while sub-races carry
 * only an icon and a position. Calling the empty init runs the static initializers and so performs
 * every registration.
 */
package net.talronix.cartaddon.init;

import com.google.common.collect.Lists;

import java.util.function.Supplier;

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
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.CharacterCreatorSelectionInfo;
import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.Race;

public class CartRaces
{
    /**
     * Positions handed to CharacterCreatorSelectionInfo for parent races, read by ONI and LUNARIAN
     * below; sub-races number themselves separately, starting from 1.
     */
    private static final int ONI_ORDER = 6;
    private static final int LUNARIAN_ORDER = 7;
    private static final int MODIFIED_HUMAN_ORDER = 8;
    private static final int SKY_FOLK_ORDER = 9;
    private static final int TONTATTA_ORDER = 10;
    private static final int GIANT_ORDER = 11;
    private static final int BUCANNER_ORDER = 12;
    private static final int ZOMBIE_ORDER = 11;
    private static final int SERAPHIM_ORDER = 12;

    public static final RegistryObject<Race> ONI_WHITE = CartModRegistry.registerRace("oni_white", "Oni White", () ->
    {
        // Sub-races reuse the parent's icon, are built with Race.subRace() and get no abilities;
        // 1, 2 and 3 order the three Oni variants among themselves.
        CharacterCreatorSelectionInfo info = new CharacterCreatorSelectionInfo(CartResources.ONI, 1);

        return Race.subRace().setBookDetails(info);
    });
    public static final RegistryObject<Race> ONI_RED = CartModRegistry.registerRace("oni_red", "Oni Red", () ->
    {
        CharacterCreatorSelectionInfo info = new CharacterCreatorSelectionInfo(CartResources.ONI, 2);

        return Race.subRace().setBookDetails(info);
    });
    public static final RegistryObject<Race> ONI_BLACK = CartModRegistry.registerRace("oni_black", "Oni Black", () ->
    {
        CharacterCreatorSelectionInfo info = new CharacterCreatorSelectionInfo(CartResources.ONI, 3);

        return Race.subRace().setBookDetails(info);
    });
    public static final RegistryObject<Race> ONI = CartModRegistry.registerRace("oni", "Oni", () ->
    {
        CharacterCreatorSelectionInfo info = new CharacterCreatorSelectionInfo(CartResources.ONI, ONI_ORDER);
        // The top and bottom lists are filled in the order written, four abilities above and three
        // below.
        info.addTopAbilities(SmashingFistAbility.INSTANCE, PerceptionBlitzAbility.INSTANCE, ThunderousLeapAbility.INSTANCE, SkullBasherAbility.INSTANCE);
        info.addBottomAbilities(HardenedGutsAbility.INSTANCE, DrunkOniPassive.INSTANCE, OniPassiveBonusesAbility.INSTANCE);

        // setSubRaces receives the RegistryObject handles, not built Race values, listed white,
        // red, black to match positions 1 to 3.
        return new Race().setBookDetails(info).setRenderFeatures().setSubRaces(Lists.newArrayList(ONI_WHITE, ONI_RED, ONI_BLACK));
    });

    public static final RegistryObject<Race> LUNARIAN_LARGE_WINGS = CartModRegistry.registerRace("lunarian_large_wings", "Lunarian Large Wings", () ->
    {
        CharacterCreatorSelectionInfo info = new CharacterCreatorSelectionInfo(CartResources.LUNARIAN_LARGE_WINGS, 1);

        return Race.subRace().setBookDetails(info);
    });
    public static final RegistryObject<Race> LUNARIAN_CLOSED_WINGS = CartModRegistry.registerRace("lunarian_closed_wings", "Lunarian Closed Wings", () ->
    {
        CharacterCreatorSelectionInfo info = new CharacterCreatorSelectionInfo(CartResources.LUNARIAN_CLOSED_WINGS, 2);

        return Race.subRace().setBookDetails(info);
    });
    public static final RegistryObject<Race> LUNARIAN = CartModRegistry.registerRace("lunarian", "Lunarian", () ->
    {
        // The parent reuses the closed-wings icon, the same image as the LUNARIAN_CLOSED_WINGS
        // sub-race; the particle texture CartResources.LUNARIAN is not used here.
        CharacterCreatorSelectionInfo info = new CharacterCreatorSelectionInfo(CartResources.LUNARIAN_CLOSED_WINGS, LUNARIAN_ORDER);
        info.addTopAbilities(LunarianModeToggleAbility.INSTANCE, FlameRushAbility.INSTANCE, AndonAbility.INSTANCE, FlamingTwisterAbility.INSTANCE, KaryudonAbility.INSTANCE, OmoriKaryudonAbility.INSTANCE);
        info.addBottomAbilities(LunarianPassiveBonuses.INSTANCE, LunarianModeHandlerAbility.INSTANCE);

        // Large wings come first in the list, matching its position 1 against closed wings at 2.
        return new Race().setBookDetails(info).setRenderFeatures().setSubRaces(Lists.newArrayList(LUNARIAN_LARGE_WINGS, LUNARIAN_CLOSED_WINGS));
    });

    /**
     * The body is empty; invoking it forces class initialization, so the static fields above and
     * their registrations run.
     */
    public static void init()
    {
    }
}
