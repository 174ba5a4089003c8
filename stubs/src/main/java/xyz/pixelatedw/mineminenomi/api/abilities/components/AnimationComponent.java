// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;

/** Which animation the owner plays; nothing is drawn. */
public class AnimationComponent extends AbilityComponent<IAbility> {
	private AnimationId<?> animation;
	private int ticksLeft;

	public AnimationComponent(IAbility ability) { super(ModAbilityComponents.ANIMATION.get(), ability); }

	public void start(LivingEntity entity, AnimationId<?> animation) { start(entity, animation, -1); }

	public void start(LivingEntity entity, AnimationId<?> animation, int ticks) {
		this.animation = animation;
		this.ticksLeft = ticks;
	}

	public void stop(LivingEntity entity) { this.animation = null; }

	public boolean isStopped() { return this.animation == null; }

	public void tick(LivingEntity entity) { if (this.animation != null && this.ticksLeft > 0 && --this.ticksLeft == 0) stop(entity); }
}
