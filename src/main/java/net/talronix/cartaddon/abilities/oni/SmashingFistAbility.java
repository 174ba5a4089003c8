/*
 * A single-use punch ability for the Oni race: the next hit deals 35 damage, plays a sound at the
 * target and stops the target from moving. A cooldown value of 260 is reported to the punch
 * system. The static INSTANCE registers the ability core with its description, racial category,
 * fist source type and hardening haki nature. Its node factory, createNode, builds the skill-tree
 * node that sits after Thunderous Leap and unlocks for Oni users with enough doriki and martial
 * arts points.
 */
package net.talronix.cartaddon.abilities.oni;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartRaces;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.AbilityNode;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.NodeUnlockAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.SubtractPointsAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.UnlockAbilityAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.DorikiUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.NodeUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.RequiredRaceUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.TrainingPointsUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceType;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class SmashingFistAbility extends PunchAbility {

	private static final float COOLDOWN = 260F;
	/**
	 * Minimum doriki checked in createNode together with the race requirement.
	 */
	private static final int DORIKI = 4500;

	private static final float DAMAGE = 35F;

	public SmashingFistAbility(AbilityCore<SmashingFistAbility> core) {
		super(core);
	}

	@Override
	public boolean onHitEffect(LivingEntity user, LivingEntity target, DamageSource source) {

		// The sound is played at the target's block position rather than the user's, with volume 2
		// and a low pitch of 0.35.
		user.m_9236_().m_5594_(null, target.m_20183_(), ModSounds.SHIGAN_SFX.get(), SoundSource.PLAYERS, 2F, 0.35F);
		// The 20-tick duration at amplifier 0 gives a stun of about one second at the normal 20
		// ticks per second.
		target.m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0));
		return true;

	}

	@Override
	public int getUseLimit() {
		// A limit of 1 means the boosted damage and stun apply only to the next punch.
		return 1;
	}

	@Override
	public boolean isParallel() {
		return true;
	}

	@Override
	public float getPunchDamage() {
		return DAMAGE;
	}

	@Override
	public float getPunchCooldown() {
		return COOLDOWN;
	}

	private static AbilityNode createNode(LivingEntity player) {

		AbilityNode smashingFist = new AbilityNode(INSTANCE.get().getLocalizedName(), INSTANCE.get().getIcon(), new AbilityNode.NodePos(50f, 2f));
		// The Thunderous Leap node for the same player must come before this node in the tree.
		smashingFist.addPrerequisites(ThunderousLeapAbility.INSTANCE.get().getNode(player));

		// Despite its name, this condition also requires at least 4500 doriki, not only the Oni
		// race.
		NodeUnlockCondition isOni = RequiredRaceUnlockCondition.requires(CartRaces.ONI.get()).and(DorikiUnlockCondition.atLeast(DORIKI));
		NodeUnlockCondition unlockCondition = isOni.and(TrainingPointsUnlockCondition.martialArts(8f));

		// The same 8 martial arts points checked by the condition are subtracted before the
		// ability is unlocked.
		NodeUnlockAction unlockAction = (SubtractPointsAction.martialArts(8f)).andThen(UnlockAbilityAction.unlock(INSTANCE));

		smashingFist.setUnlockRule(unlockCondition, unlockAction);

		return smashingFist;
	}

	/**
	 * The lambda receives the registered id and display name and uses them for both the
	 * description keys and the builder.
	 */
	public static final RegistryObject<AbilityCore<SmashingFistAbility>> INSTANCE = CartModRegistry.registerAbility("smashing_fist", "Smashing Fist", (abilityId, name) -> {
		Component[] desc = CartAbilityHelper.registerDescriptionText("cartaddon", abilityId,
				ImmutablePair.of("The user puts their back into their next hit, dealing extra damage and stunning their target.", null));

		return new AbilityCore.Builder<>(abilityId, name, AbilityCategory.RACIAL, SmashingFistAbility::new)
				.addDescriptionLine(desc)
				.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
				.setNodeFactories(new AbilityCore.INodeFactory[] { SmashingFistAbility::createNode })
				.setSourceType(SourceType.FIST)
				.setSourceHakiNature(SourceHakiNature.HARDENING)
				.build("cartaddon");
	});

}
