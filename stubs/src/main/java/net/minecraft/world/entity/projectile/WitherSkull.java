// Stand-in for Minecraft 1.20.1's WitherSkull: flies, hurts and withers the first living entity it meets, bursts.
package net.minecraft.world.entity.projectile;

import net.minecraft.network.syncher.*;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class WitherSkull extends Projectile {
    private static final EntityDataAccessor<Boolean> DATA_DANGEROUS = SynchedEntityData.m_135353_(WitherSkull.class, EntityDataSerializers.f_135035_);
    private Vec3 power = Vec3.f_82478_;

    public WitherSkull(EntityType<? extends WitherSkull> type, Level level) { super(type, level); }

    public WitherSkull(Level level, LivingEntity shooter, double dx, double dy, double dz) {
        this(EntityType.f_20498_, level);
        this.m_5602_(shooter);
        this.m_7678_(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), shooter.m_146908_(), shooter.m_146909_());
        this.power = new Vec3(dx, dy, dz).m_82541_().m_82490_(0.1D);
    }

    protected void m_8097_() { this.f_19804_.m_135372_(DATA_DANGEROUS, false); }

    public boolean m_37635_() { return this.f_19804_.m_135370_(DATA_DANGEROUS); }
    public void m_37629_(boolean dangerous) { this.f_19804_.m_135381_(DATA_DANGEROUS, dangerous); }

    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) return;
        Vec3 motion = this.m_20184_();
        // Only living entities are hit; Minecraft's skull also bursts on blocks.
        for (LivingEntity hit : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(motion.m_82553_()))) {
            if (hit != this.m_19749_() && hit.m_6084_()) {
                onHit(hit);
                return;
            }
        }
        this.m_6478_(motion);
        // Always 0.95 here; Minecraft slows dangerous skulls with 0.73.
        this.m_20256_(motion.m_82549_(power).m_82490_(0.95D));
        if (this.f_19797_ > 200) this.m_146870_();
    }

    private void onHit(LivingEntity target) {
        // Minecraft also heals the owner by 5 when this hit kills the target; this stub does not.
        boolean hurt = this.m_19749_() instanceof LivingEntity owner
                ? target.m_6469_(new DamageSource(DamageTypes.f_268641_, this, owner), 8.0F)
                : target.m_6469_(new DamageSource(DamageTypes.f_268515_), 5.0F);
        Difficulty difficulty = this.m_9236_().m_46791_();
        int seconds = difficulty == Difficulty.NORMAL ? 10 : difficulty == Difficulty.HARD ? 40 : 0;
        if (hurt && seconds > 0) target.m_147207_(new MobEffectInstance(MobEffects.f_19615_, 20 * seconds, 1), this.m_19749_());
        this.m_9236_().m_255391_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 1.0F, false, Level.ExplosionInteraction.MOB);
        this.m_146870_();
    }
}
