// Stand-in host: the server console; each command acts on the world and says what it did.
package standin;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.util.Result;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAbilityComponents;
import xyz.pixelatedw.mineminenomi.init.ModRegistries;

/**
 * Runs one typed command line at a time against the level and player it was built with, and
 * returns a text report followed by any chat lines the player has received since the previous
 * report. Unlike the vanilla server console, commands take no selectors: an entity is named by its
 * numeric id or by the word Player, and an id without a namespace is tried under three fixed
 * namespaces in turn. Its give puts the new stack in the main hand and moves the held stack to an
 * empty off hand or else the inventory, whereas vanilla /give adds to the inventory. It adds
 * commands the vanilla console lacks, such as use (which completes a timed item like food at
 * once), attack, ability, doriki and status. Wrong input comes back as one line starting with
 * Error:, and quit or stop posts a level unload event and makes stopped() return true.
 */
public class Console {
    private final ServerLevel level;
    private final ServerPlayer player;
    private int chatShown;
    private boolean stopped;

    // a wrong command or argument: reported in one line
    private static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    public Console(ServerLevel level, ServerPlayer player) {
        this.level = level;
        this.player = player;
    }

    public ServerLevel level() {
        return level;
    }

    public ServerPlayer player() {
        return player;
    }

    public boolean stopped() {
        return stopped;
    }

    public String run(String line) {
        String[] a = line.trim().split("\\s+");
        String out;
        try {
            out = switch (a[0]) {
                case "summon" -> summon(a);
                case "tp" -> tp(a);
                case "give" -> give(a);
                case "use" -> use(a);
                case "attack" -> attack(a);
                case "ability" -> ability(a);
                case "race", "style", "doriki" -> stats(a);
                case "tick" -> tick(a);
                case "status" -> status(a);
                case "quit", "stop" -> {
                    stopped = true;
                    MinecraftForge.EVENT_BUS.post(new LevelEvent.Unload(level));
                    yield "Stopping";
                }
                default -> throw new Refused("Unknown command " + a[0]);
            };
        } catch (Refused e) {
            return "Error: " + e.getMessage();
        } catch (NumberFormatException e) {
            return "Error: not a number: " + e.getMessage().replaceFirst("^For input string: ", "");
        } catch (RuntimeException e) {
            e.printStackTrace();
            return "Error: " + e;
        }
        StringBuilder sb = new StringBuilder(out);
        for (; chatShown < player.messages.size(); chatShown++) sb.append("\n[chat] ").append(player.messages.get(chatShown).getString());
        return sb.toString();
    }

    public Entity entity(String name) {
        if (name.equals("Player")) return player;
        Entity e = name.matches("\\d+") ? level.m_6815_(Integer.parseInt(name)) : null;
        if (e == null) throw new Refused("No entity " + name);
        return e;
    }

    private LivingEntity living(String name) {
        if (entity(name) instanceof LivingEntity l) return l;
        throw new Refused(name + " is not a living entity");
    }

    private Player player(String name) {
        if (entity(name) instanceof Player p) return p;
        throw new Refused(name + " is not a player");
    }

    private static void args(String[] a, int min, int max, String usage) {
        if (a.length < min || a.length > max) throw new Refused("Usage: " + usage);
    }

    // an id without namespace is looked for in cartaddon, mineminenomi, then minecraft
    private static <T> T lookup(IForgeRegistry<T> registry, String id, String what) {
        for (String full : id.contains(":") ? List.of(id) : List.of("cartaddon:" + id, "mineminenomi:" + id, "minecraft:" + id)) {
            ResourceLocation rl = ResourceLocation.m_135820_(full);
            T value = rl == null ? null : registry.getValue(rl);
            if (value != null) return value;
        }
        throw new Refused("Unknown " + what + " " + id);
    }

    private static String pos(Entity e) {
        return String.format(Locale.ROOT, "%.2f %.2f %.2f", e.m_20185_(), e.m_20186_(), e.m_20189_());
    }

    private static String name(Entity e) {
        return (e instanceof Player p ? p.m_6302_() : ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()) + "") + " (id " + e.m_19879_() + ")";
    }

    private static String item(ItemStack stack) {
        return stack.m_41619_() ? "empty" : stack.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(stack.m_41720_());
    }

    private String summon(String[] a) {
        args(a, 5, 5, "summon <entity-type-id> <x> <y> <z>");
        EntityType<?> type = lookup(ForgeRegistries.ENTITY_TYPES, a[1], "entity type");
        Entity e = type.m_20615_(level);
        if (e == null) throw new Refused("Cannot summon " + a[1]);
        e.m_7678_(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), 0, 0);
        level.m_7967_(e);
        return "Summoned " + name(e) + " at " + pos(e);
    }

    private String tp(String[] a) {
        if (a.length != 5) args(a, 7, 7, "tp <entity> <x> <y> <z> [yaw pitch]");
        Entity e = entity(a[1]);
        float yaw = a.length > 5 ? Float.parseFloat(a[5]) : e.m_146908_(), pitch = a.length > 5 ? Float.parseFloat(a[6]) : e.m_146909_();
        e.m_7678_(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), yaw, pitch);
        return "Teleported " + name(e) + " to " + pos(e) + String.format(Locale.ROOT, " yaw %.1f pitch %.1f", yaw, pitch);
    }

    // the new stack goes to the main hand; what was there moves to a free off hand, else into the inventory
    private String give(String[] a) {
        args(a, 3, 4, "give <player> <item-id> [count]");
        Player p = player(a[1]);
        Item item = lookup(ForgeRegistries.ITEMS, a[2], "item");
        int count = a.length > 3 ? Integer.parseInt(a[3]) : 1;
        if (count < 1) throw new Refused("Count must be at least 1");
        ItemStack old = p.m_21205_();
        if (!old.m_41619_()) {
            if (p.m_21206_().m_41619_()) p.m_21008_(InteractionHand.OFF_HAND, old);
            else p.m_36356_(old);
        }
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, count));
        return "Gave " + item(p.m_21205_()) + " to " + name(p);
    }

    // a right click; an item that takes time to use (food, fruits) is finished at once
    private String use(String[] a) {
        args(a, 2, 2, "use <player>");
        Player p = player(a[1]);
        ItemStack stack = p.m_21205_();
        if (stack.m_41619_()) throw new Refused(name(p) + " holds nothing");
        String what = item(stack);
        InteractionResultHolder<ItemStack> r = stack.m_41682_(level, p, InteractionHand.MAIN_HAND);
        ItemStack held = r.m_19095_();
        boolean acted = r.m_19089_() == InteractionResult.SUCCESS || r.m_19089_() == InteractionResult.CONSUME;
        if (acted && held.m_41720_().m_8105_(held) > 0) {
            ItemStack used = held.copy();
            held = held.m_41671_(level, p);
            MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(p, used));
        }
        p.m_21008_(InteractionHand.MAIN_HAND, held);
        return name(p) + " used " + what + ": " + r.m_19089_() + "; now holds " + item(p.m_21205_());
    }

    private String attack(String[] a) {
        args(a, 3, 3, "attack <attacker> <target>");
        Entity attacker = entity(a[1]), target = entity(a[2]);
        String before = target instanceof LivingEntity l ? health(l) : null;
        if (attacker instanceof Player p) p.m_5706_(target);
        else if (attacker instanceof Mob m) m.m_7327_(target);
        else throw new Refused(a[1] + " cannot attack");
        return name(attacker) + " attacked " + name(target) + (before == null ? "" : ": health " + before + " -> " + health((LivingEntity) target));
    }

    private static String health(LivingEntity l) {
        return String.format(Locale.ROOT, "%.1f/%.1f", l.m_21223_(), l.m_21233_());
    }

    private String ability(String[] a) {
        args(a, 4, 4, "ability give|use|alt <player> <ability-id>");
        LivingEntity e = living(a[2]);
        AbilityCore<?> core = lookup(RegistryManager.get(ModRegistries.ABILITIES), a[3], "ability");
        IAbilityData data = AbilityCapability.get(e).orElseThrow(() -> new Refused(a[2] + " has no abilities"));
        String id = String.valueOf(RegistryManager.get(ModRegistries.ABILITIES).getKey(core));
        switch (a[1]) {
            case "give" -> {
                IAbility ability = data.addEquippedAbility(core);
                return "Gave " + id + " to " + name(e) + " (" + ability.stateText() + ")";
            }
            case "use" -> {
                IAbility ability = data.getEquippedAbility(core);
                if (ability == null) throw new Refused(name(e) + " does not have " + id);
                Result r = ability.use(e);
                if (r.isFail()) return name(e) + " could not use " + id + (r.getMessage() == null ? "" : ": " + r.getMessage().getString());
                return name(e) + " used " + id + " (" + ability.stateText() + ")";
            }
            // the alternate-mode key: the ability's next mode, if its change-mode events allow it
            case "alt" -> {
                IAbility ability = data.getEquippedAbility(core);
                if (ability == null) throw new Refused(name(e) + " does not have " + id);
                AltModeComponent alt = ability.getComponent(ModAbilityComponents.ALT_MODE.get()).orElseThrow(() -> new Refused(id + " has no other mode"));
                Object[] modes = alt.getCurrentMode().getDeclaringClass().getEnumConstants();
                alt.setMode(e, (Enum) modes[(alt.getCurrentMode().ordinal() + 1) % modes.length]);
                return id + " of " + name(e) + " is in mode " + alt.getCurrentMode();
            }
            default -> throw new Refused("Usage: ability give|use|alt <player> <ability-id>");
        }
    }

    // race and style grant nothing by themselves
    private String stats(String[] a) {
        args(a, 3, 3, a[0] + " <player> <" + (a[0].equals("doriki") ? "n" : a[0] + "-id") + ">");
        Player p = player(a[1]);
        IEntityStats stats = EntityStatsCapability.get(p).orElseThrow(() -> new Refused(a[1] + " has no stats"));
        switch (a[0]) {
            case "race" -> stats.setRace(lookup(RegistryManager.get(ModRegistries.RACES), a[2], "race"));
            case "style" -> stats.setFightingStyle(lookup(RegistryManager.get(ModRegistries.FIGHTING_STYLES), a[2], "style"));
            default -> stats.setDoriki(Double.parseDouble(a[2]));
        }
        return "Set " + a[0] + " of " + name(p) + " to " + a[2];
    }

    private String tick(String[] a) {
        args(a, 1, 2, "tick [n]");
        int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
        if (n < 1) throw new Refused("Ticks must be at least 1");
        for (int i = 0; i < n; i++) level.tick();
        return "Ran " + n + " tick" + (n == 1 ? "" : "s") + "; game time " + level.m_46467_();
    }

    private String status(String[] a) {
        args(a, 2, 2, "status <entity>");
        Entity e = entity(a[1]);
        StringBuilder sb = new StringBuilder(name(e)).append(" at ").append(pos(e))
                .append(String.format(Locale.ROOT, " yaw %.1f pitch %.1f", e.m_146908_(), e.m_146909_()));
        if (!(e instanceof LivingEntity l)) return sb.toString();
        sb.append("\nhealth ").append(health(l)).append("\neffects:");
        if (l.m_21220_().isEmpty()) sb.append(" none");
        for (MobEffectInstance i : l.m_21220_())
            sb.append(' ').append(ForgeRegistries.MOB_EFFECTS.getKey(i.m_19544_())).append(" level ").append(i.m_19564_() + 1).append(" (").append(i.m_19557_()).append(" ticks)");
        sb.append("\nmain hand: ").append(item(l.m_21205_())).append("; off hand: ").append(item(l.m_21206_())).append("\nabilities:");
        List<IAbility> abilities = AbilityCapability.get(l).map(IAbilityData::getEquippedAbilities).orElse(List.of());
        if (abilities.isEmpty()) sb.append(" none");
        for (IAbility ab : abilities) {
            sb.append("\n  ").append(RegistryManager.get(ModRegistries.ABILITIES).getKey(ab.getCore())).append(' ').append(ab.stateText());
            CompoundTag saved = new CompoundTag(); // what the ability keeps: meters, counts
            if (ab instanceof Ability ability) ability.saveAdditional(saved);
            if (!saved.toString().equals("{}")) sb.append(' ').append(saved);
        }
        StringBuilder stats = new StringBuilder();
        for (Attribute at : ForgeRegistries.ATTRIBUTES.getValues())
            if (!l.m_21051_(at).m_22122_().isEmpty()) stats.append(String.format(Locale.ROOT, " %s %.4f", ForgeRegistries.ATTRIBUTES.getKey(at), l.m_21133_(at)));
        sb.append("\nmodified stats:").append(stats.length() == 0 ? " none" : stats);
        if (e instanceof Player p) {
            sb.append("\nchat:").append(p.messages.isEmpty() ? " none" : "");
            for (Component m : p.messages) sb.append("\n  ").append(m.getString());
            if (p == player) chatShown = p.messages.size();
        }
        return sb.toString();
    }
}
