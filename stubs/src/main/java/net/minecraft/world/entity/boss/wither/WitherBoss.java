// Stand-in for Minecraft 1.20.1's WitherBoss, plain: three heads with targets and rotations.
package net.minecraft.world.entity.boss.wither;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class WitherBoss extends Monster implements PowerableMob, RangedAttackMob {
    private static final EntityDataAccessor<Integer> DATA_TARGET_A = SynchedEntityData.m_135353_(WitherBoss.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_TARGET_B = SynchedEntityData.m_135353_(WitherBoss.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_TARGET_C = SynchedEntityData.m_135353_(WitherBoss.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_ID_INV = SynchedEntityData.m_135353_(WitherBoss.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer>[] DATA_TARGETS = new EntityDataAccessor[]{DATA_TARGET_A, DATA_TARGET_B, DATA_TARGET_C};
    private final float[] f_31423_ = new float[2];
    private final float[] f_31424_ = new float[2];
    private final float[] f_31425_ = new float[2];
    private final float[] f_31426_ = new float[2];
    private final ServerBossEvent f_31430_ = (ServerBossEvent) new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS).m_7003_(true);

    public WitherBoss(EntityType<? extends WitherBoss> type, Level level) {
        super(type, level);
        this.m_21153_(this.m_21233_());
        this.f_21364_ = 50;
    }

    public static AttributeSupplier.Builder m_31501_() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 300.0D).m_22268_(Attributes.f_22279_, 0.6F).m_22268_(Attributes.f_22280_, 0.6F).m_22268_(Attributes.f_22277_, 40.0D).m_22268_(Attributes.f_22284_, 4.0D);
    }

    protected void m_8097_() {
        super.m_8097_();
        for (EntityDataAccessor<Integer> target : DATA_TARGETS) this.f_19804_.m_135372_(target, 0);
        this.f_19804_.m_135372_(DATA_ID_INV, 0);
    }

    protected void m_8099_() {
        // Only these three goals; Minecraft also adds an idle goal for the spawn delay, plus
        // wandering and looking goals.
        this.f_21345_.m_25352_(2, new RangedAttackGoal(this, 1.0D, 40, 20.0F));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 0, false, false, e -> e.m_6336_() != MobType.f_21641_ && e.m_5789_()));
    }

    public void m_8107_() {
        Vec3 motion = this.m_20184_().m_82542_(1.0D, 0.6D, 1.0D);
        if (!this.m_9236_().f_46443_ && this.m_31512_(0) > 0) {
            Entity target = this.m_9236_().m_6815_(this.m_31512_(0));
            if (target != null) {
                double dy = motion.f_82480_;
                if (this.m_20186_() < target.m_20186_() || !this.m_7090_() && this.m_20186_() < target.m_20186_() + 5.0D) {
                    dy = Math.max(0.0D, dy);
                    dy += 0.3D - dy * 0.6D;
                }
                motion = new Vec3(motion.f_82479_, dy, motion.f_82481_);
                Vec3 toTarget = new Vec3(target.m_20185_() - this.m_20185_(), 0.0D, target.m_20189_() - this.m_20189_());
                if (toTarget.m_165925_() > 9.0D) {
                    Vec3 dir = toTarget.m_82541_();
                    motion = motion.m_82520_(dir.f_82479_ * 0.3D - motion.f_82479_ * 0.6D, 0.0D, dir.f_82481_ * 0.3D - motion.f_82481_ * 0.6D);
                }
            }
        }
        this.m_20256_(motion);
        if (motion.m_165925_() > 0.05D) this.m_146922_((float) Mth.m_14136_(motion.f_82481_, motion.f_82479_) * 57.295776F - 90.0F);
        super.m_8107_();
        for (int j = 0; j < 2; ++j) {
            f_31426_[j] = f_31424_[j];
            f_31425_[j] = f_31423_[j];
            Entity target = this.m_31512_(j + 1) > 0 ? this.m_9236_().m_6815_(this.m_31512_(j + 1)) : null;
            if (target != null) {
                double dx = target.m_20185_() - m_31514_(j + 1), dy = target.m_20188_() - m_31516_(j + 1), dz = target.m_20189_() - m_31518_(j + 1);
                f_31423_[j] = m_31442_(f_31423_[j], (float) (-(Mth.m_14136_(dy, Math.sqrt(dx * dx + dz * dz)) * 57.2957763671875D)), 40.0F);
                f_31424_[j] = m_31442_(f_31424_[j], (float) (Mth.m_14136_(dz, dx) * 57.2957763671875D) - 90.0F, 10.0F);
            } else {
                f_31424_[j] = m_31442_(f_31424_[j], this.f_20883_, 10.0F);
            }
        }
    }

    protected void m_8024_() {
        if (this.m_31502_() > 0) {
            // During the countdown this stub neither heals nor explodes; Minecraft heals 10 every
            // 10 ticks and explodes when the count reaches zero.
            int ticks = this.m_31502_() - 1;
            this.f_31430_.m_142711_(1.0F - (float) ticks / 220.0F);
            this.m_31510_(ticks);
        } else {
            super.m_8024_();
            int id = this.m_5448_() != null ? this.m_5448_().m_19879_() : 0;
            // All three heads take the main target here; in Minecraft heads 1 and 2 pick and shoot
            // at their own targets, and the boss also regenerates and breaks blocks.
            for (int head = 0; head < 3; ++head) this.m_31454_(head, id);
            this.f_31430_.m_142711_(this.m_21223_() / this.m_21233_());
        }
    }

    public void m_31506_() {
        this.m_31510_(220);
        this.f_31430_.m_142711_(0.0F);
        this.m_21153_(this.m_21233_() / 3.0F);
    }

    public int m_31502_() { return this.f_19804_.m_135370_(DATA_ID_INV); }
    public void m_31510_(int ticks) { this.f_19804_.m_135381_(DATA_ID_INV, ticks); }
    public int m_31512_(int head) { return this.f_19804_.m_135370_(DATA_TARGETS[head]); }
    public void m_31454_(int head, int id) { this.f_19804_.m_135381_(DATA_TARGETS[head], id); }
    public float m_31446_(int head) { return f_31424_[head]; }
    public float m_31480_(int head) { return f_31423_[head]; }
    public boolean m_7090_() { return this.m_21223_() <= this.m_21233_() / 2.0F; }
    public MobType m_6336_() { return MobType.f_21641_; }
    public float m_20192_() { return 2.49F; }

    private double m_31514_(int head) {
        if (head <= 0) return this.m_20185_();
        return this.m_20185_() + Mth.m_14089_((this.f_20883_ + 180 * (head - 1)) * 0.017453292F) * 1.3D;
    }

    private double m_31516_(int head) { return head <= 0 ? this.m_20186_() + 3.0D : this.m_20186_() + 2.2D; }

    private double m_31518_(int head) {
        if (head <= 0) return this.m_20189_();
        return this.m_20189_() + Mth.m_14031_((this.f_20883_ + 180 * (head - 1)) * 0.017453292F) * 1.3D;
    }

    private float m_31442_(float current, float target, float max) {
        float f = Mth.m_14177_(target - current);
        return current + Math.max(-max, Math.min(max, f));
    }

    public void m_6504_(LivingEntity target, float velocity) {
        double x = m_31514_(0), y = m_31516_(0), z = m_31518_(0);
        WitherSkull skull = new WitherSkull(this.m_9236_(), this, target.m_20185_() - x, target.m_20186_() + target.m_20192_() * 0.5D - y, target.m_20189_() - z);
        skull.m_5602_(this);
        if (this.f_19796_.m_188501_() < 0.001F) skull.m_37629_(true);
        skull.m_20343_(x, y, z);
        this.m_9236_().m_7967_(skull);
    }

    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) return false;
        // Minecraft also refuses arrows once powered at half health, and hits from undead
        // attackers that are not players.
        if (this.m_31502_() > 0 && !source.m_269533_(DamageTypeTags.f_268738_)) return false;
        return super.m_6469_(source, amount);
    }

    public boolean m_7301_(MobEffectInstance effect) { return effect.m_19544_() != MobEffects.f_19615_ && super.m_7301_(effect); }

    /**
     * The star gets no extended lifetime, unlike Minecraft, which sets one on the dropped star.
     */
    protected void m_7472_(DamageSource source, int looting, boolean hitByPlayer) { this.m_5552_(new ItemStack(Items.f_42686_), 0.0F); }

    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.f_31430_.m_6543_(player);
    }

    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.f_31430_.m_6539_(player);
    }

    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Invul", this.m_31502_());
    }

    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.m_31510_(tag.m_128451_("Invul"));
    }
}
