// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.abilities;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Result;

/** Flight the user toggles by using it: while flying, the user is pushed along the line of sight, speeding up to getMaxSpeed. */
public class PropelledFlightAbility extends PassiveAbility {
	protected float speed;
	private boolean flying;

	public PropelledFlightAbility(AbilityCore<?> core) {
		super(core);
		this.addDuringPassiveEvent(this::propel);
	}

	public float getMaxSpeed(LivingEntity entity) { return 0.5F; }

	protected float getAcceleration(LivingEntity entity) { return 0.01F; }

	/** How far above the floor the user may fly. */
	protected int getHeightDifference(LivingEntity entity) { return 64; }

	public float getSpeed(LivingEntity entity) { return this.speed; }

	public void enableFlight(Player player) {
		this.flying = true;
		player.m_150110_().f_35935_ = true;
	}

	public void disableFlight(Player player) {
		this.flying = false;
		this.speed = 0;
		player.m_150110_().f_35935_ = false;
	}

	public Result use(LivingEntity entity) {
		if (!(entity instanceof Player player)) return Result.fail(null);
		if (this.flying) disableFlight(player);
		else {
			Result result = canUse(entity);
			if (result.isFail()) return result;
			enableFlight(player);
		}
		return Result.success();
	}

	public void tick(LivingEntity entity) {
		super.tick(entity);
		if (this.flying && !isActive(entity) && entity instanceof Player player) disableFlight(player);
	}

	public String stateText() { return this.flying ? "continuous" : super.stateText(); }

	private void propel(LivingEntity entity) {
		if (!this.flying) return;
		this.speed = Math.min(this.speed + getAcceleration(entity), getMaxSpeed(entity));
		Vec3 motion = entity.m_20154_().m_82490_(getSpeed(entity));
		if (entity.m_20184_().m_82556_() > motion.m_82556_()) return; // the thrust never brakes a faster push
		if (AbilityHelper.getDifferenceToFloor(entity) > getHeightDifference(entity) && motion.f_82480_ > 0) motion = new Vec3(motion.f_82479_, 0, motion.f_82481_);
		AbilityHelper.setDeltaMovement(entity, motion);
	}
}
