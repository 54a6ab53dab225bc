// Stand-in for Minecraft 1.20.1's LivingEntity: attributes, health, hurt (with Forge's LivingHurtEvent), death ticks.
package net.minecraft.world.entity;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    public float f_20883_, f_20884_, f_20885_, f_20886_;
    public int f_20916_;
    public int f_20919_;
    public boolean f_20911_;
    public InteractionHand f_20912_;
    protected boolean f_20890_;
    @Nullable private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.m_21153_(this.m_21233_());
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
    }

    protected void m_8097_() { this.f_19804_.m_135372_(DATA_HEALTH_ID, 1.0F); }

    @Nullable public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }

    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = m_21051_(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
        return instance.m_22135_();
    }

    public float m_21223_() { return this.f_19804_.m_135370_(DATA_HEALTH_ID); }
    public void m_21153_(float health) { this.f_19804_.m_135381_(DATA_HEALTH_ID, Math.max(0.0F, Math.min(health, m_21233_()))); }
    public final float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_5634_(float amount) { if (m_21223_() > 0.0F) m_21153_(m_21223_() + amount); }
    public boolean m_21224_() { return m_21223_() <= 0.0F; }
    public boolean m_6084_() { return !m_213877_() && m_21223_() > 0.0F; }
    public MobType m_6336_() { return MobType.f_21640_; }
    public boolean m_5789_() { return true; }
    /**
     * Always true; vanilla checks for blocks between the eyes.
     */
    public boolean m_142582_(Entity entity) { return true; }
    protected float m_6121_() { return 1.0F; }

    public void m_6075_() {
        super.m_6075_();
        if (f_20916_ > 0) --f_20916_;
        if (f_19802_ > 0) --f_19802_;
        if (m_21224_()) m_6153_();
        f_20884_ = f_20883_;
        f_20886_ = f_20885_;
    }

    public void m_8119_() {
        super.m_8119_();
        this.m_8107_();
    }

    /**
     * Moves by the stored velocity and damps it by 0.91 with no gravity; vanilla travel also pulls
     * the entity down.
     */
    public void m_8107_() {
        if (!m_9236_().f_46443_ && !m_21224_()) this.m_6140_();
        m_6478_(m_20184_());
        m_20256_(m_20184_().m_82490_(0.91D));
    }

    protected void m_6140_() { }

    /**
     * Ignores armor and refuses any hit while f_19802_ is above 10; vanilla still lets a bigger
     * hit through in that window, dealing only the excess, and reduces damage by armor.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || m_9236_().f_46443_ || m_21224_()) return false;
        if (f_19802_ > 10) return false;
        f_19802_ = 20;
        f_20916_ = 10;
        if (source.m_7639_() instanceof LivingEntity attacker) m_6703_(attacker);
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        m_21153_(m_21223_() - event.getAmount());
        if (m_21224_()) m_6667_(source);
        return true;
    }

    /**
     * Passes looting 0 and hitByPlayer true whatever the killer; vanilla derives both from the
     * attacker.
     */
    public void m_6667_(DamageSource source) {
        if (f_20890_) return;
        f_20890_ = true;
        if (!m_9236_().f_46443_) m_7472_(source, 0, true);
        m_9236_().m_7605_(this, (byte) 3);
    }

    protected void m_7472_(DamageSource source, int looting, boolean hitByPlayer) { }

    protected void m_6153_() {
        ++f_20919_;
        if (f_20919_ >= 20 && !m_9236_().f_46443_ && !m_213877_()) {
            m_9236_().m_7605_(this, (byte) 60);
            m_142687_(RemovalReason.KILLED);
        }
    }

    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0D - m_21133_(Attributes.f_22278_);
        if (strength > 0.0D) {
            f_19812_ = true;
            var push = new net.minecraft.world.phys.Vec3(x, 0.0D, z).m_82541_().m_82490_(strength);
            var old = m_20184_();
            m_20334_(old.f_82479_ / 2.0D - push.f_82479_, m_20096_() ? Math.min(0.4D, old.f_82480_ / 2.0D + strength) : old.f_82480_, old.f_82481_ / 2.0D - push.f_82481_);
        }
    }

    @Nullable public LivingEntity m_21188_() { return lastHurtByMob; }
    public int m_21213_() { return lastHurtByMobTimestamp; }
    public void m_6703_(@Nullable LivingEntity attacker) { lastHurtByMob = attacker; lastHurtByMobTimestamp = f_19797_; }

    public final boolean m_7292_(MobEffectInstance effect) { return m_147207_(effect, null); }

    /**
     * Replaces any instance already present, and effects never count down; vanilla merges with the
     * existing instance and ticks durations.
     */
    public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
        if (!m_7301_(effect)) return false;
        activeEffects.put(effect.m_19544_(), effect);
        return true;
    }

    public boolean m_7301_(MobEffectInstance effect) { return true; }
    @Nullable public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }

    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    public void m_6674_(InteractionHand hand) {
        f_20911_ = true;
        f_20912_ = hand;
    }

    public void m_5618_(float rot) { f_20883_ = rot; }
    public void m_5616_(float rot) { f_20885_ = rot; }
    public float m_6080_() { return f_20885_; }

    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", m_21223_());
        tag.m_128405_("DeathTime", f_20919_);
    }

    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
        f_20919_ = tag.m_128451_("DeathTime");
    }
}
