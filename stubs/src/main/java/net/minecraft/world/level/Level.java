// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level implements LevelAccessor {
    public static final int GROUND = 64;
    public final boolean f_46443_, isClientSide;
    public final RandomSource f_46441_ = new RandomSource(0);
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    protected final List<Player> players = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final DamageSources damageSources = new DamageSources();
    protected long gameTime, dayTime = 1000;
    protected boolean raining;
    protected Difficulty difficulty = Difficulty.NORMAL;
    protected ResourceKey<Biome> biome = ResourceKey.create(Registries.f_256952_, new ResourceLocation("plains"));

    protected Level(boolean clientSide) { f_46443_ = isClientSide = clientSide; }

    public boolean m_5776_() { return f_46443_; }
    public DamageSources m_269111_() { return damageSources; }
    public Difficulty m_46791_() { return difficulty; }
    public long m_46467_() { return gameTime; }
    /**
     * Day comes from the time of day alone, ticks 23000 through 12999 of each 24000, not from sky
     * darkness as in Minecraft; the starting 1000 counts as day.
     */
    public boolean m_46461_() { long t = dayTime % 24000; return t < 13000 || t >= 23000; }
    public boolean m_46462_() { return !m_46461_(); }
    public boolean m_46471_() { return raining; }
    /**
     * Every position gets the same level-wide biome, with no Biome object behind the holder,
     * unlike Minecraft's per-position biomes.
     */
    public Holder<Biome> m_204166_(BlockPos pos) { return new Holder.Reference<>(biome, null); }

    // blocks: a flat world, solid below y 64 (grass on top, dirt, then stone), changes kept sparsely
    public BlockState m_8055_(BlockPos pos) {
        BlockState s = blocks.get(new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()));
        if (s != null) return s;
        int y = pos.m_123342_();
        return (y >= GROUND ? Blocks.f_50016_ : y == GROUND - 1 ? Blocks.f_50440_ : y >= GROUND - 4 ? Blocks.f_50493_ : Blocks.f_50069_).m_49966_();
    }
    /**
     * Flags are ignored, so no neighbour updates or lighting follow a change, unlike Minecraft.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (m_8055_(pos) == state) return false;
        blocks.put(new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), state);
        return true;
    }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    /**
     * Always leaves air and ignores the moving flag, where Minecraft leaves the block's fluid.
     */
    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }
    public int m_6924_(Heightmap.Types type, int x, int z) {
        int top = GROUND;
        for (BlockPos p : blocks.keySet()) if (p.m_123341_() == x && p.m_123343_() == z) top = Math.max(top, p.m_123342_() + 1);
        for (int y = top - 1; y >= -64; y--) {
            BlockState s = m_8055_(new BlockPos(x, y, z));
            if (type == Heightmap.Types.WORLD_SURFACE ? !s.m_60795_() : s.m_280296_() || s.m_278721_()) return y + 1;
        }
        return -64;
    }
    /**
     * Sky visibility comes from the motion-blocking column height, not from sky light as in
     * Minecraft.
     */
    public boolean m_45527_(BlockPos pos) { return pos.m_123342_() >= m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_()); }

    // entities
    public boolean m_7967_(Entity e) {
        if (e == null || e.m_213877_() || entities.containsKey(e.m_19879_())) return false;
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(e, this))) return false;
        e.setLevel(this);
        entities.put(e.m_19879_(), e);
        if (e instanceof Player p) players.add(p);
        return true;
    }
    public Entity m_6815_(int id) { return entities.get(id); }
    public List<Entity> entityList() { return new ArrayList<>(entities.values()); }
    public List<? extends Player> m_6907_() { return players; }
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities.values()) if (e != except && !e.m_213877_() && box.intersects(e.m_20191_()) && filter.test(e)) out.add(e);
        return out;
    }
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : m_6249_(null, box, type::isInstance)) if (filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }

    // sounds and particles are not modelled
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void m_6493_(ParticleOptions particle, boolean force, double x, double y, double z, double dx, double dy, double dz) {}
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
}
