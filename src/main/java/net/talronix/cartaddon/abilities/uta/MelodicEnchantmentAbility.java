/*
 * Raises the enchantments on the stack taken from the entity through m_21205_, one level per use,
 * choosing candidates from a fixed table and filtering them through a conflict rule. useEvent
 * hands the stack to incrementEnchantments. On success it plays a sound and starts the cooldown;
 * on failure a player gets a bold white message instead. incrementEnchantments edits a map of the
 * current levels, lets tryEnchantConflict decide which entries may rise, and may add f_44962_ at
 * random. It writes the map back to the stack only when something changed.
 */
package net.talronix.cartaddon.abilities.uta;

import java.util.Map;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ItemSpawnComponent;

public class MelodicEnchantmentAbility extends Ability {
	/**
	 * The same value feeds the advanced tooltip and startCooldown, so changing it here keeps the
	 * two in step.
	 */
	private static final float COOLDOWN = 10;
	public static final RegistryObject<AbilityCore<MelodicEnchantmentAbility>> INSTANCE = CartModRegistry.registerAbility("melodic_enchantment", "Melodic Enchantment",
			(id, name) -> {
				Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", id, ImmutablePair.of("Enchants a held item with possible enchantments. For enchantments that conflict, will require a level of 1 on the tool beforehand to level it up. Otherwise, may enchant the item using a default enchantment (Prot) or will not add anything,", null));
				return new AbilityCore.Builder<>(id, name, AbilityCategory.DEVIL_FRUITS, MelodicEnchantmentAbility::new)
					.addDescriptionLine(desc)
					.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
					.build("cartaddon");
			});

	private final ItemSpawnComponent itemSpawnComponent = new ItemSpawnComponent(this);
	
	/**
	 * Candidate set for incrementEnchantments, which walks only its key set. Map.ofEntries builds
	 * an immutable map and throws at class load on a duplicate key, so each enchantment may be
	 * listed only once.
	 */
	private static final Map<Enchantment, Integer> ENCHANTMENTS = Map.ofEntries(
	    Map.entry(Enchantments.f_44962_, 1),
	    Map.entry(Enchantments.f_44986_, 3),
	    Map.entry(Enchantments.f_44965_, 4),
	    Map.entry(Enchantments.f_44966_, 4),
	    Map.entry(Enchantments.f_44967_, 4),
	    Map.entry(Enchantments.f_44968_, 4),
	    Map.entry(Enchantments.f_44969_, 4),
	    Map.entry(Enchantments.f_44970_, 3),
	    Map.entry(Enchantments.f_44971_, 1),
	    Map.entry(Enchantments.f_44972_, 3),
	    Map.entry(Enchantments.f_44973_, 3),
	    Map.entry(Enchantments.f_44974_, 2),
	    Map.entry(Enchantments.f_44976_, 3),
	    Map.entry(Enchantments.f_220304_, 3),
	    Map.entry(Enchantments.f_44977_, 5),
	    Map.entry(Enchantments.f_44978_, 5),
	    Map.entry(Enchantments.f_44979_, 5),
	    Map.entry(Enchantments.f_44980_, 2),
	    Map.entry(Enchantments.f_44981_, 2),
	    Map.entry(Enchantments.f_44982_, 3),
	    Map.entry(Enchantments.f_44983_, 3),
	    Map.entry(Enchantments.f_44984_, 5),
	    Map.entry(Enchantments.f_44985_, 1),
	    Map.entry(Enchantments.f_44987_, 3),
	    Map.entry(Enchantments.f_44953_, 3),

	    
	    Map.entry(Enchantments.f_44954_, 3),
	    Map.entry(Enchantments.f_44988_, 5),
	    Map.entry(Enchantments.f_44989_, 2),
	    Map.entry(Enchantments.f_44990_, 1),
	    Map.entry(Enchantments.f_44952_, 1),
	    Map.entry(Enchantments.f_44955_, 3),
	    Map.entry(Enchantments.f_44956_, 5),
	    Map.entry(Enchantments.f_44957_, 3),
	    Map.entry(Enchantments.f_44958_, 1),
	    Map.entry(Enchantments.f_44959_, 1),
	    Map.entry(Enchantments.f_44960_, 3),
	    Map.entry(Enchantments.f_44961_, 4)
	);
	
	public MelodicEnchantmentAbility(AbilityCore<MelodicEnchantmentAbility> core) {
		super(core);
		
		this.addComponents(itemSpawnComponent);
		this.addUseEvent(this::useEvent);
	}
	
	/**
	 * Runs on every use, whether the stack is empty or not; incrementEnchantments alone decides
	 * whether anything happened.
	 */
	private void useEvent(LivingEntity entity, IAbility ability) {

		ItemStack item = entity.m_21205_();
		
		boolean applied = incrementEnchantments(item, ENCHANTMENTS, entity);
		// The cooldown starts only on success, so a use that changes nothing can be repeated at
		// once.
		if (applied)
		{
		    entity.m_9236_().m_5594_(null, entity.m_20183_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 3.5F, 0.75F + entity.m_217043_().m_188501_() / 4.0F);
			cooldownComponent.startCooldown(entity, COOLDOWN);
		}
		else if(entity instanceof Player) {
			((Player) entity).m_5661_(Component.m_237113_("This item doesn't resonate with the song.").m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD), true);
		}
	}
	
	
	/**
	 * Returns true when at least one level was raised or the default was added, and only then
	 * touches the stack. Each eligible enchantment rises by exactly one level per call. For
	 * example, f_44966_ at level 2 with max above 2 becomes 3, while an absent enchantment outside
	 * the conflict list that passes m_6081_ goes from 0 to 1.
	 */
	private static boolean incrementEnchantments(ItemStack stack, Map<Enchantment, Integer> allowed, LivingEntity entity) {
	    // current is edited in place below and only reaches the stack through the m_44865_ call
	    // guarded by changed.
	    Map<Enchantment, Integer> current = EnchantmentHelper.m_44831_(stack);
	    boolean changed = false;

	    // All keys are visited in one pass, so a single use can raise several enchantments at
	    // once. Map.ofEntries gives no fixed iteration order, but since each key is handled
	    // independently the order does not change the result.
	    for (Enchantment enchant : allowed.keySet()) {
	        int level = current.getOrDefault(enchant, 0);
	        int max = enchant.m_6586_();

	        // The level < max guard stops growth at the cap stored in max. An enchantment already
	        // at its cap is skipped and does not count as a change.
	        if (level < max && enchant.m_6081_(stack)) {
	            if (tryEnchantConflict(enchant, level))
	            {
		        	current.put(enchant, level + 1);
		            changed = true;
	            }
	        }
	    }
	    //Add default enchant to any item if not already existing.
	    if (!stack.m_41619_() && !current.containsKey(Enchantments.f_44962_))
	    {
	    	// Reached only when the stack passes the m_41619_ check and lacks f_44962_. Because
	    	// tryEnchantConflict always refuses f_44962_, this roll is the only way the
	    	// loop-independent default is ever added, and it is always added at level 1.
	    	if (entity.m_217043_().m_188503_(100) < 8) //8% chance to add an enchant
	    	{
	        	current.put(Enchantments.f_44962_, 1);
	    		changed = true;
	    	}
	    }
	    
	    if (changed)
	    	EnchantmentHelper.m_44865_(current, stack);
	    
	    return changed;
	}
	
	
	// Conflicting enchantments may only be raised once the item already has them.
	private static boolean tryEnchantConflict(Enchantment enchantment, int level)
	{
		// Returns false for f_44962_, so the main loop never raises it. For the fifteen listed
		// enchantments it returns true only when the item already has level 1 or more; every other
		// enchantment returns true. Example: f_44972_ at level 0 gives false, at level 1 gives
		// true.
		if (enchantment.equals(Enchantments.f_44962_)) return false;
		
    	    // Reads as "not one of the listed enchantments, or level is at least 1".
    	    if (
	        !(enchantment.equals(Enchantments.f_44978_) ||
	        enchantment.equals(Enchantments.f_44979_) ||
	        enchantment.equals(Enchantments.f_44987_) ||
	        enchantment.equals(Enchantments.f_44973_) ||
	        enchantment.equals(Enchantments.f_44974_) ||
	        enchantment.equals(Enchantments.f_44969_) ||
	        enchantment.equals(Enchantments.f_44968_) ||
	        enchantment.equals(Enchantments.f_44966_) ||
	        enchantment.equals(Enchantments.f_44976_) ||
	        enchantment.equals(Enchantments.f_44957_) ||
	        enchantment.equals(Enchantments.f_44955_) ||
	        enchantment.equals(Enchantments.f_44980_) ||
	        enchantment.equals(Enchantments.f_44961_) ||
	        enchantment.equals(Enchantments.f_44989_) ||
	        enchantment.equals(Enchantments.f_44972_)) ||
	        !(level < 1)
	    )
        {
            return true;
        }
	    
	    	return false;
	}
}
