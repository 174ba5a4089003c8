// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class Attributes {
    public static final Map<String, Attribute> BY_NAME = new LinkedHashMap<>();
    public static final Attribute f_22276_ = add("max_health", 20, 1, 1024);
    public static final Attribute f_22277_ = add("follow_range", 32, 0, 2048);
    public static final Attribute f_22278_ = add("knockback_resistance", 0, 0, 1);
    public static final Attribute f_22279_ = add("movement_speed", 0.7, 0, 1024);
    public static final Attribute f_22281_ = add("attack_damage", 2, 0, 2048);
    public static final Attribute f_22282_ = add("attack_knockback", 0, 0, 5);
    public static final Attribute f_22283_ = add("attack_speed", 4, 0, 1024);
    public static final Attribute f_22284_ = add("armor", 0, 0, 30);
    public static final Attribute f_22285_ = add("armor_toughness", 0, 0, 20);

    private static Attribute add(String name, double def, double min, double max) {
        // Only nine attributes exist here, kept in a plain map instead of Minecraft's built-in
        // registry.
        Attribute a = new RangedAttribute("attribute.name.generic." + name, def, min, max).m_22084_(true);
        BY_NAME.put("generic." + name, a);
        return a;
    }
}
