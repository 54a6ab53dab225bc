// Stand-in for Minecraft 1.20.1's LivingEntityRenderer: rotations, scale, model pose and draw, then the layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_;
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { super(context); f_115290_ = model; f_114477_ = shadowRadius; }

    protected final boolean m_115326_(RenderLayer<T, M> layer) { return f_115291_.add(layer); }
    public M m_7200_() { return f_115290_; }

    private static float rotLerp(float partialTick, float from, float to) { return from + partialTick * Mth.m_14177_(to - from); }

    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        float bodyRot = rotLerp(partialTick, entity.f_20884_, entity.f_20883_);
        float netHeadYaw = rotLerp(partialTick, entity.f_20886_, entity.f_20885_) - bodyRot;
        float headPitch = Mth.m_14179_(partialTick, entity.f_19860_, entity.m_146909_());
        float age = entity.f_19797_ + partialTick;
        m_7523_(entity, poseStack, age, bodyRot, partialTick);
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        m_7546_(entity, poseStack, partialTick);
        poseStack.m_252880_(0.0F, -1.501F, 0.0F);
        // Limb swing and its amount are always 0 here, where Minecraft takes them from the
        // entity's walk animation.
        f_115290_.m_6839_(entity, 0, 0, partialTick);
        f_115290_.m_6973_(entity, 0, 0, age, netHeadYaw, headPitch);
        // An invisible entity the player can still see gets no translucent pass here; Minecraft
        // draws it translucent.
        RenderType type = !entity.m_20145_() ? f_115290_.m_103119_(m_5478_(entity)) : Minecraft.m_91087_().m_91314_(entity) ? RenderType.m_110491_(m_5478_(entity)) : null;
        // The white flash is fixed at 0, where Minecraft passes the renderer's white-overlay
        // progress.
        if (type != null) f_115290_.m_7695_(poseStack, buffer.m_6299_(type), packedLight, m_115338_(entity, 0), 1, 1, 1, 1);
        if (!entity.m_5833_()) for (RenderLayer<T, M> layer : f_115291_) layer.m_6494_(poseStack, buffer, packedLight, entity, 0, 0, partialTick, age, netHeadYaw, headPitch);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    public static int m_115338_(LivingEntity entity, float whiteOverlayProgress) {
        return (int) (whiteOverlayProgress * 15.0F) | (entity.f_20916_ > 0 || entity.f_20919_ > 0 ? 3 : 10) << 16;
    }

    protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float bodyYaw, float partialTick) {
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - bodyYaw));
        if (entity.f_20919_ > 0) poseStack.m_252781_(Axis.f_252403_.m_252977_(Math.min(Mth.m_14116_((entity.f_20919_ + partialTick - 1.0F) / 20.0F * 1.6F), 1.0F) * m_6441_(entity)));
    }

    protected float m_6441_(T entity) { return 90.0F; }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) { }
}
