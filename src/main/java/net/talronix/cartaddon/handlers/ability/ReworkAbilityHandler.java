/*
 * On each devil fruit modification event for the Gura Gura fruit, this swaps GekishinAbility for
 * Gekishin2Ability, and other fruits pass through unchanged.
 */
package net.talronix.cartaddon.handlers.ability;

import net.talronix.cartaddon.abilities.gura2.Gekishin2Ability;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import xyz.pixelatedw.mineminenomi.abilities.gura.GekishinAbility;
import xyz.pixelatedw.mineminenomi.api.events.ability.ModifyDevilFruitEvent;
import xyz.pixelatedw.mineminenomi.init.ModFruits;

@Mod.EventBusSubscriber(modid = "cartaddon")
public class ReworkAbilityHandler {
	
	@SubscribeEvent
	public static void onFruitRegistered(ModifyDevilFruitEvent event) {
		if (event.getFruitItem().equals(ModFruits.GURA_GURA_NO_MI)) {
			// Removal is tried both by instance and by class before the replacement is added.
			event.removeAbilityCore(GekishinAbility.INSTANCE);
			event.removeAbilityCore(GekishinAbility.class);
			
			event.addAbilityCore(Gekishin2Ability.INSTANCE);
		}
	}
	
}
