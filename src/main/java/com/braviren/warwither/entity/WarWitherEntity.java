/*
 * A wither-based boss that layers six timed special attacks over the inherited skull attack,
 * together with config-driven damage rules, a boss bar, boss music and a staged death. Each attack
 * pairs a charge counter with a use counter. The charge counter rises each tick toward a cap.
 * m_8107_ starts the attack on a tick when the charge equals its cap and spellNeed passes, then
 * sets the use counter and runs that attack's effects while the use counter counts down. All
 * counters live in synced entity data and are saved to and loaded from NBT. specialAction() reads
 * the use counters to pause the inherited goals, head targets and ranged shots while an attack
 * runs. Ids 67 and 68, sent from m_8119_, reach m_7822_ and start or stop BossMusicPlayer.
 */
package com.braviren.warwither.entity;

import com.braviren.braviren.client.sound.BossMusicPlayer;
import com.braviren.braviren.config.MainConfig;
import com.braviren.braviren.entity.Interface.BossEntity;
import com.braviren.braviren.entity.Interface.BravirenEntity;
import com.braviren.braviren.entity.Interface.SpellUseEntity;
import com.braviren.braviren.entity.Mob.HumanEntity;
import com.braviren.braviren.event.BravirenBossEvent;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.warwither.client.config.OtherMainConfig;
import com.braviren.warwither.event.BossBarEvent;
import com.braviren.warwither.init.WarWitherParticleTypes;
import com.braviren.warwither.init.WarWitherSoundEvents;

import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.NotNull;

/**
 * Every tick m_8107_ runs the attack state machine on top of the inherited behaviour. The static
 * SummonWitherSkeleton and Meteor helpers take their caster as a parameter and read none of this
 * class's fields, so other entities can call them too. The NeutralMob anger state is kept in the
 * plain fields at the end of the class, not in synced data.
 */
public class WarWitherEntity extends WitherBoss implements BossEntity, BravirenEntity, NeutralMob, SpellUseEntity, WarWitherAboutEntity {

    /**
     * The purple bar is built with the id from m_20148_ at construction. m_7378_ calls setId with
     * m_20148_ again after the saved data is applied, so the bar follows whatever id the entity
     * carries once it has loaded.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.PURPLE, true);
    /**
     * Shared gate for all attack starts: each start sets it to 120 and spellNeed requires it at 0
     * or less. It drops by 1 per tick, plus 1 more on every fifth tick at or below half health.
     */
    private static final EntityDataAccessor<Integer> SPELL_COOLDOWN = SynchedEntityData.m_135353_(WarWitherEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Holds 1 to 6 for the attack whose aura is showing (rush, repeating, waltz, meteor, bomb,
     * light), which getSimpleParticleType turns into a particle type. m_8107_ resets it to 0 once
     * SPELL_USE_TICK reaches 0.
     */
    private static final EntityDataAccessor<Integer> SPELL_TYPE = SynchedEntityData.m_135353_(WarWitherEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Length of the particle aura that follows an attack start: 40, 20, 40, 40, 60 and 20 ticks
     * for types 1 to 6. A landed hit during the bomb sets it to 0.
     */
    private static final EntityDataAccessor<Integer> SPELL_USE_TICK = SynchedEntityData.m_135353_(WarWitherEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Each *_TICK and *_USE_TICK pair below works the same way. The charge rises by 1 per tick to
     * its cap: rush 480, repeating 640, waltz 800, meteor 1000, bomb 480, light 640. The attack
     * starts only on a tick when the charge equals the cap. The use counter is then set to the
     * attack's length and falls to 0.
     */
    private static final EntityDataAccessor<Integer> RUSH_TICK = SynchedEntityData.m_135353_(WarWitherEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> RUSH_USE_TICK = SynchedEntityData.m_135353_(WarWitherEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> REPEATING_TICK = SynchedEntityData.m_135353_(WarWitherEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> REPEATING_USE_TICK = SynchedEntityData.m_135353_(WarWitherEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> WALTZ_TICK = SynchedEntityData.m_135353_(WarWitherEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> WALTZ_USE_TICK = SynchedEntityData.m_135353_(WarWitherEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> METEOR_TICK = SynchedEntityData.m_135353_(WarWitherEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> METEOR_USE_TICK = SynchedEntityData.m_135353_(WarWitherEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Bomb and light charge only while at or below half health. m_8097_ gives both charges a
     * starting value of 320, where the other charges start at 0.
     */
    private static final EntityDataAccessor<Integer> BOMB_TICK = SynchedEntityData.m_135353_(WarWitherEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> BOMB_USE_TICK = SynchedEntityData.m_135353_(WarWitherEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> LIGHT_TICK = SynchedEntityData.m_135353_(WarWitherEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> LIGHT_USE_TICK = SynchedEntityData.m_135353_(WarWitherEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Block coordinates of the m_5448_ entity's block position, one block up on Y. They are
     * refreshed while LIGHT_USE_TICK is above 20 and frozen after that. isWitherLightLocking tests
     * a 3×3×3 cube around this point.
     */
    private static final EntityDataAccessor<Integer> LIGHT_LOCK_X = SynchedEntityData.m_135353_(WarWitherEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> LIGHT_LOCK_Y = SynchedEntityData.m_135353_(WarWitherEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> LIGHT_LOCK_Z = SynchedEntityData.m_135353_(WarWitherEntity.class, EntityDataSerializers.f_135028_);
    /**
     * When true, turns on percentage damage, the damage cap and the damage cooldown, whatever the
     * config says. It is saved under the key IsLegend.
     */
    private static final EntityDataAccessor<Boolean> IS_LEGEND = SynchedEntityData.m_135353_(WarWitherEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Rule for the nearest-target goal: it rejects entities whose m_6336_ is MobType.f_21641_ and
     * requires m_5789_ to be true.
     */
    private static final Predicate<LivingEntity> LIVING_ENTITY_SELECTOR = (entity) -> {
        return entity.m_6336_() != MobType.f_21641_ && entity.m_5789_();
    };

    /**
     * When BossBaseAttributeCanUseConfig is set, the config values replace the attribute base
     * values. Health is then refilled to the new m_21233_, so a changed maximum still starts full.
     * Instances created where m_5776_ is true are added to BossBarEvent.BOSSES.
     */
    public WarWitherEntity(EntityType<? extends WitherBoss> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 300;
        if(OtherMainConfig.BossBaseAttributeCanUseConfig){
            Objects.requireNonNull(this.m_21051_(Attributes.f_22276_)).m_22100_(OtherMainConfig.WarWitherMaxHealth);
            this.m_21153_(this.m_21233_());
            Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22100_(OtherMainConfig.WarWitherMeleeDamage);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22100_(OtherMainConfig.WarWitherArmor);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22100_(OtherMainConfig.WarWitherMovementSpeed);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22280_)).m_22100_(OtherMainConfig.WarWitherFlyingSpeed);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22282_)).m_22100_(OtherMainConfig.WarWitherAttackKnockback);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22278_)).m_22100_(OtherMainConfig.WarWitherKnockbackResistance);
        }
        if(level.m_5776_()){
            BossBarEvent.BOSSES.add(this);
        }
    }

    /**
     * True when this entity's m_20078_ value appears in MainConfig.HasPercentageDamage, when
     * OtherMainConfig.BossHasPercentageDamage is set, or when the legend flag is on. isLegendary
     * needs this one and the other two has-methods to be true together.
     */
    public boolean hasPercentageDamage() {
        return MainConfig.HasPercentageDamage.contains(this.m_20078_()) || OtherMainConfig.BossHasPercentageDamage || this.isLegend();
    }

    /**
     * Returns the magic percentage when EntityAndItemFind.MagicResistance accepts the source, and
     * the general percentage otherwise. Both are config doubles narrowed to float.
     */
    public float PercentageDamage(DamageSource source){
        if (EntityAndItemFind.MagicResistance(source)) {
            return (float) OtherMainConfig.WarWitherMagicAttackPercentage;
        }
        return (float) OtherMainConfig.WarWitherAttackPercentage;
    }

    /**
     * Same three-way test as hasPercentageDamage, using the HasDamageCap list and switch.
     */
    public boolean hasDamageCap() {
        return MainConfig.HasDamageCap.contains(this.m_20078_()) || OtherMainConfig.BossHasDamageCap || this.isLegend();
    }

    /**
     * Ignores both arguments and returns the configured cap unchanged.
     */
    public float DamageCap(DamageSource source, Entity ignored) {
        return (float) OtherMainConfig.WarWitherDamageCap;
    }

    /**
     * Same three-way test, using the HasDamageCooldownTick list and switch.
     */
    public boolean hasDamageCooldownTick() {
        return MainConfig.HasDamageCooldownTick.contains(this.m_20078_()) || OtherMainConfig.BossHasDamageCooldownTick || this.isLegend();
    }

    /**
     * Starts from the configured cooldown and halves it for sources in DamageTypeTags.f_273918_. A
     * configured 20 gives 10 for such a source and 20 for any other.
     */
    public float DamageCooldownTick(DamageSource source, Entity ignored) {
        float base = 1.0F;
        if(source.m_269533_(DamageTypeTags.f_273918_)){
            base *= 0.5F;
        }
        return (float) OtherMainConfig.WarWitherDamageCooldownTick * base;
    }

    /**
     * Calls super first and then hands the same player to bossEvent through m_6543_. The method
     * below does the same with m_6539_, so the bar's audience changes together with the entity's.
     */
    public void m_6457_(@NotNull ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        this.bossEvent.m_6543_(serverPlayer);
    }

    public void m_6452_(@NotNull ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        this.bossEvent.m_6539_(serverPlayer);
    }

    /**
     * Keeps the boss bar in step with the entity. While m_31502_ is positive the bar shows 1 −
     * (m_31502_ − 1)/220 instead of health: a value of 111 shows 0.5 and a value of 1 shows a full
     * bar. In that phase, every tenth tick the boss heals m_21233_/22 and, once m_31502_ is below
     * 180, drains the living entities around it.
     */
    public void m_8024_() {
        super.m_8024_();

        if (this.m_31502_() > 0) {
            this.bossEvent.m_142711_(1.0F - (this.m_31502_() - 1) / 220.0F);
            if (this.f_19797_ % 10 == 0) {
                this.m_5634_(this.m_21233_() / 22.0F);
                if (this.m_31502_() < 180) {
                    // Takes living entities within 8 blocks of the bounding box. It then removes
                    // those that share this boss's m_6336_ value and those m_7307_ reports as
                    // allied, which also removes this boss itself.
                    List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(8.0D, 8.0D, 8.0D));
                    list.removeIf(livingEntity -> livingEntity.m_6336_() == this.m_6336_());
                    list.removeIf(this::m_7307_);
                    for (LivingEntity hurt : list) {
                        if (AttackFind.FindCanNotAttack(this, hurt)) {
                            continue;
                        }
                        DamageSource damageSource = AttackFind.findDamageType(this, DamageTypes.f_268493_, this);
                        // Each victim takes m_21233_/22/10; with 600 maximum health that is about
                        // 2.73. The effect and particles follow only when m_6469_ returns true.
                        if (hurt.m_6469_(damageSource, this.m_21233_() / 22.0F / 10.0F)) {
                            int witherSeconds = 0;
                            // The effect lasts 20 × witherSeconds ticks: 200 on normal, 800 on hard,
                            // none on other difficulties.
                            if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                                witherSeconds = 10;
                            } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                                witherSeconds = 40;
                            }
                            if (witherSeconds > 0 && !hurt.m_9236_().m_5776_()) {
                                hurt.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 20 * witherSeconds, 1));
                            }

                            // The loop runs while counts is below m_21233_/22 as a float, so 600
                            // gives 27.27 and 28 pairs of particles: one at the victim and one at
                            // the boss.
                            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                                for (int counts = 0; counts < this.m_21233_() / 22.0F; ++counts) {
                                    serverLevel.m_8767_(ParticleTypes.f_123762_, hurt.m_20208_(1.0D), hurt.m_20187_(), hurt.m_20262_(1.0D), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                                    serverLevel.m_8767_(ParticleTypes.f_123762_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Outside the opening phase the bar shows m_21223_ as a fraction of m_21233_.
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        }

    }

    /**
     * Base attribute values for the entity type. When the config switch is on, the constructor
     * overrides seven of them, but never f_22277_, which stays at 128.
     */
    public static AttributeSupplier.@NotNull Builder m_31501_() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 600.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 20.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 4.0D);
        builder = builder.m_22268_(Attributes.f_22279_, 0.6D);
        builder = builder.m_22268_(Attributes.f_22280_, 0.6D);
        builder = builder.m_22268_(Attributes.f_22282_, 2.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 128.0D);
        return builder;
    }

    /**
     * Registers the goals. Every movement and look goal is wrapped so that its start and continue
     * checks both fail while specialAction() is true. A running goal therefore stops at once and
     * leaves rotation and velocity to the attack code in m_8107_. WitherDoNothingGoal at priority
     * 0 claims MOVE, JUMP and LOOK while m_31502_ is positive.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new WarWitherEntity.WitherDoNothingGoal());
        // A ranged attack every 40 ticks within 20 blocks, through m_6504_, which also refuses to
        // fire during a special action.
        this.f_21345_.m_25352_(2, new RangedAttackGoal(this, 1.0D, 40, 20.0F) {
            public boolean m_8036_() {
                if (WarWitherEntity.this.specialAction()) {
                    return false;
                }
                return super.m_8036_();
            }

            public boolean m_8045_() {
                if (WarWitherEntity.this.specialAction()) {
                    return false;
                }
                return super.m_8045_();
            }
        });
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomFlyingGoal(this, 1.0D) {
            public boolean m_8036_() {
                if (WarWitherEntity.this.specialAction()) {
                    return false;
                }
                return super.m_8036_();
            }

            public boolean m_8045_() {
                if (WarWitherEntity.this.specialAction()) {
                    return false;
                }
                return super.m_8045_();
            }
        });
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F) {
            public boolean m_8036_() {
                if (WarWitherEntity.this.specialAction()) {
                    return false;
                }
                return super.m_8036_();
            }

            public boolean m_8045_() {
                if (WarWitherEntity.this.specialAction()) {
                    return false;
                }
                return super.m_8045_();
            }
        });
        // A second look goal for HumanEntity at the same priority 6 as the Player one, wrapped the
        // same way.
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, HumanEntity.class, 8.0F) {
            public boolean m_8036_() {
                if (WarWitherEntity.this.specialAction()) {
                    return false;
                }
                return super.m_8036_();
            }

            public boolean m_8045_() {
                if (WarWitherEntity.this.specialAction()) {
                    return false;
                }
                return super.m_8045_();
            }
        });
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this) {
            public boolean m_8036_() {
                if (WarWitherEntity.this.specialAction()) {
                    return false;
                }
                return super.m_8036_();
            }

            public boolean m_8045_() {
                if (WarWitherEntity.this.specialAction()) {
                    return false;
                }
                return super.m_8045_();
            }
        });
        // Target selection, in priority order: retaliation against attackers, then the nearest
        // LivingEntity that LIVING_ENTITY_SELECTOR accepts, then the NeutralMob anger reset.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, LivingEntity.class, 0, false, false, LIVING_ENTITY_SELECTOR));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal(this, false));
    }

    /**
     * Only its start check is overridden. While m_31502_ is positive it holds the MOVE, JUMP and
     * LOOK flags and does nothing else, so lower-priority goals that need those flags cannot run.
     */
    class WitherDoNothingGoal extends Goal {
        public WitherDoNothingGoal() {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
        }

        public boolean m_8036_() {
            return WarWitherEntity.this.m_31502_() > 0;
        }
    }

    /**
     * Blocks the inherited shot during any special action. The repeating attack calls
     * super.m_6504_ directly to get past this check.
     */
    @Override
    public void m_6504_(@NotNull LivingEntity target, float pDistanceFactor) {
        if (!specialAction()) {
            super.m_6504_(target, pDistanceFactor);
        }
    }

    protected float m_6121_() {
        return 5.0F;
    }

    public boolean m_6063_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    /**
     * m_8119_ sends music events only while this returns a non-null sound.
     */
    public SoundEvent getBossMusic() {
        return WarWitherSoundEvents.WAR_WITHER_MUSIC;
    }

    /**
     * Throws away the requested push and passes zeros to super, so pushes that arrive through this
     * method do nothing.
     */
    public void m_147240_(double pX, double pY, double pZ) {
        super.m_147240_(0.0D, 0.0D, 0.0D);
    }

    /**
     * Adds zero motion in place of the requested amount, for the same reason as the method above.
     */
    public void m_5997_(double pXd, double pYd, double pZd) {
        super.m_5997_(0.0D, 0.0D, 0.0D);
    }

    /**
     * Reports 0 for every head during a special action. The head loops in m_8107_ treat 0 as no
     * target, so the heads stop tracking while an attack runs.
     */
    public int m_31512_(int head) {
        if (specialAction()) {
            return 0;
        }
        return super.m_31512_(head);
    }

    /**
     * When riding, the box takes the wider horizontal extent of the boss and its vehicle but keeps
     * the boss's own vertical range. It then grows horizontally by √2.04 − 0.6 ≈ 0.828 and on
     * every axis by 0.85. Each horizontal side therefore reaches about 1.68 further and each
     * vertical side 0.85 further.
     */
    public AABB getAttackBoundingBox() {
        Entity vehicle = this.m_20202_();
        AABB box;
        if (vehicle != null) {
            AABB vehicleBox = vehicle.m_20191_();
            AABB ownBox = this.m_20191_();
            box = new AABB(Math.min(ownBox.f_82288_, vehicleBox.f_82288_), ownBox.f_82289_, Math.min(ownBox.f_82290_, vehicleBox.f_82290_), Math.max(ownBox.f_82291_, vehicleBox.f_82291_), ownBox.f_82292_, Math.max(ownBox.f_82293_, vehicleBox.f_82293_));
        } else {
            box = this.m_20191_();
        }

        return box.m_82377_(Math.sqrt(2.04F) - 0.6F, 0.0D, Math.sqrt(2.04F) - 0.6F).m_82377_(0.85D, 0.85D, 0.85D);
    }

    /**
     * Reach test for melee: the target's box only has to overlap the enlarged box from
     * getAttackBoundingBox.
     */
    public boolean m_217066_(LivingEntity livingEntity) {
        return this.getAttackBoundingBox().m_82381_(livingEntity.m_20191_());
    }

    /**
     * True only while the light attack runs, the entity is no more than 128 blocks away by
     * m_20270_, and its block position lies in the 3×3×3 cube around the lock. A lock at (10, 65,
     * 4) accepts blocks with x 9 to 11, y 64 to 66 and z 3 to 5.
     */
    public boolean isWitherLightLocking(LivingEntity livingEntity){
        if(this.getLightUseTick() <= 0){
            return false;
        }
        if (m_20270_(livingEntity) > 128) {
            return false;
        }
        for(int x = -1; x < 2; x++){
            for(int y = -1; y < 2; y++){
                for(int z = -1; z < 2; z++){
                    if(livingEntity.m_20097_().equals(new BlockPos(this.getLightLockX() + x, this.getLightLockY() + y, this.getLightLockZ() + z))){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Default form: the sphere has radius 3, particles move inward at speed 0.15, and there are 40
     * of them.
     */
    public void sendWarWitherParticles(SimpleParticleType simpleParticleType) {
        this.sendWarWitherParticles(simpleParticleType, false, 3.0F, 0.15F);
    }

    /**
     * With outward true, particles start at mid-height and move outward along random directions.
     * With outward false, they start on the sphere of the given radius and move toward the centre.
     * Always 40 particles, and only when the level is a ServerLevel.
     */
    public void sendWarWitherParticles(SimpleParticleType simpleParticleType, boolean outward, float radius, float speed) {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // The centre keeps this entity's X and Z and takes its Y from m_20227_(0.5).
            Vec3 centerPos = this.m_20182_().m_82520_(0.0, this.m_20227_(0.5) - this.m_20186_(), 0.0);

            int particleCount = 40;

            for (int i = 0; i < particleCount; i++) {
                // Angle and inclination are both drawn uniformly, so directions gather toward the
                // top and bottom of the sphere rather than spreading evenly.
                double angle = this.m_217043_().m_188500_() * Math.PI * 2;
                double inclination = this.m_217043_().m_188500_() * Math.PI;

                double offsetX = radius * Math.sin(inclination) * Math.cos(angle);
                double offsetY = radius * Math.cos(inclination);
                double offsetZ = radius * Math.sin(inclination) * Math.sin(angle);

                Vec3 particlePos;
                Vec3 velocity;

                if (outward) {
                    particlePos = centerPos;
                    Vec3 direction = new Vec3(offsetX, offsetY, offsetZ).m_82541_();
                    velocity = direction.m_82490_(speed);
                } else {
                    particlePos = centerPos.m_82520_(offsetX, offsetY, offsetZ);
                    Vec3 direction = centerPos.m_82546_(particlePos).m_82541_();
                    velocity = direction.m_82490_(speed);
                }

                // With a count argument of 0, the next three numbers act as one particle's motion
                // and the last as its speed multiplier, here 1.0. Each call therefore sends one
                // particle with exactly the computed velocity.
                serverLevel.m_8767_(simpleParticleType, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 0, velocity.f_82479_, velocity.f_82480_, velocity.f_82481_, 1.0);
            }
        }
    }

    /**
     * Starts from the config and is restored from NBT. m_8107_ makes a difficulty-adjusted copy of
     * it each tick for the waltz, meteor and light attacks, while the skeleton summon is given
     * this raw value.
     */
    public int spellLevel = OtherMainConfig.WarWitherSpellNormalLevel;
    /**
     * Rotation captured while the rush aims and during the first 20 ticks of the repeating attack.
     * RushAttack applies it again on each tick, and it is saved so a reload keeps the same
     * heading.
     */
    public float rushFindXRot;
    public float rushFindYRot;
    /**
     * Makes the bomb triggered on first reaching half health happen only once. It is saved, so a
     * reload below half health does not fire it again.
     */
    public boolean firstHalfHealthDone = false;

    public int getSpellLevel() {
        return spellLevel;
    }

    /**
     * True during the m_31502_ phase or while any of the seven use counters is positive: the aura
     * counter and the six attack counters. This one test pauses the goals, the head targets, the
     * ranged shots and any new attack start.
     */
    public boolean specialAction() {
        return this.m_31502_() > 0 || this.getSpellUseTick() > 0 || this.getRushUseTick() > 0 || this.getRepeatingUseTick() > 0 || this.getWaltzUseTick() > 0 || this.getMeteorUseTick() > 0 || this.getBombUseTick() > 0 || this.getLightUseTick() > 0;
    }

    /**
     * These accessors read and write synced entity data. Values written where m_5776_ is false
     * reach the other side through the data sync.
     */
    public void setSpellCooldown(int value) {
        this.m_20088_().m_135381_(SPELL_COOLDOWN, value);
    }

    public int getSpellCooldown() {
        return this.m_20088_().m_135370_(SPELL_COOLDOWN);
    }

    public void setSpellType(int value) {
        this.m_20088_().m_135381_(SPELL_TYPE, value);
    }

    public int getSpellType() {
        return this.m_20088_().m_135370_(SPELL_TYPE);
    }

    public void setSpellUseTick(int value) {
        this.m_20088_().m_135381_(SPELL_USE_TICK, value);
    }

    public int getSpellUseTick() {
        return this.m_20088_().m_135370_(SPELL_USE_TICK);
    }

    public void setRushTick(int value) {
        this.m_20088_().m_135381_(RUSH_TICK, value);
    }

    public int getRushTick() {
        return this.m_20088_().m_135370_(RUSH_TICK);
    }

    public void setRushUseTick(int value) {
        this.m_20088_().m_135381_(RUSH_USE_TICK, value);
    }

    public int getRushUseTick() {
        return this.m_20088_().m_135370_(RUSH_USE_TICK);
    }

    public void setRepeatingTick(int value) {
        this.m_20088_().m_135381_(REPEATING_TICK, value);
    }

    public int getRepeatingTick() {
        return this.m_20088_().m_135370_(REPEATING_TICK);
    }

    public void setRepeatingUseTick(int value) {
        this.m_20088_().m_135381_(REPEATING_USE_TICK, value);
    }

    public int getRepeatingUseTick() {
        return this.m_20088_().m_135370_(REPEATING_USE_TICK);
    }

    public void setWaltzTick(int value) {
        this.m_20088_().m_135381_(WALTZ_TICK, value);
    }

    public int getWaltzTick() {
        return this.m_20088_().m_135370_(WALTZ_TICK);
    }

    public void setWaltzUseTick(int value) {
        this.m_20088_().m_135381_(WALTZ_USE_TICK, value);
    }

    public int getWaltzUseTick() {
        return this.m_20088_().m_135370_(WALTZ_USE_TICK);
    }

    public void setMeteorTick(int value) {
        this.m_20088_().m_135381_(METEOR_TICK, value);
    }

    public int getMeteorTick() {
        return this.m_20088_().m_135370_(METEOR_TICK);
    }

    public void setMeteorUseTick(int value) {
        this.m_20088_().m_135381_(METEOR_USE_TICK, value);
    }

    public int getMeteorUseTick() {
        return this.m_20088_().m_135370_(METEOR_USE_TICK);
    }

    public void setBombTick(int value) {
        this.m_20088_().m_135381_(BOMB_TICK, value);
    }

    public int getBombTick() {
        return this.m_20088_().m_135370_(BOMB_TICK);
    }

    public void setBombUseTick(int value) {
        this.m_20088_().m_135381_(BOMB_USE_TICK, value);
    }

    public int getBombUseTick() {
        return this.m_20088_().m_135370_(BOMB_USE_TICK);
    }

    public void setLightTick(int value) {
        this.m_20088_().m_135381_(LIGHT_TICK, value);
    }

    public int getLightTick() {
        return this.m_20088_().m_135370_(LIGHT_TICK);
    }

    public void setLightUseTick(int value) {
        this.m_20088_().m_135381_(LIGHT_USE_TICK, value);
    }

    public int getLightUseTick() {
        return this.m_20088_().m_135370_(LIGHT_USE_TICK);
    }

    public void setLightLockX(int value) {
        this.m_20088_().m_135381_(LIGHT_LOCK_X, value);
    }

    public int getLightLockX() {
        return this.m_20088_().m_135370_(LIGHT_LOCK_X);
    }

    public void setLightLockY(int value) {
        this.m_20088_().m_135381_(LIGHT_LOCK_Y, value);
    }

    public int getLightLockY() {
        return this.m_20088_().m_135370_(LIGHT_LOCK_Y);
    }

    public void setLightLockZ(int value) {
        this.m_20088_().m_135381_(LIGHT_LOCK_Z, value);
    }

    public int getLightLockZ() {
        return this.m_20088_().m_135370_(LIGHT_LOCK_Z);
    }

    /**
     * After super stores the name, the bar text is refreshed from m_5446_. requireNonNull throws
     * if that returns null.
     */
    public void m_6593_(@Nullable Component pName) {
        super.m_6593_(pName);
        this.bossEvent.m_6456_(Objects.requireNonNull(this.m_5446_()));
    }

    public boolean isLegend(){
        return this.m_20088_().m_135370_(IS_LEGEND);
    }

    public void setLegend(boolean flag){
        this.m_20088_().m_135381_(IS_LEGEND, flag);
    }

    /**
     * True with the legend flag, or when all three damage rules are switched on for this boss by
     * config.
     */
    @Override
    public boolean isLegendary() {
        return this.isLegend() || (this.hasPercentageDamage() && this.hasDamageCap() && this.hasDamageCooldownTick());
    }

    /**
     * Writes every synced counter, the lock position, the legend flag, the spell level, the
     * half-health flag and the rush rotation, then calls m_21678_ with the same tag. The key names
     * must match the reads in m_7378_.
     */
    public void m_7380_(@NotNull CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("IsLegend", this.isLegend());
        tag.m_128405_("SpellLevel", spellLevel);
        tag.m_128379_("FirstHalfHealthDone", firstHalfHealthDone);
        tag.m_128405_("SpellCooldown", this.getSpellCooldown());
        tag.m_128405_("SpellType", this.getSpellType());
        tag.m_128405_("SpellUseTick", this.getSpellUseTick());
        tag.m_128405_("RushTick", this.getRushTick());
        tag.m_128405_("RushUseTick", this.getRushUseTick());
        tag.m_128405_("RepeatingTick", this.getRepeatingTick());
        tag.m_128405_("RepeatingUseTick", this.getRepeatingUseTick());
        tag.m_128405_("WaltzTick", this.getWaltzTick());
        tag.m_128405_("WaltzUseTick", this.getWaltzUseTick());
        tag.m_128405_("MeteorTick", this.getMeteorTick());
        tag.m_128405_("MeteorUseTick", this.getMeteorUseTick());
        tag.m_128405_("BombTick", this.getBombTick());
        tag.m_128405_("BombUseTick", this.getBombUseTick());
        tag.m_128405_("LightTick", this.getLightTick());
        tag.m_128405_("LightUseTick", this.getLightUseTick());
        tag.m_128405_("LightLockX", this.getLightLockX());
        tag.m_128405_("LightLockY", this.getLightLockY());
        tag.m_128405_("LightLockZ", this.getLightLockZ());
        tag.m_128347_("RushFindXRot", this.rushFindXRot);
        tag.m_128347_("RushFindYRot", this.rushFindYRot);
        this.m_21678_(tag);
    }

    /**
     * Reads back the same keys with no clamping, so a stored charge above its cap stays above it
     * for one tick. The Math.min in m_8107_'s upkeep then pulls it back: a saved rush charge of
     * 600 becomes min(480, 601) = 480 on the next tick.
     */
    public void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);
        this.spellLevel = tag.m_128451_("SpellLevel");
        this.firstHalfHealthDone = tag.m_128471_("FirstHalfHealthDone");
        // Refreshes the bar title from m_5446_ only when m_8077_ is true.
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(Objects.requireNonNull(this.m_5446_()));
        }
        this.setLegend(tag.m_128471_("IsLegend"));
        this.setSpellCooldown(tag.m_128451_("SpellCooldown"));
        this.setSpellType(tag.m_128451_("SpellType"));
        this.setSpellUseTick(tag.m_128451_("SpellUseTick"));
        this.setRushTick(tag.m_128451_("RushTick"));
        this.setRushUseTick(tag.m_128451_("RushUseTick"));
        this.setRepeatingTick(tag.m_128451_("RepeatingTick"));
        this.setRepeatingUseTick(tag.m_128451_("RepeatingUseTick"));
        this.setWaltzTick(tag.m_128451_("WaltzTick"));
        this.setWaltzUseTick(tag.m_128451_("WaltzUseTick"));
        this.setMeteorTick(tag.m_128451_("MeteorTick"));
        this.setMeteorUseTick(tag.m_128451_("MeteorUseTick"));
        this.setBombTick(tag.m_128451_("BombTick"));
        this.setBombUseTick(tag.m_128451_("BombUseTick"));
        this.setLightTick(tag.m_128451_("LightTick"));
        this.setLightUseTick(tag.m_128451_("LightUseTick"));
        this.setLightLockX(tag.m_128451_("LightLockX"));
        this.setLightLockY(tag.m_128451_("LightLockY"));
        this.setLightLockZ(tag.m_128451_("LightLockZ"));
        this.rushFindXRot = tag.m_128457_("RushFindXRot");
        this.rushFindYRot = tag.m_128457_("RushFindYRot");
        this.m_147285_(this.m_9236_(), tag);
        // Points the bar at the id m_20148_ gives after the load.
        this.bossEvent.setId(this.m_20148_());
    }

    /**
     * Registers each synced value with its starting value. Everything starts at 0 except the bomb
     * and light charges at 320. After the boss first reaches half health, the bomb charge needs
     * 160 more ticks to reach 480 and the light charge needs 320 more to reach 640.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SPELL_COOLDOWN, 0);
        this.m_20088_().m_135372_(SPELL_TYPE, 0);
        this.m_20088_().m_135372_(SPELL_USE_TICK, 0);
        this.m_20088_().m_135372_(RUSH_TICK, 0);
        this.m_20088_().m_135372_(RUSH_USE_TICK, 0);
        this.m_20088_().m_135372_(REPEATING_TICK, 0);
        this.m_20088_().m_135372_(REPEATING_USE_TICK, 0);
        this.m_20088_().m_135372_(WALTZ_TICK, 0);
        this.m_20088_().m_135372_(WALTZ_USE_TICK, 0);
        this.m_20088_().m_135372_(METEOR_TICK, 0);
        this.m_20088_().m_135372_(METEOR_USE_TICK, 0);
        this.m_20088_().m_135372_(BOMB_TICK, 320);
        this.m_20088_().m_135372_(BOMB_USE_TICK, 0);
        this.m_20088_().m_135372_(LIGHT_TICK, 320);
        this.m_20088_().m_135372_(LIGHT_USE_TICK, 0);
        this.m_20088_().m_135372_(LIGHT_LOCK_X, 0);
        this.m_20088_().m_135372_(LIGHT_LOCK_Y, 0);
        this.m_20088_().m_135372_(LIGHT_LOCK_Z, 0);
        this.m_20088_().m_135372_(IS_LEGEND, false);
    }

    /**
     * Moves pCurrentAngle toward pTargetAngle by at most pMaxRotateAngle per call, after the
     * difference goes through Mth.m_14177_. From 0 toward 25 with a limit of 10 the result is 10;
     * from 0 toward 5 it is 5.
     */
    private float m_31442_(float pCurrentAngle, float pTargetAngle, float pMaxRotateAngle) {
        float delta = Mth.m_14177_(pTargetAngle - pCurrentAngle);
        if (delta > pMaxRotateAngle) {
            delta = pMaxRotateAngle;
        }

        if (delta < -pMaxRotateAngle) {
            delta = -pMaxRotateAngle;
        }

        return pCurrentAngle + delta;
    }

    /**
     * On every tick where m_5776_ is false it sends either 68 or 67, not only when the state
     * changes. It sends 68 while the boss is silent by m_20067_, while m_5448_ is not a Player, or
     * while that player fails m_6084_, and 67 otherwise.
     */
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().m_5776_() && this.getBossMusic() != null) {
            // Event 67 starts and 68 stops the boss music on the client
            if (this.m_20067_() || !(this.m_5448_() instanceof Player player) || !player.m_6084_()) {
                this.m_9236_().m_7605_(this, (byte) 68);
            } else {
                this.m_9236_().m_7605_(this, (byte) 67);
            }
        }
    }

    /**
     * With ReplicateVanillaWitherBehaviorWithoutInheritance on and this object a GetWitherEntity,
     * the angle comes from that interface's array, indexed directly by head; otherwise super
     * supplies it.
     */
    @Override
    public float m_31446_(int head) {
        if(OtherMainConfig.ReplicateVanillaWitherBehaviorWithoutInheritance){
            if(this instanceof GetWitherEntity getWitherEntity){
                return getWitherEntity.getYRotHeadsWarWither()[head];
            }
        }
        return super.m_31446_(head);
    }

    /**
     * Same substitution as m_31446_, using getXRotHeadsWarWither.
     */
    @Override
    public float m_31480_(int head){
        if(OtherMainConfig.ReplicateVanillaWitherBehaviorWithoutInheritance){
            if(this instanceof GetWitherEntity getWitherEntity){
                return getWitherEntity.getXRotHeadsWarWither()[head];
            }
        }
        return super.m_31480_(head);
    }

    /**
     * Main tick. The first block repeats the inherited movement and head logic against the
     * GetWitherEntity arrays when the replicate switch applies; otherwise super does that work.
     * After it come the bar update, general upkeep, the opening-phase effects, projectile
     * reflection, the difficulty-adjusted spell level and, outside the opening phase, each
     * attack's start and per-tick effects. The counters move at the end, so an attack started this
     * tick passes its own first-tick check in the same call.
     */
    public void m_8107_() {
        if(OtherMainConfig.ReplicateVanillaWitherBehaviorWithoutInheritance){
            if(this instanceof GetWitherEntity getWitherEntity){
                // Vertical motion is scaled by 0.6 before any steering, which damps rising and
                // falling each tick.
                Vec3 vec3 = this.m_20184_().m_82542_(1.0, 0.6, 1.0);
                if (!this.m_9236_().f_46443_ && this.m_31512_(0) > 0) {
                    Entity target = this.m_9236_().m_6815_(this.m_31512_(0));
                    if (target != null) {
                        double motionY = vec3.f_82480_;
                        // Climbs when below the target, or when m_7090_ is false and less than 5
                        // blocks above it. A negative Y motion is raised to 0 first, then moved by
                        // 0.3 − 0.6y: from 0 it becomes 0.3, and 0.5 stays at 0.5.
                        if (this.m_20186_() < target.m_20186_() || !this.m_7090_() && this.m_20186_() < target.m_20186_() + 5.0D) {
                            motionY = Math.max(0.0D, motionY);
                            motionY += 0.3D - motionY * 0.6F;
                        }

                        vec3 = new Vec3(vec3.f_82479_, motionY, vec3.f_82481_);
                        Vec3 toTarget = new Vec3(target.m_20185_() - this.m_20185_(), 0.0D, target.m_20189_() - this.m_20189_());
                        // Horizontal steering applies only beyond 3 blocks, where the flat
                        // offset's value compared with 9 is larger. Each component becomes x +
                        // 0.3d − 0.6x for the unit direction d, which settles at 0.5 along the
                        // direction.
                        if (toTarget.m_165925_() > 9.0D) {
                            Vec3 direction = toTarget.m_82541_();
                            vec3 = vec3.m_82520_(direction.f_82479_ * 0.3D - vec3.f_82479_ * 0.6D, 0.0D, direction.f_82481_ * 0.3D - vec3.f_82481_ * 0.6D);
                        }
                    }
                }

                this.m_20256_(vec3);
                // The yaw follows the direction of travel once the horizontal motion is above
                // 0.05. The Mth.m_14136_ result is turned from radians into degrees and shifted by
                // −90.
                if (vec3.m_165925_() > 0.05D) {
                    this.m_146922_((float)Mth.m_14136_(vec3.f_82481_, vec3.f_82479_) * (180F / (float)Math.PI) - 90.0F);
                }

                super.m_8107_();

                int j;
                // The current angles of the two side heads are copied into the O arrays before
                // being recomputed, so those arrays always hold the previous tick's values.
                for(j = 0; j < 2; ++j) {
                    getWitherEntity.getYRotOHeadsWarWither()[j] = getWitherEntity.getYRotHeadsWarWither()[j];
                    getWitherEntity.getXRotOHeadsWarWither()[j] = getWitherEntity.getXRotHeadsWarWither()[j];
                }

                // Index j in the arrays belongs to head j + 1, as the m_31512_(j + 1) and
                // getHeadXWarWither(j + 1) calls show. A head with a target turns its X angle by
                // up to 40 and its Y angle by up to 10 per tick. A head without one returns its Y
                // angle toward f_20883_.
                for(j = 0; j < 2; ++j) {
                    int targetId = this.m_31512_(j + 1);
                    Entity headTarget = null;
                    if (targetId > 0) {
                        headTarget = this.m_9236_().m_6815_(targetId);
                    }

                    if (headTarget != null) {
                        double headX = getWitherEntity.getHeadXWarWither(j + 1);
                        double headY = getWitherEntity.getHeadYWarWither(j + 1);
                        double headZ = getWitherEntity.getHeadZWarWither(j + 1);
                        double dx = headTarget.m_20185_() - headX;
                        double dy = headTarget.m_20188_() - headY;
                        double dz = headTarget.m_20189_() - headZ;
                        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
                        float yRot = (float)(Mth.m_14136_(dz, dx) * (180F / (float)Math.PI)) - 90.0F;
                        float xRot = (float)(-(Mth.m_14136_(dy, horizontalDistance) * (180F / (float)Math.PI)));
                        getWitherEntity.getXRotHeadsWarWither()[j] = this.m_31442_(getWitherEntity.getXRotHeadsWarWither()[j], xRot, 40.0F);
                        getWitherEntity.getYRotHeadsWarWither()[j] = this.m_31442_(getWitherEntity.getYRotHeadsWarWither()[j], yRot, 10.0F);
                    } else {
                        getWitherEntity.getYRotHeadsWarWither()[j] = this.m_31442_(getWitherEntity.getYRotHeadsWarWither()[j], this.f_20883_, 10.0F);
                    }
                }

                boolean powered = this.m_7090_();

                // One f_123762_ particle is placed at each of the three heads with random offsets
                // scaled by 0.3. While m_7090_ is true, each head also has a 1-in-4 chance of an
                // f_123811_ particle.
                for(int head = 0; head < 3; ++head) {
                    double headX = getWitherEntity.getHeadXWarWither(head);
                    double headY = getWitherEntity.getHeadYWarWither(head);
                    double headZ = getWitherEntity.getHeadZWarWither(head);
                    this.m_9236_().m_7106_(ParticleTypes.f_123762_, headX + this.f_19796_.m_188583_() * 0.3F, headY + this.f_19796_.m_188583_() * 0.3F, headZ + this.f_19796_.m_188583_() * 0.3F, 0.0D, 0.0D, 0.0D);
                    if (powered && this.m_9236_().f_46441_.m_188503_(4) == 0) {
                        this.m_9236_().m_7106_(ParticleTypes.f_123811_, headX + this.f_19796_.m_188583_() * 0.3F, headY + this.f_19796_.m_188583_() * 0.3F, headZ + this.f_19796_.m_188583_() * 0.3F, 0.7F, 0.7F, 0.5F);
                    }
                }

                if (this.m_31502_() > 0) {
                    for(int i = 0; i < 3; ++i) {
                        this.m_9236_().m_7106_(ParticleTypes.f_123811_, this.m_20185_() + this.f_19796_.m_188583_(), this.m_20186_() + this.f_19796_.m_188501_() * 3.3F, this.m_20189_() + this.f_19796_.m_188583_(), 0.7F, 0.7F, 0.9F);
                    }
                }
            }
        }
        else {
            super.m_8107_();
        }

        this.bossEvent.update();

        if (!this.m_9236_().m_5776_()) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }

        // Drops m_5448_ when it fails m_6084_, or when it is a Player for whom m_7500_ or m_5833_
        // holds.
        if (this.m_5448_() != null && ((!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_())))) {
            this.m_6710_(null);
        }

        // Passive heal of 12 when a random draw below 900 equals 1, which happens about once in
        // 900 ticks.
        if (this.f_19796_.m_188503_(900) == 1 && this.m_6084_()) {
            this.m_5634_(12.0F);
        }

        Main.destroyRides(this);
        // vec3 is the velocity from before this tick's pull and attack changes, and the light
        // hit's particles use it further down.
        Vec3 vec3 = this.m_20184_();
        // When m_5448_'s eye level is more than 12 below this boss's, −(0.3 − vy) × 0.3 is added
        // to the Y motion. From rest that is −0.09 on that tick.
        if (this.m_5448_() != null && this.m_5448_().m_20188_() + 12.0D < this.m_20188_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0D, -(0.3F - vec3.f_82480_) * 0.3F, 0.0D));
            this.f_19812_ = true;
        }

        // Two separate draws pick the particle type: the first type with chance 0.5, and the
        // second and third with 0.25 each.
        if (this.m_31502_() > 0) {
            if (this.m_217043_().m_188501_() > 0.5F) {
                this.sendWarWitherParticles(ParticleTypes.f_123762_);
            }
            else if(this.m_217043_().m_188501_() > 0.5F){
                this.sendWarWitherParticles(ParticleTypes.f_123746_);
            }
            else{
                this.sendWarWitherParticles(ParticleTypes.f_123809_);
            }
            // At exactly 110 the boss sets m_5565_(true) on the level data when neither m_46471_
            // nor m_46470_ holds and game rule f_46150_ is on. It also spawns one lightning bolt
            // at its own position.
            if (this.m_31502_() == 110) {
                if (!this.m_9236_().m_46471_() && !this.m_9236_().m_46470_() && this.m_9236_().m_46469_().m_46207_(GameRules.f_46150_)) {
                    this.m_9236_().m_6106_().m_5565_(true);
                }

                LightningBolt lightningBolt;
                if (this.m_9236_() instanceof ServerLevel serverLevel && (lightningBolt = EntityType.f_20465_.m_20615_(serverLevel)) != null) {
                    lightningBolt.m_20219_(this.m_20318_(0.0F));
                    serverLevel.m_7967_(lightningBolt);
                }
            }
        }
        // At or below half health, projectiles within 3 blocks get this boss as owner and their
        // velocity reversed. Projectiles whose living owner AttackFind.FindCanNotAttack rejects
        // are left alone. Ownerless ones, and those with a non-living owner, are turned back as
        // well.
        if (this.m_21223_() <= this.m_21233_() / 2.0F) {
            List<Projectile> projectiles = this.m_9236_().m_45976_(Projectile.class, this.m_20191_().m_82377_(3.0D, 3.0D, 3.0D));
            projectiles.removeIf(projectile -> {
                Entity entity = projectile.m_19749_();
                return entity instanceof LivingEntity livingEntity && AttackFind.FindCanNotAttack(this, livingEntity);
            });
            for (Projectile projectile : projectiles) {
                if(projectile == null){
                    continue;
                }
                projectile.m_5602_(this);
                projectile.m_20256_(projectile.m_20184_().m_82542_(-1.0, -1.0, -1.0));
            }
        }

        // Difficulty offset. On normal it equals getSpellLevel(), on hard it adds 1, and on any
        // other difficulty it subtracts 1. A configured level of 3 gives 3, 4 and 2. This local
        // hides the field for the rest of the method.
        int spellLevel = this.getSpellLevel() - 1;
        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
            spellLevel = this.getSpellLevel();
        }
        else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
            spellLevel = this.getSpellLevel() + 1;
        }

        if (this.getSpellUseTick() > 0) {
            this.sendWarWitherParticles(getSimpleParticleType());
        }

        // Clears the aura type once the aura has ended, on the side where m_5776_ is false.
        if (this.getSpellUseTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setSpellType(0);
        }

        // The attack section is skipped during the opening phase and when m_6084_ is false. The
        // counter upkeep after it still runs.
        if (this.m_31502_() <= 0 && this.m_6084_()) {
            // Bomb on first reaching half health. It bypasses spellNeed, the cooldown and the bomb
            // charge. firstHalfHealthDone is set on both sides, so it never fires twice.
            if (this.m_21223_() <= this.m_21233_() / 2.0F && !this.firstHalfHealthDone && this.m_6084_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setBombUseTick(80);
                }
                this.firstHalfHealthDone = true;
            }

            // Rush starts when the charge is exactly 480 and spellNeed passes for an entity closer
            // than 16 blocks, with a 1-in-40 draw.
            if (this.getRushTick() == 480 && this.spellNeed(0.0F, 16.0F, 2) && !this.m_9236_().m_5776_()) {
                this.setRushUseTick(60);
            }

            // The tick on which the use counter equals its starting value counts as the attack's
            // first tick. It resets the charge, starts a 40-tick aura and sets the 120-tick
            // cooldown. The sound and display particle then follow.
            if (this.getRushUseTick() == 60) {
                if (!this.m_9236_().m_5776_()) {
                    this.setRushTick(0);
                    this.setSpellUseTick(40);
                    this.setSpellCooldown(120);
                    this.setSpellType(1);
                }
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), WarWitherSoundEvents.WAR_WITHER_RUSH, this.m_5720_(), 10.0F, 1.0F);
                }
                if (this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()) {
                    serverLevel.m_8767_(WarWitherParticleTypes.WITHER_RUSH_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5, this.m_20189_(), 0, 0.0, 0.0, 0.0, 0.0);
                }
            }

            // From use tick 60 to 21 head and body turn to the target and the rotation is then
            // saved each tick. From 20 to 1 the charge follows the last saved rotation, so its
            // direction is fixed when aiming ends.
            if (this.getRushUseTick() > 0) {
                if (this.getRushUseTick() > 20) {
                    if (this.m_5448_() != null) {
                        this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
                        this.m_21391_(this.m_5448_(), 360.0F, 360.0F);
                    }
                    this.rushFindXRot = this.m_146909_();
                    this.rushFindYRot = this.m_146908_();
                }
                // Called on all 60 ticks. During aiming it uses the wind-up motion; from 20 down
                // it charges along the saved heading.
                this.RushAttack(this.getRushUseTick() <= 20);
                // Block breaking runs on ticks where the rush charge is even and m_5776_ is false,
                // and only when game rule f_46132_ is on and ForgeEventFactory.getMobGriefingEvent
                // agrees.
                if (this.getRushTick() % 2 == 0 && !this.m_9236_().m_5776_() && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_) && ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this)) {
                    // Covers every block between the floored corners of the bounding box grown by
                    // 1 on each side.
                    AABB box = this.m_20191_().m_82400_(1.0D);
                    for (BlockPos blockPos : BlockPos.m_121976_(Mth.m_14107_(box.f_82288_), Mth.m_14107_(box.f_82289_), Mth.m_14107_(box.f_82290_), Mth.m_14107_(box.f_82291_), Mth.m_14107_(box.f_82292_), Mth.m_14107_(box.f_82293_))) {
                        BlockState blockState = this.m_9236_().m_8055_(blockPos);
                        float block = blockState.m_60800_(this.m_9236_(), blockPos);
                        // Skips blocks whose m_60800_ value is 50 or more or below 0, those
                        // canEntityDestroy refuses, and those
                        // ForgeEventFactory.onEntityDestroyBlock turns down.
                        if (block >= 50.0f || block < 0.0f || !blockState.canEntityDestroy(m_9236_(), blockPos, this) || !ForgeEventFactory.onEntityDestroyBlock(this, blockPos, blockState)) {
                            continue;
                        }
                        // Blocks outside these tags always drop; tagged blocks drop only 5% of the time
                        if ((!blockState.m_204336_(BlockTags.f_278411_) && !blockState.m_204336_(BlockTags.f_144274_) && !blockState.m_204336_(BlockTags.f_215823_) && !blockState.m_204336_(BlockTags.f_144266_)) || !(this.m_217043_().m_188501_() > 0.05D)) {
                            this.m_9236_().m_46953_(blockPos, true, this);
                        } else {
                            this.m_9236_().m_46953_(blockPos, false, this);
                        }
                    }
                }
                // Velocity is zeroed on the last rush tick, so the charge does not carry on after
                // the attack.
                if (this.getRushUseTick() == 1) {
                    this.m_20334_(0.0, 0.0, 0.0);
                }
            }

            // Repeating attack: 640 charge, 80 use ticks, target closer than 16 blocks, 1-in-40
            // draw.
            if (this.getRepeatingTick() == 640 && this.spellNeed(0.0F, 16.0F, 2) && !this.m_9236_().m_5776_()) {
                this.setRepeatingUseTick(80);
            }

            if (this.getRepeatingUseTick() == 80) {
                if (!this.m_9236_().m_5776_()) {
                    this.setRepeatingTick(0);
                    this.setSpellUseTick(20);
                    this.setSpellCooldown(120);
                    this.setSpellType(2);
                }
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), WarWitherSoundEvents.WAR_WITHER_REPEATING, this.m_5720_(), 10.0F, 1.0F);
                }
                if (this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()) {
                    serverLevel.m_8767_(WarWitherParticleTypes.WITHER_REPEATING_CROSSBOW_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5, this.m_20189_(), 0, 0.0, 0.0, 0.0, 0.0);
                }
            }

            // From 80 to 61, RushAttack(false) keeps the rotation and adds particles. The zero
            // velocity set just below overwrites its motion, so the boss does not move.
            if (this.getRepeatingUseTick() > 60) {
                this.rushFindXRot = this.m_146909_();
                this.rushFindYRot = this.m_146908_();
                this.RushAttack(false);
            }

            if (this.getRepeatingUseTick() > 0) {
                if (this.m_5448_() != null) {
                    // On each tick of this attack, the m_5448_ entity's f_19802_ is set to 0; the
                    // waltz, meteor and bomb attacks do the same.
                    this.m_5448_().f_19802_ = 0;
                    this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
                    this.m_21391_(this.m_5448_(), 360.0F, 360.0F);
                }
                this.m_20334_(0.0, 0.0, 0.0);
            }

            if (this.getRepeatingUseTick() <= 60 && this.getRepeatingUseTick() > 10 && this.getRepeatingUseTick()%2 == 0 && this.m_5448_() != null) {
                // Calls super.m_6504_ because this class's m_6504_ refuses during specialAction(),
                // which holds here. Even values from 60 to 12 give 25 shots.
                super.m_6504_(this.m_5448_(), 0.0F);
            }

            // Waltz: 800 charge, 80 use ticks, target closer than 16 blocks, 1-in-40 draw. The
            // boss is held still while it runs.
            if (this.getWaltzTick() == 800 && this.spellNeed(0.0F, 16.0F, 2) && !this.m_9236_().m_5776_()) {
                this.setWaltzUseTick(80);
            }

            if (this.getWaltzUseTick() == 80) {
                if (!this.m_9236_().m_5776_()) {
                    this.setWaltzTick(0);
                    this.setSpellUseTick(40);
                    this.setSpellCooldown(120);
                    this.setSpellType(3);
                }
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), WarWitherSoundEvents.WAR_WITHER_WALTZ, this.m_5720_(), 10.0F, 1.0F);
                }
                if (this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()) {
                    serverLevel.m_8767_(WarWitherParticleTypes.WITHER_WALTZ_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5, this.m_20189_(), 0, 0.0, 0.0, 0.0, 0.0);
                }
            }

            if (this.getWaltzUseTick() > 0) {
                if (this.m_5448_() != null) {
                    this.m_5448_().f_19802_ = 0;
                    this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
                    this.m_21391_(this.m_5448_(), 360.0F, 360.0F);
                }
                this.m_20334_(0.0, 0.0, 0.0);
            }

            // On each even value from 60 down to 2, which is 30 bursts, skulls leave from the
            // centre at speed 0.5 in random directions. The float bound spellLevel × 1.5 sets the
            // count: an adjusted level of 3 gives i < 4.5, so 5 skulls per burst.
            if (this.getWaltzUseTick() <= 60 && this.getWaltzUseTick() > 0 && this.getWaltzUseTick()%2 == 0 && this.m_9236_() instanceof ServerLevel) {
                Vec3 centerPos = this.m_20182_().m_82520_(0.0, this.m_20227_(0.5) - this.m_20186_(), 0.0);
                for(int i = 0; i < spellLevel*1.5F; i++){
                    double angle = this.m_217043_().m_188500_() * Math.PI * 2;
                    double inclination = this.m_217043_().m_188500_() * Math.PI;

                    double offsetX = 3.0 * Math.sin(inclination) * Math.cos(angle);
                    double offsetY = 3.0 * Math.cos(inclination);
                    double offsetZ = 3.0 * Math.sin(inclination) * Math.sin(angle);

                    Vec3 direction = new Vec3(offsetX, offsetY, offsetZ).m_82541_();
                    Vec3 velocity = direction.m_82490_(0.5);

                    WitherSkull witherskull = new WitherSkull(this.m_9236_(), this, velocity.f_82479_, velocity.f_82480_, velocity.f_82481_);
                    witherskull.m_5602_(this);
                    witherskull.m_37629_(true);
                    witherskull.m_20343_(centerPos.f_82479_, centerPos.f_82480_, centerPos.f_82481_);
                    this.m_9236_().m_7967_(witherskull);
                }
            }

            // Meteor: 1000 charge, target closer than 32 blocks, 1-in-80 draw. The boss is held
            // still for 80 use ticks.
            if (this.getMeteorTick() == 1000 && this.spellNeed(0.0F, 32.0F, 4) && !this.m_9236_().m_5776_()) {
                this.setMeteorUseTick(80);
            }

            if (this.getMeteorUseTick() == 80) {
                if (!this.m_9236_().m_5776_()) {
                    this.setMeteorTick(0);
                    this.setSpellUseTick(40);
                    this.setSpellCooldown(120);
                    this.setSpellType(4);
                }
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), WarWitherSoundEvents.WAR_WITHER_METEOR, this.m_5720_(), 10.0F, 1.0F);
                }
                if (this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()) {
                    serverLevel.m_8767_(WarWitherParticleTypes.WITHER_DIVINE_ASSISTANCE_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5, this.m_20189_(), 0, 0.0, 0.0, 0.0, 0.0);
                }
            }

            if (this.getMeteorUseTick() > 0) {
                if (this.m_5448_() != null) {
                    this.m_5448_().f_19802_ = 0;
                    this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
                    this.m_21391_(this.m_5448_(), 360.0F, 360.0F);
                }
                this.m_20334_(0.0, 0.0, 0.0);
            }

            // Every fifth value from 60 down to 5, which is 12 calls, asks Meteor for between 3 ×
            // level and 4 × level skulls within 8 blocks and 24 blocks up. An adjusted level of 2
            // gives 6 to 8 per call.
            if (this.getMeteorUseTick() <= 60 && this.getMeteorUseTick() > 0 && this.m_5448_() != null && this.getMeteorUseTick()%5 == 0) {
                Meteor(this, this.m_5448_(), spellLevel * 3, spellLevel * 4, 8, 24);
            }

            // Bomb: charges only at or below half health, starts at 480 with spellNeed(0, 12, 4),
            // which is a 1-in-80 draw within 12 blocks.
            if (this.getBombTick() == 480 && this.m_21223_() <= this.m_21233_() / 2.0F && this.spellNeed(0.0F, 12.0F, 4) && !this.m_9236_().m_5776_()) {
                this.setBombUseTick(80);
            }

            if (this.getBombUseTick() == 80) {
                if (!this.m_9236_().m_5776_()) {
                    this.setBombTick(0);
                    this.setSpellUseTick(60);
                    this.setSpellCooldown(120);
                    this.setSpellType(5);
                }
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), WarWitherSoundEvents.WAR_WITHER_BOMB, this.m_5720_(), 10.0F, 1.0F);
                }
                if (this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()) {
                    serverLevel.m_8767_(WarWitherParticleTypes.WITHER_DYNAMITE_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5, this.m_20189_(), 0, 0.0, 0.0, 0.0, 0.0);
                }
            }

            if (this.getBombUseTick() > 0) {
                this.m_20334_(0.0, 0.0, 0.0);
            }

            // Values 10 down to 6 give five m_255391_ calls of 8.0F at this boss's eye height,
            // with the MOB interaction.
            if (this.getBombUseTick() > 5 && this.getBombUseTick() <= 10) {
                if (this.m_5448_() != null) {
                    this.m_5448_().f_19802_ = 0;
                }
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_255391_(this, this.m_20185_(), this.m_20188_(), this.m_20189_(), 8.0F, false, Level.ExplosionInteraction.MOB);
                }
            }

            // Counts WitherBoss and WitherSkeleton entities within 64 blocks. It leaves out
            // m_5448_, anything whose m_5448_ is this boss, and anything not allied when either
            // side has a team. The skeleton list is recomputed every tick, but it is used only at
            // bomb value 5.
            List<WitherBoss> listBoss = this.m_9236_().m_45976_(WitherBoss.class, this.m_20191_().m_82377_(64.0, 64.0, 64.0));
            listBoss.removeIf(livingEntity ->
                    (this.m_5448_() != null && this.m_5448_() == livingEntity) ||
                            livingEntity.m_5448_() == this ||
                            (this.m_5647_() != null || livingEntity.m_5647_() != null) && !livingEntity.m_7307_(this));

            List<WitherSkeleton> listSkeleton = this.m_9236_().m_45976_(WitherSkeleton.class, this.m_20191_().m_82377_(64.0, 64.0, 64.0));
            listSkeleton.removeIf(livingEntity ->
                    (this.m_5448_() != null && this.m_5448_() == livingEntity) ||
                            livingEntity.m_5448_() == this ||
                            (this.m_5647_() != null || livingEntity.m_5647_() != null) && !livingEntity.m_7307_(this));
            // Summons only while the counted skeletons number fewer than 16 per counted boss; with
            // one boss counted, that means at most 15 skeletons.
            if (this.getBombUseTick() == 5 && listSkeleton.size() < listBoss.size() * 16) {
                if (this.m_5448_() != null) {
                    // Uses the unadjusted getSpellLevel() for the count, places skeletons within 4
                    // blocks, and retargets eligible skeletons within 32.
                    SummonWitherSkeleton(this, this.m_5448_(), this.getSpellLevel(), this.getSpellLevel() + 2, 4, 32);
                } else {
                    SummonWitherSkeleton(this, null, this.getSpellLevel(), this.getSpellLevel() + 2, 4, 32);
                }
            }

            // Light: charges only at or below half health, starts at 640 with a 1-in-40 draw for a
            // target within 32 blocks.
            if (this.getLightTick() == 640 && this.m_21223_() <= this.m_21233_() / 2.0F && this.spellNeed(0.0F, 32.0F, 2) && !this.m_9236_().m_5776_()) {
                this.setLightUseTick(80);
            }

            if (this.getLightUseTick() == 80) {
                if (!this.m_9236_().m_5776_()) {
                    this.setLightTick(0);
                    this.setSpellUseTick(20);
                    this.setSpellCooldown(120);
                    this.setSpellType(6);
                }
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), WarWitherSoundEvents.WAR_WITHER_LIGHT, this.m_5720_(), 10.0F, 1.0F);
                }
                if (this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()) {
                    serverLevel.m_8767_(WarWitherParticleTypes.WITHER_ILLUMINATION_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5, this.m_20189_(), 0, 0.0, 0.0, 0.0, 0.0);
                }
            }

            // While the use value is above 20, the lock follows the m_5448_ block position and the
            // boss turns to face it. From 20 down the lock stays put and the boss looks at the
            // lock centre. Each tick, four rows of 60 particles, 3 blocks long, outline a square
            // at the lock that matches the 3×3 cube isWitherLightLocking tests.
            if(this.getLightUseTick() > 0){
                if (this.getLightUseTick() > 20) {
                    if (this.m_5448_() != null) {
                        this.setLightLockX(this.m_5448_().m_20097_().m_123341_());
                        this.setLightLockY(this.m_5448_().m_20097_().m_123342_() + 1);
                        this.setLightLockZ(this.m_5448_().m_20097_().m_123343_());
                    }
                    if (this.m_5448_() != null) {
                        this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
                        this.m_21391_(this.m_5448_(), 360.0F, 360.0F);
                    }
                }

                this.m_20334_(0.0, 0.0, 0.0);
                float xs = this.getLightLockX() + 0.5F;
                float ys = this.getLightLockY();
                float zs = this.getLightLockZ() + 0.5F;

                if (this.getLightUseTick() <= 20) {
                    this.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(xs, ys, zs));
                }

                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    for (int i = 0; i < 60; i++) {
                        serverLevel.m_8767_(ParticleTypes.f_123762_,  xs -1.5 + i / 20F, ys + 0.1f, zs + 1.5, 0, 0.0, 0.0, 0.0, 0.0);
                        serverLevel.m_8767_(ParticleTypes.f_123762_,  xs -1.5 + i / 20F, ys + 0.1f, zs - 1.5, 0, 0.0, 0.0, 0.0, 0.0);
                        serverLevel.m_8767_(ParticleTypes.f_123762_,  xs +1.5, ys + 0.1f, zs - 1.5 + i / 20F, 0, 0.0, 0.0, 0.0, 0.0);
                        serverLevel.m_8767_(ParticleTypes.f_123762_,  xs -1.5, ys + 0.1f, zs - 1.5 + i / 20F, 0, 0.0, 0.0, 0.0, 0.0);
                    }
                }
            }

            // At value 10, if the entity is still inside the lock, a particle line runs from this
            // boss's eyes to its eyes at 6 points per block. A distance of 10.7 gives floor(10.7)
            // × 6 = 60 points.
            if(this.getLightUseTick() == 10 && this.m_5448_() != null && this.isWitherLightLocking(this.m_5448_()) && this.m_9236_() instanceof ServerLevel serverLevel){
                Vec3 eyePos = this.m_146892_();
                Vec3 toTarget = this.m_5448_().m_146892_().m_82546_(eyePos);
                Vec3 direction = toTarget.m_82541_();
                for(int i = 1; i < Mth.m_14107_(toTarget.m_82553_())*6 + 1; i++){
                    Vec3 point = eyePos.m_82549_(direction.m_82490_(i/6F));
                    serverLevel.m_8767_(ParticleTypes.f_123760_, point.f_82479_, point.f_82480_, point.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
                }
            }

            // At value 5 the hit lands only if the entity is still inside the lock. Damage and
            // self-heal are both spellLevel × 8, which is 24 at an adjusted level of 3. The entity
            // also gets 240 ticks of MobEffects.f_19615_ at amplifier 3, and a 0.1F explosion call
            // at its eyes.
            if (this.getLightUseTick() == 5 && this.m_5448_() != null && this.isWitherLightLocking(this.m_5448_())) {
                LivingEntity livingEntity = this.m_5448_();
                DamageSource damageSource = AttackFind.findDamageType(this, DamageTypes.f_268493_, this);
                livingEntity.m_6469_(damageSource, spellLevel * 8);
                this.m_5634_(spellLevel * 8);

                if (!livingEntity.m_9236_().m_5776_()) {
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 240, 3));
                }

                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    for (int i = 0; i < 24; i++) {
                        serverLevel.m_8767_(ParticleTypes.f_123762_, livingEntity.m_20208_(0.5), livingEntity.m_20187_(), livingEntity.m_20262_(0.5), 0, vec3.f_82479_, vec3.f_82480_ - 0.1, vec3.f_82481_, 0.0);
                        serverLevel.m_8767_(ParticleTypes.f_123746_, livingEntity.m_20208_(0.5), livingEntity.m_20187_(), livingEntity.m_20262_(0.5), 0, vec3.f_82479_, vec3.f_82480_ - 0.1, vec3.f_82481_, 0.0);
                    }
                    serverLevel.m_255391_(this, livingEntity.m_20185_(), livingEntity.m_20188_(), livingEntity.m_20189_(), 0.1f, false, Level.ExplosionInteraction.MOB);
                }
            }
        }
        // Upkeep where m_5776_ is false. The cooldown and every use counter fall by 1 to a floor
        // of 0. The four general charges rise by 1 up to their caps.
        if (!this.m_9236_().m_5776_()) {
            this.setSpellCooldown(Math.max(0, this.getSpellCooldown() - 1));
            this.setSpellUseTick(Math.max(0, this.getSpellUseTick() - 1));
            this.setRushTick(Math.min(480, this.getRushTick() + 1));
            this.setRushUseTick(Math.max(0, this.getRushUseTick() - 1));
            this.setRepeatingTick(Math.min(640, this.getRepeatingTick() + 1));
            this.setRepeatingUseTick(Math.max(0, this.getRepeatingUseTick() - 1));
            this.setWaltzTick(Math.min(800, this.getWaltzTick() + 1));
            this.setWaltzUseTick(Math.max(0, this.getWaltzUseTick() - 1));
            this.setMeteorTick(Math.min(1000, this.getMeteorTick() + 1));
            this.setMeteorUseTick(Math.max(0, this.getMeteorUseTick() - 1));
            this.setBombUseTick(Math.max(0, this.getBombUseTick() - 1));
            this.setLightUseTick(Math.max(0, this.getLightUseTick() - 1));

            // At or below half health, the cooldown and the four general charges move by 1 more on
            // every fifth tick, which makes 6 per 5 ticks instead of 5. Only here do the bomb and
            // light charges rise at all.
            if (this.m_21223_() <= this.m_21233_() / 2.0F) {
                if (this.f_19797_ % 5 == 0) {
                    this.setSpellCooldown(Math.max(0, this.getSpellCooldown() - 1));
                    this.setRushTick(Math.min(480, this.getRushTick() + 1));
                    this.setRepeatingTick(Math.min(640, this.getRepeatingTick() + 1));
                    this.setWaltzTick(Math.min(800, this.getWaltzTick() + 1));
                    this.setMeteorTick(Math.min(1000, this.getMeteorTick() + 1));
                }
                this.setBombTick(Math.min(480, this.getBombTick() + 1));
                this.setLightTick(Math.min(640, this.getLightTick() + 1));
            }
        }

        // While m_5448_'s eye level is at or above this boss's and it fails m_20096_, the rush
        // charge becomes min(320, charge + 5). From 100 it goes to 105; from 400 it goes to 320.
        if (this.m_5448_() != null && this.m_5448_().m_20188_() >= this.m_20188_() && !this.m_5448_().m_20096_() && !this.m_9236_().m_5776_()) {
            this.setRushTick(Math.min(320, this.getRushTick() + 5));
        }
    }

    /**
     * Maps SPELL_TYPE 1 to 6 to particle types. Any other value, 0 included, keeps the starting
     * f_123746_.
     */
    @NotNull
    private SimpleParticleType getSimpleParticleType() {
        SimpleParticleType simpleParticleType = ParticleTypes.f_123746_;
        if (this.getSpellType() == 1) {
            simpleParticleType = ParticleTypes.f_123762_;
        }
        if (this.getSpellType() == 2) {
            simpleParticleType = ParticleTypes.f_123797_;
        }
        if (this.getSpellType() == 3) {
            simpleParticleType = ParticleTypes.f_123784_;
        }
        if (this.getSpellType() == 4) {
            simpleParticleType = ParticleTypes.f_123771_;
        }
        if (this.getSpellType() == 5) {
            simpleParticleType = ParticleTypes.f_175830_;
        }
        if (this.getSpellType() == 6) {
            simpleParticleType = ParticleTypes.f_123789_;
        }
        return simpleParticleType;
    }

    /**
     * Gate for every attack start. It needs a cooldown at 0, no special action, this boss passing
     * m_6084_ and failing m_21525_, the opening phase over, and a living m_5448_ strictly between
     * min and max blocks away. Last comes a random draw below time × 20 that must equal 1, so time
     * 2 passes about once in 40 ticks. The charge stays at its cap, so a failed draw is tried
     * again on the next tick.
     */
    public boolean spellNeed(float min, float max, int time) {
        return this.getSpellCooldown() <= 0 && !this.specialAction() && this.m_6084_() && !this.m_21525_() && this.m_31502_() <= 0 && this.m_5448_() != null && this.m_5448_().m_6084_() && this.m_5448_().m_20270_(this) > min && this.m_5448_().m_20270_(this) < max && this.m_217043_().m_188503_(time * 20) == 1;
    }

    /**
     * Applies the saved rush rotation, then moves along it. (lookX, lookY, lookZ) is the look
     * vector from yaw and pitch, with 0.017453292 converting degrees to radians, so lookLength is
     * about 1 and the charge speed is about 1 block per tick. The wind-up moves backward at 0.15
     * of that.
     */
    public void RushAttack(boolean readyToAttack) {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // Ten particles per tick, two types in five pairs, moving with the current velocity
            // and tilted 0.1 downward.
            for (int i = 0; i < 5; i++) {
                Vec3 vec3 = this.m_20184_();
                serverLevel.m_8767_(ParticleTypes.f_123762_, this.m_20208_(0.5), this.m_20187_(), this.m_20262_(0.5), 0, vec3.f_82479_, vec3.f_82480_ - 0.1, vec3.f_82481_, 0.0);
                serverLevel.m_8767_(ParticleTypes.f_123746_, this.m_20208_(0.5), this.m_20187_(), this.m_20262_(0.5), 0, vec3.f_82479_, vec3.f_82480_ - 0.1, vec3.f_82481_, 0.0);
            }
        }
        m_146926_(rushFindXRot);
        m_146922_(rushFindYRot);
        m_5618_(rushFindYRot);
        m_5616_(rushFindYRot);
        float lookX = -Mth.m_14031_(rushFindYRot * 0.017453292F) * Mth.m_14089_(rushFindXRot * 0.017453292F);
        float lookY = -Mth.m_14031_(rushFindXRot * 0.017453292F);
        float lookZ = Mth.m_14089_(rushFindYRot * 0.017453292F) * Mth.m_14089_(rushFindXRot * 0.017453292F);
        float lookLength = Mth.m_14116_(lookX * lookX + lookY * lookY + lookZ * lookZ);
        float scale = 0.5F;
        float rushY = 0;
        // rushY is the height gap to the m_5448_ entity divided by 5, capped at 0.35 upward and
        // unbounded downward. A target 2 blocks higher gives 0.35; one 10 blocks lower gives −2.0.
        if (this.m_5448_() != null) {
            rushY = (float) Math.min(0.35F, (this.m_5448_().m_20186_() - this.m_20186_()) / 5.0);
        }
        // Since lookLength is about 1, the wind-up moves at −0.15 × look horizontally, with a
        // vertical part of −0.15 × rushY − 0.075 × lookY. The charge moves at 1.0 × look
        // horizontally, with 2 × rushY + lookY vertically.
        if (!readyToAttack) {
            this.m_20334_(lookX * (scale / lookLength * 2.0F) * -0.15, -0.15 * rushY - lookY * (scale / lookLength * 0.15F), lookZ * (scale / lookLength * 2.0F) * -0.15);
        }
        else {
            this.m_20334_(lookX * (scale / lookLength * 2.0F), 2 * rushY + lookY * (scale / lookLength * 2.0F), lookZ * (scale / lookLength * 2.0F));
        }
        if (!this.m_20067_() && this.f_19797_ % 10 == 0) {
            this.m_9236_().m_6269_(null, this, SoundEvents.f_12555_, SoundSource.HOSTILE, 1.0F, 1.0F);
        }
        // Contact damage on charge ticks when the rush charge is a multiple of 5. It hits living
        // entities in the attack box grown by 0.75 that pass FindCanNotAttack and m_142582_. At or
        // below half health, attackAfter gets 1.5 and 2.0 in place of 1.0 and 1.0.
        if (readyToAttack && this.getRushTick() % 5 == 0) {
            List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.getAttackBoundingBox().m_82400_(0.75));
            for (LivingEntity hurt : list) {
                if (AttackFind.FindCanNotAttack(this, hurt)) {
                    continue;
                }
                if (!this.m_142582_(hurt)) {
                    continue;
                }
                AttackFind.attackBegin(this, hurt);
                if (AttackFind.attackAfter(this, hurt, this.m_21223_() <= this.m_21233_() / 2.0F ? 1.5F : 1.0F, this.m_21223_() <= this.m_21233_() / 2.0F ? 2.0F : 1.0F, false, 0.0F)) {
                    int witherSeconds = 0;
                    if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                        witherSeconds = 10;
                    }
                    else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                        witherSeconds = 40;
                    }
                    if (witherSeconds > 0 && !hurt.m_9236_().m_5776_()) {
                        hurt.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 20 * witherSeconds, 1));
                    }
                }
                // Main.sweepAttack runs for any victim closer than 2 blocks, whether or not
                // attackAfter reported a hit.
                if(this.m_20270_(hurt) < 2.0F){
                    Main.sweepAttack(this);
                }
            }
        }
    }

    /**
     * Draws a particle line to the target, spawns wither skeletons near the caster on the caster's
     * team, and sets their target. It then sets the same target on eligible skeletons within
     * spellLevelDistance and emits a game event at the caster. A null target skips the line, the
     * targeting and the marker particle, but not the spawning.
     */
    public static void SummonWitherSkeleton(LivingEntity caster, LivingEntity target, int countMin, int countMax, int summonDistance, int spellLevelDistance) {
        if (caster.m_9236_() instanceof ServerLevel serverLevel) {
            if (target != null) {
                Vec3 eyePos = caster.m_146892_();
                Vec3 toTarget = target.m_146892_().m_82546_(eyePos);
                Vec3 direction = toTarget.m_82541_();
                for (int i = 1; i < Mth.m_14107_(toTarget.m_82553_()) * 6 + 1; i++) {
                    Vec3 point = eyePos.m_82549_(direction.m_82490_(i / 6F));
                    serverLevel.m_8767_(ParticleTypes.f_123762_, point.f_82479_, point.f_82480_, point.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
                }
            }
            PlayerTeam team = (PlayerTeam) caster.m_5647_();
            int count = countMin;
            // The count is countMin unless countMax is larger, in which case Main.randomReach
            // chooses it from the caster's random source.
            if (countMin < countMax) {
                count = (int) Main.randomReach(caster.m_217043_(), countMin, countMax);
            }
            for (int i = 0; i < count; i++) {
                BlockPos summonPos = Main.findSpawnPositionNearFillOnBlock(caster, summonDistance);
                // A skeleton that fails to spawn is skipped, so fewer than count may appear.
                WitherSkeleton witherSkeleton = EntityType.f_20497_.m_262496_(serverLevel, BlockPos.m_274561_(summonPos.m_123341_(), summonPos.m_123342_(), summonPos.m_123343_()), MobSpawnType.MOB_SUMMONED);
                if (witherSkeleton != null) {
                    if (team != null) {
                        serverLevel.m_6188_().m_6546_(witherSkeleton.m_20149_(), team);
                    }
                    if (target != null && target != caster) {
                        witherSkeleton.m_6710_(target);
                    }

                    serverLevel.m_8767_(ParticleTypes.f_123762_, witherSkeleton.m_20208_(0.5), witherSkeleton.m_20187_(), witherSkeleton.m_20262_(0.5), 20, 0.0, 0.0, 0.0, 0.0);
                }
            }

            List<WitherSkeleton> list = serverLevel.m_45976_(WitherSkeleton.class, caster.m_20191_().m_82377_(spellLevelDistance, spellLevelDistance, spellLevelDistance));
            for (WitherSkeleton witherSkeleton : list) {
                // When the caster or a skeleton has a team, only skeletons the caster reports as
                // allied are retargeted. The skeletons just summoned are included again.
                if (witherSkeleton == null || witherSkeleton == caster || witherSkeleton == target || caster.m_20270_(witherSkeleton) > (spellLevelDistance * 2) || ((witherSkeleton.m_5647_() != null || caster.m_5647_() != null) && !caster.m_7307_(witherSkeleton))) {
                    continue;
                }
                if (target == null || target == caster) {
                    continue;
                }
                witherSkeleton.m_6710_(target);
            }

            if (target != null && target != caster) {
                serverLevel.m_8767_(ParticleTypes.f_123762_, target.m_20185_(), target.m_20186_() + 0.1, target.m_20189_(), 0, 0.0, 0.0, 0.0, 0.0);
            }

            // The (int) casts truncate toward zero, so an x of −3.5 becomes block −3, not −4.
            serverLevel.m_220407_(GameEvent.f_157810_, new BlockPos((int) caster.m_20185_(), (int) caster.m_20186_(), (int) caster.m_20189_()), GameEvent.Context.m_223717_(caster));
        }
    }

    /**
     * Spawns falling wither skulls above the target. X and Z come from two separate
     * Main.findSpawnPositionNearFill calls around the caster, and Y from one around the target
     * plus summonHeight. A null target returns after the count is picked, before any skull or game
     * event.
     */
    public static void Meteor(LivingEntity caster, LivingEntity target, int countMin, int countMax, int summonDistance, int summonHeight) {
        if (caster.m_9236_() instanceof ServerLevel serverLevel) {
            int count = countMin;
            if (countMin < countMax) {
                count = (int) Main.randomReach(caster.m_217043_(), countMin, countMax);
            }

            if(target == null) return;

            for (int i = 0; i < count; i++) {
                BlockPos summonPos = new BlockPos(Main.findSpawnPositionNearFill(caster, summonDistance).m_123341_(),
                        Main.findSpawnPositionNearFill(target, summonDistance).m_123342_() + summonHeight,
                        Main.findSpawnPositionNearFill(caster, summonDistance).m_123343_());

                // Horizontal speed is a random integer from −summonDistance to summonDistance − 1,
                // divided by 80. With 8 that spans −0.1 to 0.0875, and the vertical speed is
                // −0.25.
                WitherSkull witherskull = new WitherSkull(serverLevel, caster, (target.m_217043_().m_188503_(2*summonDistance) - summonDistance)/80.0, -0.25, (target.m_217043_().m_188503_(2*summonDistance) - summonDistance)/80.0);

                witherskull.m_20343_(summonPos.m_123341_(), summonPos.m_123342_(), summonPos.m_123343_());
                witherskull.m_5602_(caster);
                serverLevel.m_7967_(witherskull);
            }

            serverLevel.m_220407_(GameEvent.f_157810_, new BlockPos((int) caster.m_20185_(), (int) caster.m_20186_(), (int) caster.m_20189_()), GameEvent.Context.m_223717_(caster));
        }

    }

    /**
     * Immune to sources in tag f_268549_ and to the eight listed types before super is asked. One
     * of them, f_268493_, is also the type this boss's drain and light attacks pass to
     * AttackFind.findDamageType.
     */
    public boolean m_6673_(DamageSource damageSource) {
        if (damageSource.m_269533_(DamageTypeTags.f_268549_) || damageSource.m_276093_(DamageTypes.f_268526_) || damageSource.m_276093_(DamageTypes.f_268659_) || damageSource.m_276093_(DamageTypes.f_268513_) || damageSource.m_276093_(DamageTypes.f_268576_) || damageSource.m_276093_(DamageTypes.f_268585_) || damageSource.m_276093_(DamageTypes.f_268469_) || damageSource.m_276093_(DamageTypes.f_268493_) || damageSource.m_276093_(DamageTypes.f_268641_)) {
            return true;
        }
        return super.m_6673_(damageSource);
    }

    /**
     * Damage from another WitherBoss is ignored unless one of the two targets the other, or both
     * have teams and those teams differ. With either team null and no targeting between them, the
     * damage is ignored.
     */
    public boolean m_6469_(DamageSource damageSource, float damageAmount){
        if(this.m_6673_(damageSource)){
            return false;
        }
        if (damageSource.m_7639_() != null && damageSource.m_7639_() instanceof WitherBoss witherBoss && ((witherBoss.m_5448_() != this && this.m_5448_() != witherBoss) && (this.m_5647_() == null || witherBoss.m_5647_() == null || this.m_5647_() == witherBoss.m_5647_()))) {
            return false;
        }
        // At or below half health, damage is divided by 1.75, and by 2 more during the bomb. The
        // exceptions are sources in DamageTypeTags.f_268738_ and melee hits from a LivingEntity
        // whose m_21205_ item has Enchantments.f_44978_. A 35-point hit becomes 20, or 10 during
        // the bomb.
        if (!damageSource.m_269533_(DamageTypeTags.f_268738_) && this.m_21223_() <= this.m_21233_() / 2.0F && (!EntityAndItemFind.isMeleeDamage(damageSource) || !(damageSource.m_7639_() instanceof LivingEntity livingEntity) || livingEntity.m_21205_().getEnchantmentLevel(Enchantments.f_44978_) <= 0)) {
            damageAmount /= 1.75F;
            if (this.getBombUseTick() > 0) {
                damageAmount /= 2.0F;
            }
        }

        boolean damaged = super.m_6469_(damageSource, damageAmount);
        // A landed hit while the bomb's use value is above 20 drops it to 20 and ends the aura.
        // The explosions at 10 to 6 then come sooner.
        if (damaged && this.getBombUseTick() > 20 && !this.m_9236_().m_5776_()) {
            this.setBombUseTick(20);
            this.setSpellUseTick(0);
        }

        // A landed hit from a living attacker within 24 blocks has a 40% chance of five outward
        // particle bursts and a push on every attackable living entity within 6 blocks.
        if (damaged && this.m_217043_().m_188501_() <= 0.4F && damageSource.m_7639_() instanceof LivingEntity && damageSource.m_7639_().m_20270_(this) <= 24.0F) {
            for (int i = 0; i < 5; i++) {
                this.sendWarWitherParticles(ParticleTypes.f_123746_, true, 6.0F, 0.4F);
            }

            List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(6.0D, 6.0D, 6.0D));
            for (LivingEntity hurt : list) {
                if (AttackFind.FindCanNotAttack(this, hurt)) {
                    continue;
                }
                // d is the knockback resistance capped at 1, so d2 runs from 1.3 (none) to 0.3
                // (full). The push grows with distance: an entity 3 blocks east with
                // d2 of 0.3 gains 3 × 1.4 × 0.6 = 2.52 on X.
                double d = 0.0;
                if (hurt.m_21051_(Attributes.f_22278_) != null) {
                    d = Math.min(hurt.m_21133_(Attributes.f_22278_), 1.0);
                }
                double d2 = Math.max(0.0, 1.0 - d) + 0.3F;

                if (!EntityAndItemFind.isNoSpecialKnockback(hurt.m_6095_())) {
                    hurt.m_20256_(hurt.m_20184_().m_82520_(-(this.m_20185_() - hurt.m_20185_()) * 1.4 * (d2 + 0.3), -(this.m_20186_() - hurt.m_20186_()) * 2.0 * (d2 + 0.35), -(this.m_20189_() - hurt.m_20189_()) * 1.4 * (d2 + 0.3)));
                }
            }
        }

        return damaged;
    }

    /**
     * Ids 67 and 68 come from m_8119_ and drive BossMusicPlayer; every other id goes to super.
     */
    public void m_7822_(byte id) {
        if (id == 67) {
            BossMusicPlayer.playBossMusic(this);
        } else if (id == 68) {
            BossMusicPlayer.stopBossMusic(this);
        } else {
            super.m_7822_(id);
        }
    }

    /**
     * Returns null for a stack whose m_41619_ is true, and where m_5776_ is true. The entity is
     * written to a tag, given a new Health value and read back from it. It goes into captureDrops
     * when that list exists and is spawned directly otherwise.
     */
    @Nullable
    public ItemEntity m_5552_(ItemStack itemStack, float f) {
        if (itemStack.m_41619_()) {
            return null;
        }
        if (this.m_9236_().m_5776_()) {
            return null;
        }
        ItemEntity itemEntity = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_() + f, this.m_20189_(), itemStack);
        itemEntity.m_32060_();
        // Give dropped items very high health so they survive the fight
        CompoundTag tag = new CompoundTag();
        itemEntity.m_7380_(tag);
        tag.m_128376_("Health", (short) 10000);
        itemEntity.m_7378_(tag);
        itemEntity.m_32064_();
        if (this.captureDrops() != null) {
            this.captureDrops().add(itemEntity);
        }
        else {
            this.m_9236_().m_7967_(itemEntity);
        }
        return itemEntity;
    }

    /**
     * With GenerateOpeningAnimationAll on, m_31506_ runs for every spawn type before the inherited
     * spawn setup.
     */
    @Nullable
    public SpawnGroupData m_6518_(@NotNull ServerLevelAccessor serverLevelAccessor, @NotNull DifficultyInstance difficultyInstance, @NotNull MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        if (OtherMainConfig.GenerateOpeningAnimationAll) {
            this.m_31506_();
        }
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

    /**
     * Staged death driven by f_20919_. At 5 there is a burst and a push of attackable players
     * within 6 blocks, using factor 0.6 where the on-hit push uses 1.4 and 2.0, plus 0.2 upward.
     * At 35 there is a sound, particles, and damage to attackable living entities within 8 blocks
     * that pass m_142582_. At 40 or later, if m_213877_ is false, it sends event 60 and removes
     * the entity as KILLED.
     */
    public void m_6153_() {
        ++this.f_20919_;
        if (this.f_20919_ == 5) {
            for (int i = 0; i < 5; i++) {
                this.sendWarWitherParticles(ParticleTypes.f_123746_, true, 6.0F, 0.4F);
            }

            List<Player> list = this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82377_(6.0D, 6.0D, 6.0D));
            for (Player hurt : list) {
                if (AttackFind.FindCanNotAttack(this, hurt)) {
                    continue;
                }
                double d = 0.0;
                if (hurt.m_21051_(Attributes.f_22278_) != null) {
                    d = Math.min(hurt.m_21133_(Attributes.f_22278_), 1.0);
                }
                double d2 = Math.max(0.0, 1.0 - d) + 0.3F;

                if (!EntityAndItemFind.isNoSpecialKnockback(hurt.m_6095_())) {
                    hurt.m_20256_(hurt.m_20184_().m_82520_(-(this.m_20185_() - hurt.m_20185_()) * 0.6 * (d2 + 0.3), -(this.m_20186_() - hurt.m_20186_()) * 0.6 * (d2 + 0.35) + 0.2f, -(this.m_20189_() - hurt.m_20189_()) * 0.6 * (d2 + 0.3)));
                }
            }
        }
        if (this.f_20919_ == 35) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11913_, this.m_5720_(), 10.0F, 0.5F);
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                for (int i = 0; i < 12; ++i) {
                    RandomSource random = RandomSource.m_216327_();
                    double speedX = random.m_188583_() * 0.02;
                    double speedY = random.m_188583_() * 0.02;
                    double speedZ = random.m_188583_() * 0.02;
                    // Each of the 12 passes sends one particle of its own plus two 40-particle
                    // bursts, 972 particles in all.
                    float x = (float)this.m_20165_((2.0 * random.m_188500_() - 1.0) * (6.0 + random.m_188500_() * 2.0));
                    float y = (float)this.m_20227_((2.0 * random.m_188500_() - 1.0) * (6.0 + random.m_188500_() * 2.0));
                    float z = (float)this.m_20246_((2.0 * random.m_188500_() - 1.0) * (6.0 + random.m_188500_() * 2.0));
                    serverLevel.m_8767_(ParticleTypes.f_123746_, x, y, z, 0, speedX, speedY, speedZ, 0.0);
                    this.sendWarWitherParticles(ParticleTypes.f_123746_, true, 8.0f, 0.4F);
                    this.sendWarWitherParticles(ParticleTypes.f_123746_, true, 16.0f, 0.7F);
                }
            }

            List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(8.0D, 8.0D, 8.0D));
            for (LivingEntity hurt : list) {
                if (AttackFind.FindCanNotAttack(this, hurt)) {
                    continue;
                }
                if (!this.m_142582_(hurt)) {
                    continue;
                }
                DamageSource damageSource = AttackFind.findDamageType(this, DamageTypes.f_268565_, this);
                // Damage is m_21233_/3 divided by the distance, with distances below 1 counted as
                // 1. With 600 maximum health, an entity 4 blocks away takes 50 and one 0.5 blocks
                // away takes 200.
                hurt.m_6469_(damageSource, this.m_21233_() / 3.0F / Math.max(1.0F, this.m_20270_(hurt)));
            }
        }

        if (this.f_20919_ >= 40 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte) 60);
            this.m_142687_(RemovalReason.KILLED);
        }
    }

    /**
     * Range m_6825_ draws from to set the remaining anger time.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    /**
     * NeutralMob anger state held in plain fields, so it is not part of the synced data.
     */
    private int remainingPersistentAngerTime;
    @Nullable
    private UUID persistentAngerTarget;

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    /**
     * Draws a fresh value from PERSISTENT_ANGER_TIME with the entity's f_19796_ random source and
     * stores it through m_7870_.
     */
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }
}
