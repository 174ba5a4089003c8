/*
 * Declares the haki_cost component key through CartModRegistry. Calling the empty init() loads the
 * class, which runs that registration.
 */
package net.talronix.cartaddon.init;

import net.talronix.cartaddon.api.abilities.components.HakiCostComponent;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponentKey;

public class CartAbilityComponents {

	public static final RegistryObject<AbilityComponentKey<HakiCostComponent>> HAKI_COST = CartModRegistry.registerAbilityComponent("haki_cost");
    
    public static void init() {
        
    }
}
