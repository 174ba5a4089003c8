// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Takes no registry access, unlike Minecraft, looking damage types up through DamageTypes.
 */
public class DamageSources {
    private final DamageSource fall = source(DamageTypes.f_268671_, null, null), generic = source(DamageTypes.f_268433_, null, null),
        magic = source(DamageTypes.f_268515_, null, null), wither = source(DamageTypes.f_268526_, null, null),
        onFire = source(DamageTypes.f_268468_, null, null);

    public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) { return new DamageSource(DamageTypes.holder(key), direct, causing); }
    public DamageSource m_268989_() { return fall; }
    public DamageSource m_269264_() { return generic; }
    public DamageSource m_269425_() { return magic; }
    public DamageSource m_269251_() { return wither; }
    public DamageSource m_269387_() { return onFire; }
    public DamageSource m_269333_(LivingEntity mob) { return source(DamageTypes.f_268566_, mob, mob); }
    public DamageSource m_269075_(Player player) { return source(DamageTypes.f_268464_, player, player); }
}
