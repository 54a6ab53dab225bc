/*
 * Draws WitherBoss entities with the Modelwar_wither model and adds effects when the entity is a
 * WarWitherEntity. The constructor adds the glow layer and the armor swirl layer. While
 * getLightUseTick() is positive, the entity render method first draws a tapered beam toward the
 * lock position. It then picks one case: jittered extra copies of the body while m_31502_ is in
 * 1..110, while f_20919_ is positive, or during rush ticks 1..20, each case followed by one
 * undisplaced draw. The other overrides derive spin and tilt, the flashing texture and the scale
 * from the same tick counters.
 */
package com.braviren.warwither.client.renderer;

import com.braviren.warwither.client.layer.GlowOtherBodyLayer;
import com.braviren.warwither.client.layer.WarWitherArmorLayer;
import com.braviren.warwither.client.model.Modelwar_wither;
import com.braviren.warwither.entity.WarWitherEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

@OnlyIn(Dist.CLIENT)
public class WarWitherRenderer extends MobRenderer<WitherBoss, Modelwar_wither<WitherBoss>> {
    private static final ResourceLocation WITHER_INVULNERABLE_LOCATION = new ResourceLocation("warwither", "textures/entity/wither/wither_invulnerable.png");
    private static final ResourceLocation WITHER_LOCATION = new ResourceLocation("warwither", "textures/entity/wither/wither.png");
    private static final ResourceLocation WITHER_LEGENDARY_LOCATION = new ResourceLocation("warwither", "textures/entity/wither/wither_legendary.png");
    public WarWitherRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new Modelwar_wither<>(pContext.m_174023_(Modelwar_wither.LAYER_LOCATION)), 1.0F);
        // The glow layer gets a second Modelwar_wither instance baked from the same layer
        // location, which that layer poses itself.
        this.m_115326_(new GlowOtherBodyLayer<>(this, new Modelwar_wither<>(pContext.m_174023_(Modelwar_wither.LAYER_LOCATION))));
        this.m_115326_(new WarWitherArmorLayer(this, pContext.m_174027_()));
    }

    /**
     * Returns 15 for every entity and position, ignoring the light at the block.
     */
    protected int m_6086_(WitherBoss witherBoss, BlockPos pLightEntity) {
        return 15;
    }

    public void m_7392_(WitherBoss pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        if(pEntity instanceof WarWitherEntity warWitherEntity){
            // The beam is drawn before the body and does not depend on which body case is chosen
            // below.
            if(warWitherEntity.getLightUseTick()>0){
                pPoseStack.m_85836_();
                // Offset from the entity's position interpolated at pPartialTicks to the lock
                // point, taken as lock x and z plus 0.5 and lock y minus 1.0; for example, lock x
                // 10 with interpolated x 7.5 gives dx 3.0.
                float dx = (float)(warWitherEntity.getLightLockX()+0.5F - Mth.m_14139_(pPartialTicks, warWitherEntity.f_19854_, warWitherEntity.m_20185_()));
                float dy = (float)(warWitherEntity.getLightLockY()-1.0F - Mth.m_14139_(pPartialTicks, warWitherEntity.f_19855_, warWitherEntity.m_20186_()));
                float dz = (float)(warWitherEntity.getLightLockZ()+0.5F - Mth.m_14139_(pPartialTicks, warWitherEntity.f_19856_, warWitherEntity.m_20189_()));
                renderWitherLightLock(dx, dy, dz, pPartialTicks, warWitherEntity.f_19797_, pPoseStack, pBuffer, pPackedLight);
                pPoseStack.m_85849_();
            }
            // Cases are tried in order, so the m_31502_ range 1..110 wins over f_20919_, which
            // wins over the rush window; only one branch draws.
            if(warWitherEntity.m_31502_()>0&&warWitherEntity.m_31502_()<=110){
                int level = warWitherEntity.spellLevel;
                for(int i = 0 ;i < level;i++){
                    pPoseStack.m_85836_();
                    // Each copy is moved on each axis by level*0.5*((110-t)/110)*(r-0.5), with a
                    // fresh r from the entity's random source per axis. Copies therefore overlap
                    // at t=110 and spread as t falls; with level 2 and t 55, the multiplier on
                    // (r-0.5) is 0.5. A spellLevel of 0 or less draws no copies.
                    pPoseStack.m_252880_(level*0.5F*((110- warWitherEntity.m_31502_())/110.0F)*(pEntity.m_217043_().m_188501_()-0.5F),level*0.5F*((110- warWitherEntity.m_31502_())/110.0F)*(pEntity.m_217043_().m_188501_()-0.5F),level*0.5F*((110- warWitherEntity.m_31502_())/110.0F)*(pEntity.m_217043_().m_188501_()-0.5F));
                    super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
                    pPoseStack.m_85849_();
                }
                // One undisplaced draw follows the copies in every jitter branch, so the body also
                // appears at its true position.
                super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
            } else  if(warWitherEntity.f_20919_>0){
                // Copies number f_20919_/10 by integer division, so values below 10 give none; for
                // 20 there are 2 copies and the multiplier level*0.5*(20/40) is 0.5.
                int level = warWitherEntity.f_20919_/10;
                for(int i = 0 ;i < level;i++){
                    pPoseStack.m_85836_();
                    pPoseStack.m_252880_(level*0.5F*((float) warWitherEntity.f_20919_ /40)*(pEntity.m_217043_().m_188501_()-0.5F),level*0.5F*((float) warWitherEntity.f_20919_ /40)*(pEntity.m_217043_().m_188501_()-0.5F),level*0.5F*((float) warWitherEntity.f_20919_ /40)*(pEntity.m_217043_().m_188501_()-0.5F));
                    super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
                    pPoseStack.m_85849_();
                }
                super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
            }
            else  if(warWitherEntity.getRushUseTick()<=20&&warWitherEntity.getRushUseTick()>0){
                // Rush jitter uses a fixed 2 copies with multiplier 1.0 on (r-0.5).
                int level = 2;
                for(int i = 0 ;i < level;i++){
                    pPoseStack.m_85836_();
                    pPoseStack.m_252880_(level*0.5F*(pEntity.m_217043_().m_188501_()-0.5F),level*0.5F*(pEntity.m_217043_().m_188501_()-0.5F),level*0.5F*(pEntity.m_217043_().m_188501_()-0.5F));
                    super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
                    pPoseStack.m_85849_();
                }
                super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
            }
            else{
                super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
            }
        }
        else {
            super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
        }

    }
    /**
     * Render type created once and shared by every beam draw.
     */
    private static final RenderType BEAM = RenderType.m_110502_();
    // Draws a beam from the wither towards the locked target offset (dx, dy, dz)
    public static void renderWitherLightLock(float dx, float dy, float dz, float partialTicks, int tickCount, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // horizontal is the xz distance and length the full distance; an offset of (3, 0, 4) gives
        // 5 for both.
        float horizontal = Mth.m_14116_(dx * dx + dz * dz);
        float length = Mth.m_14116_(dx * dx + dy * dy+dz * dz);
        poseStack.m_85836_();
        // The beam starts 2 units up from the pose origin. The two rotations orient it from the
        // heading atan2(dz, dx) and the pitch atan2(horizontal, dy), each shifted by a quarter
        // turn.
        poseStack.m_252880_(0.0F, 2.0F, 0.0F);
        poseStack.m_252781_(Axis.f_252436_.m_252961_((float)(-Math.atan2(dz, dx)) - ((float)Math.PI / 2F)));
        poseStack.m_252781_(Axis.f_252529_.m_252961_((float)(-Math.atan2(horizontal, dy)) - ((float)Math.PI / 2F)));
        VertexConsumer vertexconsumer = buffer.m_6299_(BEAM);
        // Both V coordinates fall by 0.01 per tick, scrolling the texture along the beam, and they
        // differ by length/32, so a 64-unit beam repeats the texture twice.
        float vNear = 0.0F - (tickCount + partialTicks) * 0.01F;
        float vFar = length / 32.0F - (tickCount + partialTicks) * 0.01F;
        float prevX = 0.0F;
        float prevY = 0.75F;
        float prevU = 0.0F;
        PoseStack.Pose posestack$pose = poseStack.m_85850_();
        Matrix4f matrix4f = posestack$pose.m_252922_();
        Matrix3f matrix3f = posestack$pose.m_252943_();

        // Each pass emits one quad between the previous rim point and the current one, 8 in all,
        // starting from (0, 0.75). Near vertices at z 0 use 0.2 of the rim coordinates and black
        // colour; far vertices at z length use the full rim and white. This gives a tapered tube
        // shaded along its length.
        for(int j = 1; j <= 8; ++j) {
            float x = Mth.m_14031_(j * ((float)Math.PI * 2F) / 8.0F) * 0.75F;
            float y = Mth.m_14089_(j * ((float)Math.PI * 2F) / 8.0F) * 0.75F;
            float u = j / 8.0F;
            vertexconsumer.m_252986_(matrix4f, prevX * 0.2F, prevY * 0.2F, 0.0F).m_6122_(0, 0, 0, 255).m_7421_(prevU, vNear).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, -1.0F, 0.0F).m_5752_();
            vertexconsumer.m_252986_(matrix4f, prevX, prevY, length).m_6122_(255, 255, 255, 255).m_7421_(prevU, vFar).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, -1.0F, 0.0F).m_5752_();
            vertexconsumer.m_252986_(matrix4f, x, y, length).m_6122_(255, 255, 255, 255).m_7421_(u, vFar).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, -1.0F, 0.0F).m_5752_();
            vertexconsumer.m_252986_(matrix4f, x * 0.2F, y * 0.2F, 0.0F).m_6122_(0, 0, 0, 255).m_7421_(u, vNear).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, -1.0F, 0.0F).m_5752_();
            prevX = x;
            prevY = y;
            prevU = u;
        }

        poseStack.m_85849_();
    }
    protected float m_6441_(WitherBoss witherBoss) {
        return 0.0F;
    }

    protected void m_7523_(WitherBoss witherBoss, PoseStack pPoseStack, float pAgeInTicks, float pRotationYaw, float pPartialTicks) {
        // Spin while m_31502_ is positive: speed is t/220 of a full turn in degrees, so t 220
        // gives 360 and extraYaw 0.
        if (witherBoss.m_31502_() > 0) {
            float speed = witherBoss.m_31502_()/220.0F*360.0F;
            // extraYaw is speed times (220-t)/10. For example, t=110 gives speed 180 and extraYaw
            // 1980.
            float extraYaw =speed*((220.0F - witherBoss.m_31502_())/10.0F);
            // In the last 20 ticks, part of the excess over a whole turn is removed, scaled by
            // 20/t. At t 20 the whole remainder goes, so extraYaw of about 654.5 becomes 360. The
            // outer check keeps t above 0, so the division never sees zero.
            if(witherBoss.m_31502_()<=20){
                float remainder = extraYaw%360.0F;
                extraYaw -=remainder*(20.0F/witherBoss.m_31502_());
            }
            super.m_7523_(witherBoss, pPoseStack, pAgeInTicks, pRotationYaw + extraYaw, pPartialTicks);
        }
        else{
            float extraYaw = 0.0F ;
            if(witherBoss instanceof WarWitherEntity warWitherEntity){
                if(warWitherEntity.getWaltzUseTick()>0) {
                    // Waltz spin adds 22.5 degrees per waltz tick, one full turn every 16 ticks.
                    extraYaw = warWitherEntity.getWaltzUseTick()*360.0F / 80 * 5;
                }
            }
            super.m_7523_(witherBoss, pPoseStack, pAgeInTicks, pRotationYaw + extraYaw, pPartialTicks);
            if(witherBoss instanceof WarWitherEntity warWitherEntity){
                // Rush tilt is applied after the base rotations and passed as the angle to
                // m_252977_ about Axis.f_252529_. Ticks 20 to 16 go from 0 to -36, ticks 15 to 6
                // hold -45, and ticks 5 to 1 go from -45 to -9.
                if(warWitherEntity.getRushUseTick()<=20&&warWitherEntity.getRushUseTick()>0) {
                    float rushRotation = -45;
                    if (warWitherEntity.getRushUseTick() > 15) {
                        rushRotation = (warWitherEntity.getRushUseTick() - 15) * (9 )-45;
                    }
                    if (warWitherEntity.getRushUseTick() <= 5) {
                        rushRotation = -warWitherEntity.getRushUseTick() * 9;
                    }
                    pPoseStack.m_252781_(Axis.f_252529_.m_252977_(rushRotation));
                }
            }
        }
    }

    /**
     * The base texture is the legendary one for a legendary WarWitherEntity; the flash cases below
     * swap it for the invulnerable texture.
     */
    public ResourceLocation m_5478_(WitherBoss witherBoss) {
        ResourceLocation resourceLocation = WITHER_LOCATION;
        if(witherBoss instanceof WarWitherEntity warWither&&warWither.isLegendary()){
            resourceLocation = WITHER_LEGENDARY_LOCATION;
        }
        int invulnerableTicks = witherBoss.m_31502_();
        if (invulnerableTicks > 0) {
            // Above 80 ticks the invulnerable texture always shows. From 80 down it alternates
            // every 5 ticks: 7 gives 7/5=1, odd, so the base texture shows, while 12 gives 2 and
            // the invulnerable one.
            boolean showNormal = invulnerableTicks <= 80 && invulnerableTicks / 5 % 2 == 1;
            return showNormal ? resourceLocation : WITHER_INVULNERABLE_LOCATION;
        }
        else{
            if(witherBoss instanceof WarWitherEntity warWitherEntity){
                // k counts up as getBombUseTick() falls from 80, flashing every 5 ticks: 73 gives
                // k 7 and the base texture, 70 gives k 10 and the invulnerable one. Above 80, k is
                // negative, so k/5%2 is 0 or -1 and the invulnerable texture always shows. A bomb
                // tick of 0 always gives the base texture.
                int k = 100-20 - warWitherEntity.getBombUseTick();
                boolean showInvulnerable = warWitherEntity.getBombUseTick() != 0 && k / 5 % 2 != 1;
                return showInvulnerable ? WITHER_INVULNERABLE_LOCATION : resourceLocation;
            }
        }
        return resourceLocation;
    }

    protected void m_7546_(WitherBoss witherBoss, PoseStack pPoseStack, float pPartialTicks) {
        // Scale stays 2.0 unless the value from m_31502_ is positive, and is applied equally on
        // all three axes.
        float scale = 2.0F;
        int invulnerableTicks = witherBoss.m_31502_();
        if (invulnerableTicks > 0) {
            // Base scale 2 shrinks while t > 0. For example, t=220 gives about 1.55. Below t=20 the
            // scale rises slightly above 2.
            scale -= (invulnerableTicks-20-pPartialTicks)/220 * 0.5F;
        }

        pPoseStack.m_85841_(scale, scale, scale);
    }
}
