// Stand-in for Minecraft.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11678_ = of("item.armor.equip_leather");
    public static final SoundEvent f_11887_ = of("block.enchantment_table.use");
    public static final SoundEvent f_11894_ = of("entity.ender_dragon.growl");
    public static final SoundEvent f_12089_ = of("entity.generic.explode");
    public static final SoundEvent f_12090_ = of("entity.lightning_bolt.thunder");
    public static final Holder.Reference<SoundEvent> f_12167_ = holder("block.note_block.basedrum");
    public static final Holder.Reference<SoundEvent> f_12169_ = holder("block.note_block.bass");
    public static final Holder.Reference<SoundEvent> f_12208_ = holder("block.note_block.bell");
    public static final Holder.Reference<SoundEvent> f_12211_ = holder("block.note_block.chime");
    public static final Holder.Reference<SoundEvent> f_12213_ = holder("block.note_block.flute");
    public static final Holder.Reference<SoundEvent> f_12214_ = holder("block.note_block.guitar");
    public static final Holder.Reference<SoundEvent> f_12355_ = holder("event.raid.horn");

    private static SoundEvent of(String id) { return SoundEvent.createVariableRangeEvent(new ResourceLocation("minecraft", id)); }

    private static Holder.Reference<SoundEvent> holder(String id) {
        SoundEvent e = of(id);
        return new Holder.Reference<>(ResourceKey.create(Registries.f_256840_, e.getLocation()), e);
    }
}
