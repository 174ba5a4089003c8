/*
 * Keeps a head count per entity in a static concurrent map keyed by the entity's UUID, written and
 * removed by callers.
 */
package net.talronix.cartaddon.abilities.hebiorochi;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.LivingEntity;

/**
 * Client-side cache of head counts per entity.
 */
public final class EightHeadsHelper {
    private EightHeadsHelper() {}

    private static final Map<UUID, Integer> CLIENT_HEADS = new ConcurrentHashMap<>();

    public static void setClientHeads(LivingEntity entity, int heads) {
        CLIENT_HEADS.put(entity.m_20148_(), heads);
    }

    public static void clear(LivingEntity entity) {
        CLIENT_HEADS.remove(entity.m_20148_());
    }

    public static int getHeads(LivingEntity entity) {
        // Entities with no stored entry, including cleared ones, report the maximum of eight.
        return CLIENT_HEADS.getOrDefault(entity.m_20148_(), EightHeadsPassiveAbility.MAX_HEADS);
    }
}
