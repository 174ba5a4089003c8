/*
 * Creates three animation ids under the cartaddon namespace, each paired with a constructor
 * reference that builds the animation when needed. The empty init() only loads the class so the
 * fields get set.
 */
package net.talronix.cartaddon.init;

import net.talronix.cartaddon.animations.bludgeon.ConquerorOfThreeWorldsAnimation;
import net.talronix.cartaddon.animations.hebiorochi.LashOutAnimation;
import net.talronix.cartaddon.animations.twinbarrel.ReversePitchSpinAnimation;
import net.minecraft.resources.ResourceLocation;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class CartAnimations {

	public static final AnimationId<ConquerorOfThreeWorldsAnimation> CONQUEROR_OF_THREE_WORLDS_ANIMATION = register("conqueror_of_three_worlds", ConquerorOfThreeWorldsAnimation::new);
	public static final AnimationId<ReversePitchSpinAnimation> REVERSE_PITCH_SPIN_ANIMATION = register("reverse_pitch_spin", ReversePitchSpinAnimation::new);
	public static final AnimationId<LashOutAnimation> LASHOUT = register("lashout", LashOutAnimation::new);
	

	/**
	 * Builds the id directly rather than through CartModRegistry. For example, "lashout" yields
	 * cartaddon:lashout bound to LashOutAnimation::new.
	 */
	private static <A extends Animation<?, ?>> AnimationId<A> register(String animationName, AnimationId.IAnimationFactory<A> animationFactory) {
		return new AnimationId<>(ResourceLocation.fromNamespaceAndPath("cartaddon", animationName), animationFactory);
	}

    public static void init() {

    }
}
