/*
 * Lets the mod read and steer WitherBoss internals. Each getter passes straight through to a
 * shadowed WitherBoss method or field, exposing them via GetWitherEntity. The aiStep hook runs
 * only for entities whose m_6095_ is WAR_WITHER. For those, it clears the boss event flag when it
 * is set. Under the listed conditions it then runs only the parent Monster step and cancels the
 * rest.
 */
package com.braviren.warwither.mixin;

import com.braviren.warwither.client.config.OtherMainConfig;
import com.braviren.warwither.entity.GetWitherEntity;
import com.braviren.warwither.entity.WarWitherAboutEntity;
import com.braviren.warwither.init.WarWitherEntityType;

import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PowerableMob;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WitherBoss.class)
public abstract class WitherBossMixin extends Monster implements PowerableMob, RangedAttackMob, GetWitherEntity {

    /**
     * The three head-position getters pass the index unchanged to the shadowed methods, so the
     * accepted range is whatever those methods accept.
     */
    @Override
    public double getHeadXWarWither(int headIndex) {
        return this.m_31514_(headIndex);
    }

    @Override
    public double getHeadYWarWither(int headIndex) {
        return this.m_31516_(headIndex);
    }

    @Override
    public double getHeadZWarWither(int headIndex) {
        return this.m_31518_(headIndex);
    }

    /**
     * The four rotation getters return the shadowed arrays themselves rather than copies, so a
     * caller that writes into one changes the boss's own values.
     */
    @Override
    public float[] getXRotHeadsWarWither() {
        return f_31423_;
    }

    @Override
    public float[] getYRotHeadsWarWither() {
        return f_31424_;
    }

    @Override
    public float[] getXRotOHeadsWarWither() {
        return f_31425_;
    }

    @Override
    public float[] getYRotOHeadsWarWither() {
        return f_31426_;
    }


    @Final
    @Shadow
    private ServerBossEvent f_31430_;

    @Shadow
    public abstract int m_31502_();

    @Shadow
    @Final
    private float[] f_31423_;
    @Shadow
    @Final
    private float[] f_31426_;

    @Shadow
    @Final
    private float[] f_31424_;

    @Shadow
    @Final
    private float[] f_31425_;

    @Shadow
    protected abstract double m_31514_(int p_31515_);

    @Shadow
    protected abstract double m_31516_(int p_31517_);

    @Shadow
    protected abstract double m_31518_(int p_31519_);



    protected WitherBossMixin(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Injected at HEAD with cancellable set, so a cancel skips the entire WitherBoss aiStep body;
     * entities of any other type run it unchanged.
     */
    @Inject(method = "aiStep", at = @At("HEAD"), cancellable = true)
    private void aiStep(CallbackInfo ci) {
        if (this.m_6095_() == WarWitherEntityType.WAR_WITHER.get()) {
            if (this.f_31430_.m_8323_()) {
                this.f_31430_.m_8321_(false);
            }

            // Skip the vanilla wither logic and run only the base monster tick
            if (this instanceof WarWitherAboutEntity warWitherAboutEntity
                    && (warWitherAboutEntity.specialAction()
                    && this.m_31502_() <= 0)
                    || OtherMainConfig.ReplicateVanillaWitherBehaviorWithoutInheritance) {
                // super resolves to Monster's m_8107_, so the ordinary mob step still runs while
                // the WitherBoss override is bypassed.
                super.m_8107_();
                ci.cancel();
            }
        }
    }
}
