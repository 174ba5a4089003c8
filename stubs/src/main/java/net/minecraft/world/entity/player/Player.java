// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final String name;
    public final List<Component> messages = new ArrayList<>();
    public AbstractContainerMenu f_36096_;

    public Player(Level level, String name) { super(EntityType.f_20532_, level); this.name = name; }

    public static AttributeSupplier.Builder m_36340_() {
        return m_21183_().m_22268_(Attributes.f_22281_, 1).m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22283_);
    }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public FoodData m_36324_() { return foodData; }
    public String m_6302_() { return name; }
    public Component m_7755_() { return Component.m_237113_(name); }
    public void m_213846_(Component message) { messages.add(message); }
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
    public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    public void m_5706_(Entity target) {
        m_21011_(InteractionHand.MAIN_HAND, true);
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        // Damage is only the attribute plus the held item's own value, with none of Minecraft's
        // attack-cooldown scaling, enchantment bonus, critical hits, sweeping or knockback.
        float damage = (float) m_21133_(Attributes.f_22281_) + m_21205_().m_41720_().getAttackDamage();
        target.m_6469_(m_269291_().m_269075_(this), damage);
    }

    /**
     * Minecraft falls back to the player's own inventory menu here rather than null.
     */
    public void m_6915_() { if (f_36096_ != null) f_36096_.m_6877_(this); f_36096_ = null; }

    /**
     * Swimming, elytra and spin poses also get 1.62 here; Minecraft lowers the eyes to 0.4 for
     * those.
     */
    protected float m_6380_(Pose pose, EntityDimensions dims) { return pose == Pose.CROUCHING ? 1.27f : 1.62f; }
    protected double gravity() { return abilities.f_35935_ ? 0 : super.gravity(); }
    public boolean m_6673_(DamageSource source) { return super.m_6673_(source) || abilities.f_35934_; }
    public boolean m_142535_(float distance, float multiplier, DamageSource source) { return !abilities.f_35936_ && super.m_142535_(distance, multiplier, source); }

    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        if (abilities.f_35935_) f_19789_ = 0;
        super.m_8119_();
        // This index runs 0 to 40 across all compartments; Minecraft restarts it at zero in each
        // compartment.
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack s = inventory.m_8020_(i);
            if (!s.m_41619_()) s.inventoryTick(m_9236_(), this, i, i == inventory.f_35977_);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
