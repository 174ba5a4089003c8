/*
 * Defines a purely visual projectile whose size is clamped and sent to clients with its spawn
 * packet. Its tick only counts life down and discards it on the server when life reaches zero.
 * Because it carries no ability, it has no damage or hit handlers.
 */
package net.talronix.cartaddon.entities.projectiles.abilities.lunarian;

import net.talronix.cartaddon.init.CartProjectiles;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import xyz.pixelatedw.mineminenomi.api.entities.IFlexibleSizeProjectile;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;

public class OmoriVisualProjectile  extends NuProjectileEntity implements IFlexibleSizeProjectile{
    /**
     * Holds the clamped display size. It starts at 1 and is changed only through setSize, which
     * keeps it between 1 and 50.
     */
    private float size = 1;

    public OmoriVisualProjectile(EntityType<? extends OmoriVisualProjectile> type, Level world) {
        super(type, world);
    }

    public OmoriVisualProjectile(Level world, LivingEntity thrower, float size) {
        super(CartProjectiles.OMORI_VISUAL.get(), world, thrower);
        this.setMaxLife(20);
        this.setPassThroughEntities();
        this.setSize(size);
        // Disables gravity. Because the tick method below skips the parent logic, the entity does
        // not move either way.
        this.m_20242_(true);
    }

    /**
     * Does not call super, so none of the inherited movement, collision or event logic runs. Life
     * decreases on both sides, but removal happens only on the server.
     */
    @Override
    public void m_8119_() {
        // Purely visual: no movement or collision handling; its life runs down unless its ability renews it
        this.setLife(this.getLife() - 1);
        if (!this.m_9236_().f_46443_ && this.getLife() <= 0)
            this.m_142687_(RemovalReason.DISCARDED);
    }

    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {
        super.writeSpawnData(buffer);
        // Must be written after the parent's data and in the same order that readSpawnData reads
        // it back.
        buffer.writeFloat(this.size);
    }

    @Override
    public void readSpawnData(FriendlyByteBuf buffer) {
        super.readSpawnData(buffer);
        // Goes through setSize, so the client applies the same clamp and collision size as the
        // server.
        this.setSize(buffer.readFloat());
    }

    public void setSize(float size) {
        // Clamps the size to the range 1 to 50. For example, 80 becomes 50 and 0.5 becomes 1.
        this.size = Mth.m_14036_(size, 1.0F, 50.0F);
        // Each axis gets half of the size argument. For example, passing 10 gives a collision size
        // of 5 on every axis.
        this.setEntityCollisionSize(size / 2.0f, size / 2.0f, size / 2.0f);
    }

    public float getSize() {
        return this.size;
    }
}
