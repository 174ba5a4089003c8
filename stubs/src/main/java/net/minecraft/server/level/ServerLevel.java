// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.LogicalSide;

/**
 * tick runs a whole tick in one call: start event, entity ticks, removal, StartTracking once per
 * entity entering a fixed 64-block radius of each player, end event.
 */
public class ServerLevel extends Level {
    public static final double TRACKING_RANGE = 64;
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);
    private final Map<Player, Set<Entity>> tracked = new HashMap<>();

    public ServerLevel() { super(false); }

    public void setSeed(long seed) { f_46441_.setSeed(seed); }
    public void m_8615_(long dayTime) { this.dayTime = dayTime; }
    public void setBiome(String id) { biome = ResourceKey.create(Registries.f_256952_, new ResourceLocation(id)); }
    public ServerChunkCache m_7726_() { return chunkSource; }
    public ServerChunkCache getChunkSource() { return chunkSource; }
    public void addPlayer(ServerPlayer player) { m_7967_(player); }

    @SuppressWarnings("unchecked")
    public List<ServerPlayer> m_6907_() { return (List<ServerPlayer>) (List<?>) players; }
    public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> filter) { return m_6907_().stream().filter(filter).toList(); }
    /**
     * Spawns no particles and returns the number of players, whatever their distance.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return players.size(); }

    public void tick() {
        gameTime++;
        dayTime++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, this));
        for (Entity e : entityList()) if (!e.m_213877_()) e.m_8119_();
        entities.values().removeIf(Entity::m_213877_);
        players.removeIf(Entity::m_213877_);
        tracked.keySet().removeIf(Entity::m_213877_);
        for (Player p : new ArrayList<>(players)) {
            Set<Entity> seen = tracked.computeIfAbsent(p, k -> new HashSet<>());
            seen.removeIf(e -> e.m_213877_() || e.m_20280_(p) > TRACKING_RANGE * TRACKING_RANGE);
            for (Entity e : entityList())
                if (e != p && e.m_20280_(p) <= TRACKING_RANGE * TRACKING_RANGE && seen.add(e))
                    MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(p, e));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, this));
    }
}
