/*
 * Turns drinking into a buff for Oni characters. Each time the passive's during-event fires on the
 * server, an active drunk effect is converted into the addon's Jogo effect. An existing Jogo gets
 * 600 more ticks; otherwise a new 800-tick Jogo is applied. Drunk is then removed. Unlocking needs
 * the Oni race and at least DORIKI doriki, checked by canUnlock, which the registered core uses as
 * its unlock check.
 */
package net.talronix.cartaddon.abilities.oni;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartEffects;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartRaces;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class DrunkOniPassive extends PassiveAbility {

    public DrunkOniPassive(AbilityCore<DrunkOniPassive> core) {
        super(core);
        
        // Hooks the conversion into the passive so the framework calls it while the ability is
        // active.
        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }
        
    public void duringPassiveEvent(LivingEntity entity) {
      // Skips the client world, so effects are only added and removed on the server.
      if (!entity.m_9236_().f_46443_) {

         if(entity.m_21023_(ModEffects.DRUNK.get())){

            int potency = entity.m_21124_(ModEffects.DRUNK.get()).m_19564_();
            if(potency >= 0) {

               if(entity.m_21023_(CartEffects.JOGO.get())) {
                  // Adds 600 to the remaining time at amplifier 0, e.g. 200 ticks left becomes
                  // 800.
                  int duration = entity.m_21124_(CartEffects.JOGO.get()).m_19557_();
                  entity.m_7292_(new MobEffectInstance(CartEffects.JOGO.get(), duration + 600, 0, false, true, true));
               }
               else {
                  entity.m_7292_(new MobEffectInstance(CartEffects.JOGO.get(), 800, 0, false, true, true));
               }

               // Removing drunk ends the conversion for this drink; left in place, every later
               // call would add another 600 ticks to Jogo.
               entity.m_21195_(ModEffects.DRUNK.get());

            }
         }
      }
    }

    private static boolean canUnlock(LivingEntity entity) {
        // An entity without a stats capability can never unlock the passive.
        IEntityStats props = EntityStatsCapability.get(entity).orElse(null);
        if (props == null) 
            return false;
        
        // An entity with no race counts as failing the race check.
        boolean raceCheck = props.getRace().map((r) -> r.equals(CartRaces.ONI.get())).orElse(false);
        boolean dorikiCheck = props.getDoriki() >= DORIKI;
        
        return raceCheck && dorikiCheck;
    }

    public static final RegistryObject<AbilityCore<DrunkOniPassive>> INSTANCE = CartModRegistry.registerAbility("oni_drunk", "Oni Drunk Passive", (abilityId, name) -> {
        Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", abilityId,
         new Pair[]{ImmutablePair.of("The user gains punch damage, movement speed, and regen rate for drinking.", null)});

        return new AbilityCore.Builder(abilityId, name, AbilityCategory.RACIAL, AbilityType.PASSIVE, DrunkOniPassive::new)
        .addDescriptionLine(desc)
        .setUnlockCheck(DrunkOniPassive::canUnlock)
        .build("cartaddon");
    });

    /**
     * Doriki needed to unlock, compared with >= in canUnlock.
     */
    private static final int DORIKI = 500;
}
