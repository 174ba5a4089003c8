package net.talronix.cartaddon;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import standin.Console;

// Targets for the job tests, summoned through the console
public final class ConsoleTargets {
    private ConsoleTargets() {}

    /**
     * Reads the id out of a reply shaped like "Summoned ... (id 2)"; a reply without a closing
     * bracket makes substring throw.
     */
    public static LivingEntity summon(Console c, String type, String pos) {
        String r = c.run("summon " + type + " " + pos);
        return (LivingEntity) c.entity(r.substring(r.indexOf("(id ") + 4, r.indexOf(')')));
    }

    // a zombie with more health, to outlive the hits
    public static LivingEntity tough(Console c, String pos, double health) {
        LivingEntity z = summon(c, "minecraft:zombie", pos);
        // The attribute is set before the health value so the new health fits under the raised
        // maximum.
        z.m_21051_(Attributes.f_22276_).m_22100_(health);
        z.m_21153_((float) health);
        return z;
    }

    /**
     * isInstance counts subclasses of type too.
     */
    public static long count(Console c, Class<?> type) {
        return c.level().entityList().stream().filter(type::isInstance).count();
    }
}
