// Stand-in for Minecraft.
package net.minecraft.commands.arguments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntityAnchorArgument {
    public enum Anchor {
        FEET, EYES;

        public Vec3 apply(Entity e) { return this == FEET ? e.m_20182_() : e.m_20182_().m_82520_(0, e.m_20192_(), 0); }
    }
}
