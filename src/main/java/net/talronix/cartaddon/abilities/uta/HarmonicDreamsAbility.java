/*
 * Gives a punch ability that, on hitting a target with the unconscious effect, draws one item from
 * a weighted pool, hands it to the attacking player and plays a sound. onHitEffect checks the
 * target and asks getRandomItem for a stack from the user's random source. It only inserts the
 * stack when the user is a player, the level is not client-side and the stack is not empty. The
 * pool is a static map filled once when the class loads and only read afterwards.
 */
package net.talronix.cartaddon.abilities.uta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class HarmonicDreamsAbility extends PunchAbility {
	
    private static final float COOLDOWN = 700f;
	
    public static final RegistryObject<AbilityCore<HarmonicDreamsAbility>> INSTANCE = CartModRegistry.registerAbility("harmonic_dreams",
    		"Harmonic Dreams", (id, name) -> new AbilityCore.Builder<>(
    				id, 
    				name, 
    				AbilityCategory.DEVIL_FRUITS, 
    				HarmonicDreamsAbility::new)
    			.addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", id,
    					ImmutablePair.of("On hit, if the target is asleep, the user manifests a random dream item.", null)))
    			.setSourceHakiNature(SourceHakiNature.SPECIAL)
    			.setSourceType(SourceType.FIST)
    			.build("cartaddon"));
    
    // Values are inverse weights: an item's chance is proportional to 1 / value
    private static final Map<String, Integer> ITEM_POOL = new LinkedHashMap<>();
    
    /**
     * The LinkedHashMap keeps insertion order, which fixes the order in which getRandomItem scans
     * the entries, so the item a given roll lands on depends on this order.
     */
    static
    {
    	ITEM_POOL.put("minecraft:porkchop", 2);
        ITEM_POOL.put("minecraft:apple", 2);
        ITEM_POOL.put("minecraft:beef", 2);
        ITEM_POOL.put("minecraft:salmon", 2);
        ITEM_POOL.put("minecraft:cod", 2);
    	
        ITEM_POOL.put("minecraft:iron_ingot", 5);
        ITEM_POOL.put("minecraft:lapis_lazuli", 3);
        ITEM_POOL.put("minecraft:gold_ingot", 5);
        
        ITEM_POOL.put("mineminenomi:key", 3); 
        ITEM_POOL.put("mineminenomi:cooked_sea_king_meat", 3);
        ITEM_POOL.put("minecraft:diamond", 3);
        ITEM_POOL.put("minecraft:emerald", 3);
    	
        ITEM_POOL.put("minecraft:cooked_beef", 3);
        ITEM_POOL.put("minecraft:cooked_salmon", 3);
        
        ITEM_POOL.put("minecraft:golden_apple", 2);
        // Its value of 1 makes this the likeliest single drop: all sixteen weights sum to about
        // 6.73, so this gets roughly 15%, while an entry with value 5, such as iron, gets about
        // 3%.
        ITEM_POOL.put("minecraft:enchanted_golden_apple", 1);
    }

	public HarmonicDreamsAbility(AbilityCore<HarmonicDreamsAbility> core) {
		super(core);	
	}
	
	public boolean onHitEffect(LivingEntity user, LivingEntity target, DamageSource source) {
        // The method returns true whether or not this branch runs; only unconscious targets lead
        // to a drop.
        if (target.m_21023_(ModEffects.UNCONSCIOUS.get())) {
            ItemStack result = getRandomItem(user.m_217043_());
            
            if (user instanceof Player player && !user.m_9236_().f_46443_ && !result.m_41619_()) {
                player.m_36356_(result);
            }
            
            // The sound plays whenever the target is unconscious, even if no item was given.
            user.m_9236_().m_5594_(null, user.m_20183_(), ModSounds.ROKUOGAN.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        return true;
    }

    private static ItemStack getRandomItem(RandomSource rand) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(ITEM_POOL.entrySet());
        // Summing 1/value over every entry gives the scale for the roll, so r falls somewhere
        // along the combined width of all the weight slices.
        double totalWeight = entries.stream()
                                    .mapToDouble(e -> 1.0 / e.getValue())
                                    .sum();
        double r = rand.m_188500_() * totalWeight;
        double cumulative = 0.0;
        
        // The first entry whose running total reaches r is chosen. For example, a roll of 2.6
        // passes the five value-2 foods (running total 2.5) and lands in iron's slice (2.5 to
        // 2.7).
        for (Map.Entry<String, Integer> entry : entries) {
            cumulative += 1.0 / entry.getValue();
            if (r <= cumulative) {
                Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(entry.getKey()));
                // If the registry yields no item, the loop goes on, and since r stays below every
                // later running total, the next entry is returned instead.
                if (item != null) {
                    String key = entry.getKey();
                    
                    // Cooked beef and salmon come in stacks of 8 and 12; every other entry gives a
                    // single item.
                    if (key.contains("cooked_beef")) {
                        return new ItemStack(item,8);
                    }
                    else if (key.contains("cooked_salmon")) {
                        return new ItemStack(item,12);
                    }
                    else {
                        return new ItemStack(item);
                    }
                }
            }
        }
        
        // Reached only when no entry produced a stack; onHitEffect skips empty stacks.
        return ItemStack.f_41583_;
    }
	
    public int getUseLimit() {
    	return 1;
    }
    
    public float getPunchDamage() {
    	return 1f;
    }
    
    public float getPunchCooldown() {
    	return COOLDOWN;
    }
}
