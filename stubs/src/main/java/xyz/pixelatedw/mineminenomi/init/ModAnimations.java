// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.resources.ResourceLocation;
import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class ModAnimations {
    public static final AnimationId<?> AIM_SNIPER = register("aim_sniper");
    public static final AnimationId<?> BATTO_STRIKE = register("batto_strike");
    public static final AnimationId<?> BODY_ROTATION_WIDE_ARMS = register("body_rotation_wide_arms");
    public static final AnimationId<?> BON = register("bon");
    public static final AnimationId<?> CHARGE_CLEAVE = register("charge_cleave");
    public static final AnimationId<?> CHARGE_PUNCH = register("charge_punch");
    public static final AnimationId<?> CROSSED_ARMS = register("crossed_arms");
    public static final AnimationId<?> ITTORYU_CHARGE = register("ittoryu_charge");
    public static final AnimationId<?> POINT_ARMS = register("point_arms");
    public static final AnimationId<?> POINT_RIGHT_ARM = register("point_right_arm");
    public static final AnimationId<?> PUNCH_RUSH = register("punch_rush");
    public static final AnimationId<?> RAISE_ARMS = register("raise_arms");
    public static final AnimationId<?> RYU_NO_IBUKI = register("ryu_no_ibuki");
    public static final AnimationId<?> TACKLE = register("tackle");

    private static AnimationId<?> register(String name) {
        return new AnimationId<Animation<?, ?>>(ResourceLocation.fromNamespaceAndPath("mineminenomi", name), Animation::new);
    }
}
