// Stand-in for Minecraft 1.20.1's Level: entity list, block map (air by default), difficulty, game rules, weather.
package net.minecraft.world.level;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Scoreboard;

public abstract class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_;
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final LevelData levelData = new LevelData();
    private final GameRules gameRules = new GameRules();
    private final Scoreboard scoreboard = new Scoreboard();
    public final Map<ParticleType<?>, Integer> particles = new HashMap<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<GameEvent> gameEvents = new ArrayList<>();
    public final List<BlockPos> destroyedBlocks = new ArrayList<>();
    public final List<BlockPos> updatedBlocks = new ArrayList<>();

    protected Level(boolean clientSide, long seed) {
        this.f_46443_ = clientSide;
        this.f_46441_ = RandomSource.m_216335_(seed);
    }

    public boolean m_5776_() { return f_46443_; }
    /**
     * Fixed at -64 here; Minecraft reads it from the dimension type.
     */
    public int m_141937_() { return -64; }
    public LevelData m_6106_() { return levelData; }
    public Difficulty m_46791_() { return levelData.m_5472_(); }
    public GameRules m_46469_() { return gameRules; }
    public Scoreboard m_6188_() { return scoreboard; }
    public boolean m_46471_() { return levelData.m_6533_(); }
    public boolean m_46470_() { return levelData.m_6534_(); }

    public List<Entity> getAllEntities() { return List.copyOf(entities); }

    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity e : entities) if (e instanceof ServerPlayer p && !p.m_213877_()) players.add(p);
        return players;
    }

    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_() || entities.contains(entity)) return false;
        entities.add(entity);
        // Every player starts seeing the entity at once, regardless of distance; Minecraft's
        // tracker does this only within tracking range.
        for (ServerPlayer player : m_6907_()) {
            if (entity instanceof ServerPlayer) for (Entity e : entities) e.m_6457_(player);
            else entity.m_6457_(player);
        }
        return true;
    }

    public void onEntityRemoved(Entity entity) {
        for (ServerPlayer player : m_6907_()) entity.m_6452_(player);
    }

    @Nullable
    public Entity m_6815_(int id) {
        for (Entity e : entities) if (e.m_19879_() == id) return e;
        return null;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> list = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.m_213877_() && !e.m_5833_() && e.m_20191_().m_82381_(box)) list.add(type.cast(e));
        }
        return list;
    }

    public void tick() {
        for (Entity e : List.copyOf(entities)) {
            if (e.m_213877_()) continue;
            ++e.f_19797_;
            e.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
    }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    /**
     * Flags are ignored, so no neighbour updates or client sync happen, unlike Minecraft.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (state.m_60713_(Blocks.f_50016_)) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    /**
     * drop is ignored, so nothing drops, unlike Minecraft.
     */
    public boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity entity) {
        if (m_8055_(pos).m_60713_(Blocks.f_50016_)) return false;
        m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        destroyedBlocks.add(pos);
        return true;
    }

    public void m_6289_(BlockPos pos, net.minecraft.world.level.block.Block block) { updatedBlocks.add(pos); }

    /**
     * Runs the entity's handler directly; Minecraft's server sends the event to clients instead.
     */
    public void m_7605_(Entity entity, byte id) { entity.m_7822_(id); }

    public Explosion m_255391_(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        // fire and interaction are ignored and no blocks break; Minecraft may start fires and
        // destroy blocks by interaction mode.
        Explosion explosion = new Explosion(source, x, y, z, radius);
        explosions.add(explosion);
        m_6263_(null, x, y, z, SoundEvents.f_11913_, SoundSource.BLOCKS, 4.0F, 1.0F);
        if (!f_46443_) explosion.explode(this);
        return explosion;
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }

    public void m_6269_(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { particles.merge(particle.m_6012_(), 1, Integer::sum); }

    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) { gameEvents.add(event); }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
}
