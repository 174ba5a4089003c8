/*
 * Registers eight status effects, each under a display name with a constructor reference as its
 * supplier. No effect object is built until CartModRegistry calls the supplier.
 */
package net.talronix.cartaddon.init;

import net.talronix.cartaddon.effects.AgedEffect;
import net.talronix.cartaddon.effects.DisorientedEffect;
import net.talronix.cartaddon.effects.HebiPoisonEffect;
import net.talronix.cartaddon.effects.JogoEffect;
import net.talronix.cartaddon.effects.NoteRestraintEffect;
import net.talronix.cartaddon.effects.RootedEffect;
import net.talronix.cartaddon.effects.StarstepGrooveEffect;
import net.talronix.cartaddon.effects.TempHealthEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.RegistryObject;

public class CartEffects {
    /**
     * Each RegistryObject holds its effect by reference. Calling get() before the registry is
     * filled throws, so other code should read these lazily, as the tab and style code do.
     */
    public static final RegistryObject<MobEffect> JOGO = CartModRegistry.registerEffect("Jogo", JogoEffect::new);
    public static final RegistryObject<MobEffect> ROOTED = CartModRegistry.registerEffect("Rooted", RootedEffect::new);
    public static final RegistryObject<MobEffect> DISORIENTED = CartModRegistry.registerEffect("Disoriented", DisorientedEffect::new);
    public static final RegistryObject<MobEffect> AGED = CartModRegistry.registerEffect("Aged", AgedEffect::new);
    public static final RegistryObject<MobEffect> HEBI_POISON = CartModRegistry.registerEffect("Hebi Poison", HebiPoisonEffect::new);
    public static final RegistryObject<MobEffect> TEMP_HEALTH = CartModRegistry.registerEffect("Temporary Health", TempHealthEffect::new);
    public static final RegistryObject<MobEffect> NOTE_RESTRAINT = CartModRegistry.registerEffect("Note Restraint", NoteRestraintEffect::new);
    public static final RegistryObject<MobEffect> STARSTEP_GROOVE = CartModRegistry.registerEffect("Starstep Groove", StarstepGrooveEffect::new);
    
    /**
     * Calling it makes Java initialize the class, which runs the eight registerEffect calls above.
     */
    public static void init() {
        
    }
}
