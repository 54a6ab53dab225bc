// Stand-in for Minecraft 1.20.1's Entity: position, motion, rotations, box, ticks, synched data, team, removal.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraft.world.scores.Team;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private final Level level;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID f_19820_;
    protected final RandomSource f_19796_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public int f_19797_;
    public double f_19854_, f_19855_, f_19856_;
    public float f_19859_, f_19860_;
    public boolean f_19812_;
    public int f_19802_;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private boolean onGround, silent, invisible, glowing;
    @Nullable private RemovalReason removalReason;
    @Nullable private Component customName;
    @Nullable private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable private Collection<ItemEntity> captureDrops;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Seeded from the level's random; Minecraft gives each entity its own freshly created
        // source.
        this.f_19796_ = RandomSource.m_216335_(level.f_46441_.m_188505_());
        this.f_19820_ = new UUID(f_19796_.m_188505_(), f_19796_.m_188505_());
        this.m_8097_();
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public void m_8119_() { this.m_6075_(); }

    /**
     * Only saves last position and rotations; Minecraft's base tick also handles fire, water,
     * portals and more.
     */
    public void m_6075_() {
        f_19854_ = m_20185_(); f_19855_ = m_20186_(); f_19856_ = m_20189_();
        f_19859_ = yRot; f_19860_ = xRot;
    }

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public int m_19879_() { return id; }
    public UUID m_20148_() { return f_19820_; }
    public String m_20149_() { return f_19820_.toString(); }
    public String m_6302_() { return m_20149_(); }
    public SynchedEntityData m_20088_() { return f_19804_; }
    public RandomSource m_217043_() { return f_19796_; }

    @Nullable public String m_20078_() { return EntityType.m_20613_(type) == null ? null : EntityType.m_20613_(type).toString(); }

    public final double m_20185_() { return position.f_82479_; }
    public final double m_20186_() { return position.f_82480_; }
    public final double m_20189_() { return position.f_82481_; }
    public Vec3 m_20182_() { return position; }
    public double m_20165_(double scale) { return m_20185_() + m_20205_() * scale; }
    public double m_20227_(double scale) { return m_20186_() + m_20206_() * scale; }
    public double m_20246_(double scale) { return m_20189_() + m_20205_() * scale; }
    public double m_20208_(double scale) { return m_20165_((2.0D * f_19796_.m_188500_() - 1.0D) * scale); }
    public double m_20187_() { return m_20227_(f_19796_.m_188500_()); }
    public double m_20262_(double scale) { return m_20246_((2.0D * f_19796_.m_188500_() - 1.0D) * scale); }
    public float m_20192_() { return m_20206_() * 0.85F; }
    public double m_20188_() { return m_20186_() + m_20192_(); }
    public final Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }
    public BlockPos m_20183_() { return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_()); }
    public BlockPos m_20097_() { return BlockPos.m_274561_(m_20185_(), m_20186_() - 0.2D, m_20189_()); }

    public final Vec3 m_20318_(float partialTick) {
        return new Vec3(Mth.m_14139_(partialTick, f_19854_, m_20185_()), Mth.m_14139_(partialTick, f_19855_, m_20186_()), Mth.m_14139_(partialTick, f_19856_, m_20189_()));
    }

    public float m_20205_() { return type.m_20678_().f_20377_(); }
    public float m_20206_() { return type.m_20678_().f_20378_(); }

    public final AABB m_20191_() {
        double w = m_20205_() / 2.0D;
        return new AABB(m_20185_() - w, m_20186_(), m_20189_() - w, m_20185_() + w, m_20186_() + m_20206_(), m_20189_() + w);
    }

    public final void m_20343_(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void m_6034_(double x, double y, double z) { m_20343_(x, y, z); }
    public void m_20219_(Vec3 pos) { m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, yRot, xRot); }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        f_19854_ = x; f_19855_ = y; f_19856_ = z;
        m_146922_(yRot); m_146926_(xRot);
        f_19859_ = yRot; f_19860_ = xRot;
    }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    public void m_5997_(double x, double y, double z) {
        m_20256_(deltaMovement.m_82520_(x, y, z));
        f_19812_ = true;
    }

    /**
     * Moves straight by the motion with no collision; Minecraft's move also takes a MoverType and
     * collides with blocks.
     */
    public void m_6478_(Vec3 motion) { m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_); }

    public float m_146908_() { return yRot; }
    public void m_146922_(float rot) { yRot = rot; }
    public float m_146909_() { return xRot; }
    public void m_146926_(float rot) { xRot = rot; }
    public void m_5618_(float rot) { }
    public void m_5616_(float rot) { }
    public float m_6080_() { return 0.0F; }

    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 from = anchor.m_90377_(this);
        double dx = target.f_82479_ - from.f_82479_, dy = target.f_82480_ - from.f_82480_, dz = target.f_82481_ - from.f_82481_;
        m_146926_(Mth.m_14177_((float) (-(Mth.m_14136_(dy, Math.sqrt(dx * dx + dz * dz)) * 57.2957763671875D))));
        m_146922_(Mth.m_14177_((float) (Mth.m_14136_(dz, dx) * 57.2957763671875D) - 90.0F));
        m_5616_(m_146908_());
        f_19860_ = m_146909_(); f_19859_ = m_146908_();
    }

    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }
    public double m_20280_(Entity other) { double dx = m_20185_() - other.m_20185_(), dy = m_20186_() - other.m_20186_(), dz = m_20189_() - other.m_20189_(); return dx * dx + dy * dy + dz * dz; }

    public boolean m_20096_() { return onGround; }
    public void m_6853_(boolean onGround) { this.onGround = onGround; }
    public boolean m_20067_() { return silent; }
    public void m_20225_(boolean silent) { this.silent = silent; }
    public boolean m_20145_() { return invisible; }
    public void m_6842_(boolean invisible) { this.invisible = invisible; }
    public boolean m_142038_() { return glowing; }
    public void m_146915_(boolean glowing) { this.glowing = glowing; }
    public boolean m_5833_() { return false; }
    public boolean m_6094_() { return false; }
    public boolean m_6063_() { return true; }
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

    @Nullable public Team m_5647_() { return m_9236_().m_6188_().m_83500_(m_6302_()); }
    public boolean m_7307_(Entity other) { return m_20031_(other.m_5647_()); }
    public boolean m_20031_(@Nullable Team team) { return m_5647_() != null && m_5647_().m_83536_(team); }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    /**
     * Only removal counts here; Minecraft also honours the entity's invulnerable flag.
     */
    public boolean m_6673_(DamageSource source) { return m_213877_(); }

    public boolean m_6084_() { return !m_213877_(); }
    public final boolean m_213877_() { return removalReason != null; }
    @Nullable public RemovalReason m_146911_() { return removalReason; }

    /**
     * Runs only on the first call and always dismounts; Minecraft dismounts the entity itself only
     * when killed or discarded.
     */
    public void m_142687_(RemovalReason reason) {
        if (removalReason == null) {
            removalReason = reason;
            passengers.forEach(Entity::m_8127_);
            m_8127_();
            level.onEntityRemoved(this);
        }
    }

    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }

    public void m_7822_(byte id) { }

    @Nullable public Component m_7770_() { return customName; }
    public boolean m_8077_() { return customName != null; }
    public void m_6593_(@Nullable Component name) { customName = name; }
    public Component m_7755_() { return customName != null ? customName : type.m_20676_(); }
    /**
     * Plain name here; Minecraft adds team formatting and a hover event.
     */
    public Component m_5446_() { return m_7755_(); }

    public void m_6457_(ServerPlayer player) { }
    public void m_6452_(ServerPlayer player) { }

    @Nullable public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || level.f_46443_) return null;
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_() + yOffset, m_20189_(), stack);
        item.m_32060_();
        if (captureDrops != null) captureDrops.add(item);
        else level.m_7967_(item);
        return item;
    }

    @Nullable public Collection<ItemEntity> captureDrops() { return captureDrops; }
    @Nullable public Collection<ItemEntity> captureDrops(@Nullable Collection<ItemEntity> value) { Collection<ItemEntity> old = captureDrops; captureDrops = value; return old; }

    @Nullable public Entity m_20202_() { return vehicle; }
    public List<Entity> m_20197_() { return List.copyOf(passengers); }

    /**
     * Refuses while already riding; Minecraft dismounts first and then boards, after checking the
     * vehicle accepts passengers.
     */
    public boolean m_20329_(Entity vehicle) {
        if (vehicle == this || this.vehicle != null) return false;
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void m_8127_() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    /**
     * Writes separate PosX, MotionX and YRot style keys; Minecraft stores Pos, Motion and Rotation
     * lists, so saved tags do not match.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128347_("PosX", m_20185_()); tag.m_128347_("PosY", m_20186_()); tag.m_128347_("PosZ", m_20189_());
        tag.m_128347_("MotionX", deltaMovement.f_82479_); tag.m_128347_("MotionY", deltaMovement.f_82480_); tag.m_128347_("MotionZ", deltaMovement.f_82481_);
        tag.m_128350_("YRot", yRot); tag.m_128350_("XRot", xRot);
        tag.m_128362_("UUID", f_19820_);
        this.m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        m_7678_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"), tag.m_128457_("YRot"), tag.m_128457_("XRot"));
        m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        if (tag.m_128403_("UUID")) f_19820_ = tag.m_128342_("UUID");
        this.m_7378_(tag);
    }

    public String toString() { return getClass().getSimpleName() + "[" + m_20078_() + " #" + id + " at " + position + "]"; }

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }
}
