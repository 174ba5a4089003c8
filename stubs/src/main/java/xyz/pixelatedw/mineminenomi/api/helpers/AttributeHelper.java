// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.helpers;

import java.util.UUID;

public class AttributeHelper {
	public static final UUID MORPH_ARMOR_UUID = id("armor"), MORPH_ARMOR_TOUGHNESS_UUID = id("armor_toughness"),
		MORPH_ATTACK_REACH_UUID = id("attack_reach"), MORPH_ATTACK_SPEED_UUID = id("attack_speed"),
		MORPH_FALL_RESISTANCE_UUID = id("fall_resistance"), MORPH_HEALTH_UUID = id("health"),
		MORPH_JUMP_BOOST_UUID = id("jump_boost"), MORPH_KNOCKBACK_RESISTANCE_UUID = id("knockback_resistance"),
		MORPH_MOVEMENT_SPEED_UUID = id("movement_speed"), MORPH_STEP_HEIGHT_UUID = id("step_height"),
		MORPH_STRENGTH_UUID = id("strength"), MORPH_TOUGHNESS_UUID = id("toughness");

	private static UUID id(String name) { return UUID.nameUUIDFromBytes(("mineminenomi:morph_" + name).getBytes()); }
}
