package net.talronix.cartaddon.abilities.mori;

import java.util.UUID;

import net.minecraft.tags.BiomeTags;
import net.minecraft.world.entity.LivingEntity;

public class MoriHelper
{
	/**
	 * Fixed keys that Mori abilities use to add and later remove their forest bonuses. Removal
	 * only finds a bonus added under the same UUID, so keep these constant and distinct.
	 */
	public static final UUID FOREST_COOLDOWN_BONUS = UUID.fromString("7e2c5f46-ae7c-456f-b217-1a26063c2d63");
	public static final UUID FOREST_DAMAGE_BONUS = UUID.fromString("6b1cd94f-45c0-494f-bbd0-dbd4c5e25c20");

	// The Mori Mori no Mi is boosted while its user stands in a forest
	public static boolean isFruitBoosted(LivingEntity entity)
	{
		// Checked at the entity's current block position each time it is called.
		return entity.m_9236_().m_204166_(entity.m_20183_()).m_203656_(BiomeTags.f_207611_);
	}
}
