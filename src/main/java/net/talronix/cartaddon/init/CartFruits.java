/*
 * Declares the addon's devil fruit items as static constants, each made by handing
 * CartModRegistry.registerFruitItem a display name and a supplier that builds an AkumaNoMiItem.
 * Each item takes a leading integer, a FruitType and an array of ability registry entries, and
 * that array decides which abilities the fruit carries. Nothing is registered until the class is
 * initialized, which calling init() forces; the static initializers then run top to bottom, so
 * registerFruitItem is called once per field, in declaration order. The item objects are built
 * only when a supplier is invoked, not at class load.
 */
package net.talronix.cartaddon.init;

import net.talronix.cartaddon.abilities.hebiorochi.EightHeadsPassiveAbility;
import net.talronix.cartaddon.abilities.hebiorochi.HebiPoisonImmunityAbility;
import net.talronix.cartaddon.abilities.hebiorochi.LashoutAbility;
import net.talronix.cartaddon.abilities.hebiorochi.OrochiHeavyPointAbility;
import net.talronix.cartaddon.abilities.hebiorochi.OrochiNightVisionAbility;
import net.talronix.cartaddon.abilities.hebiorochi.OrochiSlitherPointAbility;
import net.talronix.cartaddon.abilities.hebiorochi.VenomousBreatheAbility;
import net.talronix.cartaddon.abilities.hebiorochi.YamataSnareAbility;
import net.talronix.cartaddon.abilities.inubakedanuki.BakeDanukiBrainPoint;
import net.talronix.cartaddon.abilities.inubakedanuki.BakeDanukiWalkPoint;
import net.talronix.cartaddon.abilities.inubakedanuki.DanukiPouchAbility;
import net.talronix.cartaddon.abilities.inubakedanuki.FortunesBlessingAbility;
import net.talronix.cartaddon.abilities.inubakedanuki.LeafOfManyFormsAbility;
import net.talronix.cartaddon.abilities.inubakedanuki.PhantomCloneSwapAbility;
import net.talronix.cartaddon.abilities.inubakedanuki.PhantomClonesAbility;
import net.talronix.cartaddon.abilities.inubakedanuki.WillOWispAbility;
import net.talronix.cartaddon.abilities.inukitsune.KitsuneHybridAbility;
import net.talronix.cartaddon.abilities.inukitsune.KitsuneWalkAbility;
import net.talronix.cartaddon.abilities.juku.RotGardenAbility;
import net.talronix.cartaddon.abilities.juku.RotTouchAbility;
import net.talronix.cartaddon.abilities.mori.BokarinAbility;
import net.talronix.cartaddon.abilities.mori.FlowerFlightAbility;
import net.talronix.cartaddon.abilities.mori.GrowthAbility;
import net.talronix.cartaddon.abilities.mori.KinnikuMoriMoriAbility;
import net.talronix.cartaddon.abilities.mori.MoriLogiaAbility;
import net.talronix.cartaddon.abilities.mori.MoriLogiaFlightAbility;
import net.talronix.cartaddon.abilities.mori.PhotosynthesisAbility;
import net.talronix.cartaddon.abilities.mori.PiercingBlowsAbility;
import net.talronix.cartaddon.abilities.mori.RootRampageAbility;
import net.talronix.cartaddon.abilities.mori.SkewerAbility;
import net.talronix.cartaddon.abilities.mori.SkewerDrainAbility;
import net.talronix.cartaddon.abilities.raki.BorrowedLuckAbility;
import net.talronix.cartaddon.abilities.raki.LuckMeterAbility;
import net.talronix.cartaddon.abilities.riki.ImpactPunchAbility;
import net.talronix.cartaddon.abilities.riki.LariatDashAbility;
import net.talronix.cartaddon.abilities.riki.MountainTossAbility;
import net.talronix.cartaddon.abilities.riki.MuscleUpAbility;
import net.talronix.cartaddon.abilities.riki.PulverizeAbility;
import net.talronix.cartaddon.abilities.riki.TitanLeapAbility;
import net.talronix.cartaddon.abilities.uta.AriaAegisAbility;
import net.talronix.cartaddon.abilities.uta.AriaKnightFormAbility;
import net.talronix.cartaddon.abilities.uta.CrescendoVolleyAbility;
import net.talronix.cartaddon.abilities.uta.HarmonicDreamsAbility;
import net.talronix.cartaddon.abilities.uta.HarmonyMeterAbility;
import net.talronix.cartaddon.abilities.uta.MaelstromSonataAbility;
import net.talronix.cartaddon.abilities.uta.MelodicEnchantmentAbility;
import net.talronix.cartaddon.abilities.uta.MelodySurfAbility;
import net.talronix.cartaddon.abilities.uta.MissedCueAbility;
import net.talronix.cartaddon.abilities.uta.OpeningActAbility;
import net.talronix.cartaddon.abilities.uta.PetalSonataAbility;
import net.talronix.cartaddon.abilities.uta.StarstepGrooveAbility;
import net.talronix.cartaddon.abilities.uta.UtaFlightAbility;
import net.talronix.cartaddon.abilities.uta.WorldofEndlessSongAbility;
import net.talronix.cartaddon.abilities.wapu.CounterShiftAbility;
import net.talronix.cartaddon.abilities.wapu.SwitchUpAbility;
import net.talronix.cartaddon.abilities.wapu.TagAlongAbility;
import net.talronix.cartaddon.abilities.wapu.WarpAbility;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.enums.FruitType;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

/**
 * Holds no instance state: every member is a public static final handle returned by
 * registerFruitItem, so other code can reach a fruit through these fields once the class has been
 * initialized.
 */
public class CartFruits {
	
	/**
	 * Passes an empty ability array, so this fruit is built with no abilities attached; the same
	 * holds for every other fruit here whose array is empty.
	 */
	public static final RegistryObject<AkumaNoMiItem> UO_UO_NO_MI_MODEL_SEIRYU = CartModRegistry.registerFruitItem("Uo Uo no Mi, Model: Seiryu", 
			() -> new AkumaNoMiItem(4, FruitType.MYTHICAL_ZOAN, new RegistryObject[]{ }));
	
	/**
	 * The eight INSTANCE handles are read inside the lambda, so they are evaluated when the
	 * supplier runs, not when this field is set. The array is created as raw RegistryObject
	 * because Java cannot create arrays of a parameterized type, which means the compiler does not
	 * check the element types. Adding an ability means appending its INSTANCE here and importing
	 * its class above.
	 */
	public static final RegistryObject<AkumaNoMiItem> HEBI_HEBI_NO_MI_MODEL_YAMATA_NO_OROCHI = CartModRegistry.registerFruitItem("Hebi Hebi no Mi Model: Yamata no Orochi", 
			() -> new AkumaNoMiItem(4, FruitType.MYTHICAL_ZOAN, new RegistryObject[]{ OrochiSlitherPointAbility.INSTANCE, OrochiHeavyPointAbility.INSTANCE, OrochiNightVisionAbility.INSTANCE,
				EightHeadsPassiveAbility.INSTANCE, VenomousBreatheAbility.INSTANCE, LashoutAbility.INSTANCE,
				YamataSnareAbility.INSTANCE, HebiPoisonImmunityAbility.INSTANCE }));
	
	/**
	 * The three Ryu Ryu entries, like the Saber Tiger and Kumo Kumo ones below, all use
	 * FruitType.ANCIENT_ZOAN with a leading integer of 2 and no abilities, so they differ only in
	 * name.
	 */
	public static final RegistryObject<AkumaNoMiItem> RYU_RYU_NO_MI_MODEL_SPINOSAURUS = CartModRegistry.registerFruitItem("Ryu Ryu no Mi, Model: Spinosaurus", 
			() -> new AkumaNoMiItem(2, FruitType.ANCIENT_ZOAN, new RegistryObject[]{ }));
	
	public static final RegistryObject<AkumaNoMiItem> RYU_RYU_NO_MI_MODEL_TRICERATOPS = CartModRegistry.registerFruitItem("Ryu Ryu no Mi, Model: Triceratops", 
			() -> new AkumaNoMiItem(2, FruitType.ANCIENT_ZOAN, new RegistryObject[]{ }));
	
	public static final RegistryObject<AkumaNoMiItem> RYU_RYU_NO_MI_MODEL_PACHYCEPHALOSAURUS = CartModRegistry.registerFruitItem("Ryu Ryu no Mi, Model: Pachycephalosaurus", 
			() -> new AkumaNoMiItem(2, FruitType.ANCIENT_ZOAN, new RegistryObject[]{ }));
	
	public static final RegistryObject<AkumaNoMiItem> NEKO_NEKO_NO_MI_MODEL_SABER_TIGER = CartModRegistry.registerFruitItem("Neko Neko no Mi Model: Saber Tiger", 
			() -> new AkumaNoMiItem(2, FruitType.ANCIENT_ZOAN, new RegistryObject[]{ }));
	
	public static final RegistryObject<AkumaNoMiItem> KUMO_KUMO_NO_MI_MODEL_ROSAMYGALE_GRAUVOGELI = CartModRegistry.registerFruitItem("Kumo Kumo no Mi, Model: Rosamygale Grauvogeli", 
			() -> new AkumaNoMiItem(2, FruitType.ANCIENT_ZOAN, new RegistryObject[]{ }));

	/**
	 * A Mythical Zoan with an empty array, unlike the Bake Danuki and Kyubi no Kitsune models
	 * further down, which list abilities.
	 */
	public static final RegistryObject<AkumaNoMiItem> INU_INU_NO_MI_MODEL_OKUCHI_NO_MAKAMI = CartModRegistry.registerFruitItem("Inu Inu no Mi, Model: Okuchi no Makami", 
			() -> new AkumaNoMiItem(3, FruitType.MYTHICAL_ZOAN, new RegistryObject[]{ }));
	
	/**
	 * The only fruit in this class typed FruitType.LOGIA. Its eleven ability handles are read when
	 * the supplier runs, so a failure in any one of them surfaces when the item is built, not when
	 * this field is initialized.
	 */
	public static final RegistryObject<AkumaNoMiItem> MORI_MORI_NO_MI = CartModRegistry.registerFruitItem("Mori Mori no Mi", 
			() -> new AkumaNoMiItem(3, FruitType.LOGIA, new RegistryObject[]{ MoriLogiaAbility.INSTANCE, PhotosynthesisAbility.INSTANCE, KinnikuMoriMoriAbility.INSTANCE,
				BokarinAbility.INSTANCE, RootRampageAbility.INSTANCE, SkewerAbility.INSTANCE, GrowthAbility.INSTANCE,
				PiercingBlowsAbility.INSTANCE, MoriLogiaFlightAbility.INSTANCE, FlowerFlightAbility.INSTANCE,
				SkewerDrainAbility.INSTANCE }));

	public static final RegistryObject<AkumaNoMiItem> HITO_HITO_NO_MI_MODEL_ONYUDO = CartModRegistry.registerFruitItem("Hito Hito no Mi, Model: Onyudo", 
			() -> new AkumaNoMiItem(3, FruitType.MYTHICAL_ZOAN, new RegistryObject[]{ }));
	
	/**
	 * A Paramecia with no abilities and a leading integer of 2, the value most Paramecia here
	 * share.
	 */
	public static final RegistryObject<AkumaNoMiItem> MAKI_MAKI_NO_MI = CartModRegistry.registerFruitItem("Maki Maki no Mi", 
			() -> new AkumaNoMiItem(2, FruitType.PARAMECIA, new RegistryObject[]{ }));

	/**
	 * Carries two abilities, and both come from the juku package.
	 */
	public static final RegistryObject<AkumaNoMiItem> JUKU_JUKU_NO_MI = CartModRegistry.registerFruitItem("Juku Juku no Mi", 
			() -> new AkumaNoMiItem(2, FruitType.PARAMECIA, new RegistryObject[]{ RotGardenAbility.INSTANCE, RotTouchAbility.INSTANCE }));
	
	/**
	 * Has a leading integer of 1, which no other fruit in this class uses, and an empty ability
	 * array.
	 */
	public static final RegistryObject<AkumaNoMiItem> KIBI_KIBI_NO_MI = CartModRegistry.registerFruitItem("Kibi Kibi no Mi", 
			() -> new AkumaNoMiItem(1, FruitType.PARAMECIA, new RegistryObject[]{ }));
	
	/**
	 * The only fruit here typed plain FruitType.ZOAN; its Bake Danuki model below is typed
	 * MYTHICAL_ZOAN instead.
	 */
	public static final RegistryObject<AkumaNoMiItem> INU_INU_NO_MI_MODEL_TANUKI = CartModRegistry.registerFruitItem("Inu Inu no Mi, Model: Tanuki", 
			() -> new AkumaNoMiItem(2, FruitType.ZOAN, new RegistryObject[]{ }));
		
	/**
	 * Lists eight entries, two of them Point classes beside six Ability classes. The raw
	 * RegistryObject array accepts both kinds as long as each INSTANCE is a RegistryObject.
	 */
	public static final RegistryObject<AkumaNoMiItem> INU_INU_NO_MI_MODEL_BAKE_DANUKI = CartModRegistry.registerFruitItem("Inu Inu no Mi, Model: Bake Danuki", 
			() -> new AkumaNoMiItem(3, FruitType.MYTHICAL_ZOAN, new RegistryObject[]{ BakeDanukiWalkPoint.INSTANCE, BakeDanukiBrainPoint.INSTANCE, 
				FortunesBlessingAbility.INSTANCE, LeafOfManyFormsAbility.INSTANCE, WillOWispAbility.INSTANCE, 
				PhantomClonesAbility.INSTANCE, PhantomCloneSwapAbility.INSTANCE, DanukiPouchAbility.INSTANCE}));
	
	/**
	 * Fourteen handles, the longest array in the class. Its leading integer of 3 matches only the
	 * Raki Raki fruit among the Paramecia here.
	 */
	public static final RegistryObject<AkumaNoMiItem> UTA_UTA_NO_MI = CartModRegistry.registerFruitItem("Uta Uta no Mi", 
			() -> new AkumaNoMiItem(3, FruitType.PARAMECIA, new RegistryObject[]{ OpeningActAbility.INSTANCE, MissedCueAbility.INSTANCE, PetalSonataAbility.INSTANCE, 
				CrescendoVolleyAbility.INSTANCE, AriaAegisAbility.INSTANCE, MelodicEnchantmentAbility.INSTANCE, 
				HarmonicDreamsAbility.INSTANCE, MelodySurfAbility.INSTANCE, StarstepGrooveAbility.INSTANCE, 
				WorldofEndlessSongAbility.INSTANCE, MaelstromSonataAbility.INSTANCE, AriaKnightFormAbility.INSTANCE, 
				HarmonyMeterAbility.INSTANCE, UtaFlightAbility.INSTANCE }));
	
	/**
	 * Mythical Zoan with no abilities, declared like the Okuchi no Makami and Onyudo entries
	 * above.
	 */
	public static final RegistryObject<AkumaNoMiItem> TORI_TORI_NO_MI_MODEL_NUE = CartModRegistry.registerFruitItem("Tori Tori no Mi, Model: Nue", 
			() -> new AkumaNoMiItem(3, FruitType.MYTHICAL_ZOAN, new RegistryObject[]{ }));
	
	/**
	 * Two abilities, both from the inukitsune package.
	 */
	public static final RegistryObject<AkumaNoMiItem> INU_INU_NO_MI_MODEL_KYUBI_NO_KITSUNE = CartModRegistry.registerFruitItem("Inu Inu no Mi, Model: Kyubi no Kitsune", 
			() -> new AkumaNoMiItem(3, FruitType.MYTHICAL_ZOAN, new RegistryObject[]{ KitsuneWalkAbility.INSTANCE, KitsuneHybridAbility.INSTANCE }));
	
	/**
	 * Registers four abilities from the wapu package, each taken through its INSTANCE handle.
	 */
	public static final RegistryObject<AkumaNoMiItem> WAPU_WAPU_NO_MI = CartModRegistry.registerFruitItem("Wapu Wapu no Mi", 
			() -> new AkumaNoMiItem(2, FruitType.PARAMECIA, new RegistryObject[]{ WarpAbility.INSTANCE, SwitchUpAbility.INSTANCE, CounterShiftAbility.INSTANCE, TagAlongAbility.INSTANCE }));
	
	/**
	 * Six abilities from the riki package, read when the supplier runs like every other ability
	 * array here.
	 */
	public static final RegistryObject<AkumaNoMiItem> RIKI_RIKI_NO_MI = CartModRegistry.registerFruitItem("Riki Riki no Mi", 
			() -> new AkumaNoMiItem(2, FruitType.PARAMECIA, new RegistryObject[]{ MountainTossAbility.INSTANCE, LariatDashAbility.INSTANCE, MuscleUpAbility.INSTANCE,
				PulverizeAbility.INSTANCE, TitanLeapAbility.INSTANCE, ImpactPunchAbility.INSTANCE }));
	
	/**
	 * Two abilities from the raki package, with a leading integer of 3 like the Uta Uta fruit. As
	 * the last declared field, its registerFruitItem call is the final one made while the class
	 * initializes.
	 */
	public static final RegistryObject<AkumaNoMiItem> RAKI_RAKI_NO_MI = CartModRegistry.registerFruitItem("Raki Raki no Mi", 
			() -> new AkumaNoMiItem(3, FruitType.PARAMECIA, new RegistryObject[]{ BorrowedLuckAbility.INSTANCE, LuckMeterAbility.INSTANCE}));
	
	// Calling this loads the class, which runs the static registrations above.
	public static void init() { }
}
