package com.braviren.warwither.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.boss.wither.WitherBoss;

/**
 * The wither's body: three heads on a shoulder bar, a ribcage hanging from it and a tail below,
 * on a 64x64 texture. The side heads follow m_31446_/m_31480_, so a WarWitherEntity's own head
 * angles show here.
 */
public class Modelwar_wither<T extends WitherBoss> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("warwither", "war_wither"), "main");
    private static final float DEG_TO_RAD = (float) Math.PI / 180F;
    // Resting pitch of the ribcage; the tail hangs from its lower end, 10 pixels down it.
    private static final float RIBCAGE_PITCH = 0.20420352F;
    private final ModelPart root;
    private final ModelPart centerHead;
    private final ModelPart rightHead;
    private final ModelPart leftHead;
    private final ModelPart ribcage;
    private final ModelPart tail;
    private float partialTick;

    public Modelwar_wither(ModelPart root) {
        this.root = root;
        this.centerHead = root.m_171324_("center_head");
        this.rightHead = root.m_171324_("right_head");
        this.leftHead = root.m_171324_("left_head");
        this.ribcage = root.m_171324_("ribcage");
        this.tail = root.m_171324_("tail");
    }

    public static LayerDefinition createBodyLayer() {
        return createBodyLayer(CubeDeformation.f_171458_);
    }

    // Every box grows by the deformation, so the armor model can wrap the same shape.
    protected static LayerDefinition createBodyLayer(CubeDeformation deformation) {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        partdefinition.m_171599_("shoulders", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-10.0F, 3.9F, -0.5F, 20.0F, 3.0F, 3.0F, deformation), PartPose.f_171404_);
        partdefinition.m_171599_("ribcage", CubeListBuilder.m_171558_()
                .m_171514_(0, 22).m_171488_(0.0F, 0.0F, 0.0F, 3.0F, 10.0F, 3.0F, deformation)
                .m_171514_(24, 22).m_171488_(-4.0F, 1.5F, 0.5F, 11.0F, 2.0F, 2.0F, deformation)
                .m_171514_(24, 22).m_171488_(-4.0F, 4.0F, 0.5F, 11.0F, 2.0F, 2.0F, deformation)
                .m_171514_(24, 22).m_171488_(-4.0F, 6.5F, 0.5F, 11.0F, 2.0F, 2.0F, deformation), PartPose.m_171423_(-2.0F, 6.9F, -0.5F, RIBCAGE_PITCH, 0.0F, 0.0F));
        partdefinition.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(12, 22).m_171488_(0.0F, 0.0F, 0.0F, 3.0F, 6.0F, 3.0F, deformation), PartPose.m_171423_(-2.0F, 6.9F + Mth.m_14089_(RIBCAGE_PITCH) * 10.0F, -0.5F + Mth.m_14031_(RIBCAGE_PITCH) * 10.0F, 0.83252203F, 0.0F, 0.0F));
        partdefinition.m_171599_("center_head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, deformation), PartPose.f_171404_);
        CubeListBuilder sideHead = CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4.0F, -4.0F, -4.0F, 6.0F, 6.0F, 6.0F, deformation);
        partdefinition.m_171599_("right_head", sideHead, PartPose.m_171419_(-8.0F, 4.0F, 0.0F));
        partdefinition.m_171599_("left_head", sideHead, PartPose.m_171419_(10.0F, 4.0F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Only keeps the partial tick, so m_6973_ can turn the side heads against the same
     * interpolated body yaw the renderer turns the body by.
     */
    public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
        this.partialTick = partialTick;
    }

    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The ribcage breathes with a period of 2π/0.1 ≈ 63 ticks; the tail stays hung from its
        // lower end and swings twice as far.
        float breath = Mth.m_14089_(ageInTicks * 0.1F);
        this.ribcage.f_104203_ = (0.065F + 0.05F * breath) * (float) Math.PI;
        this.tail.m_104227_(-2.0F, 6.9F + Mth.m_14089_(this.ribcage.f_104203_) * 10.0F, -0.5F + Mth.m_14031_(this.ribcage.f_104203_) * 10.0F);
        this.tail.f_104203_ = (0.265F + 0.1F * breath) * (float) Math.PI;
        this.centerHead.f_104204_ = netHeadYaw * DEG_TO_RAD;
        this.centerHead.f_104203_ = headPitch * DEG_TO_RAD;
        float bodyYaw = entity.f_20884_ + this.partialTick * Mth.m_14177_(entity.f_20883_ - entity.f_20884_);
        poseSideHead(entity, this.rightHead, 0, bodyYaw);
        poseSideHead(entity, this.leftHead, 1, bodyYaw);
    }

    // Head yaw is absolute, so the body yaw is taken off; pitch is used as it is.
    private static void poseSideHead(WitherBoss entity, ModelPart head, int index, float bodyYaw) {
        head.f_104204_ = (entity.m_31446_(index) - bodyYaw) * DEG_TO_RAD;
        head.f_104203_ = entity.m_31480_(index) * DEG_TO_RAD;
    }

    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
