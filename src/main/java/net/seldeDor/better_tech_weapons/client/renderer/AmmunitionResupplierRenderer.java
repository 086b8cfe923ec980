/*
 * Draws the ammunition resupplier entity through GeckoLib with its model, a 0.6 shadow radius,
 * 0.95 scale and a render type from RenderType.m_110473_ on the entity's texture. The visibility
 * check treats the entity as a ForcedRenderHolder. A pending force-render request is consumed,
 * sets a render cooldown of 12 on the entity and forces drawing. While that cooldown stays above
 * zero, the entity is drawn even when the normal frustum check would skip it.
 */
package net.seldeDor.better_tech_weapons.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.seldeDor.better_tech_weapons.entity.AmmunitionResupplierEntity;
import net.seldeDor.better_tech_weapons.entity.model.AmmunitionResupplierModel;
import net.seldeDor.better_tech_weapons.network.ForcedRenderHolder;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AmmunitionResupplierRenderer extends GeoEntityRenderer<AmmunitionResupplierEntity> {
    /**
     * The request is taken through consumeForceRender before anything else, so one request yields
     * one forced pass plus the cooldown window stored on the entity through setRenderCooldown.
     */
    @Override
    public boolean m_5523_(AmmunitionResupplierEntity animatable, Frustum camera, double camX, double camY, double camZ) {
        ForcedRenderHolder holder = animatable;
        if (holder.consumeForceRender()) {
            animatable.setRenderCooldown(12);
            return true;
        }
        // Short-circuits: a positive cooldown skips the superclass frustum test entirely.
        return animatable.getRenderCooldown() > 0 || super.m_5523_(animatable, camera, camX, camY, camZ);
    }
    public AmmunitionResupplierRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new AmmunitionResupplierModel());

        // 阴影半径
        this.f_114477_ = 0.6f;
    }

    /**
     * A maximum of 0 keeps the death rotation at zero degrees.
     */
    @Override
    protected float getDeathMaxRotation(AmmunitionResupplierEntity entityLivingBaseIn) {
        return 0f;
    }
    /**
     * Ignores the texture argument and rebuilds the type from m_5478_ for the entity.
     */
    @Override
    public RenderType getRenderType(AmmunitionResupplierEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(this.m_5478_(animatable));
    }
    @Override
    public void preRender(PoseStack poseStack, AmmunitionResupplierEntity entity, BakedGeoModel model,
                          MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender,
                          float partialTick, int packedLight, int packedOverlay,
                          float red, float green, float blue, float alpha) {
        // 强制设置统一缩放
        this.scaleHeight = 0.95f;
        // Both scale fields are reassigned before every super.preRender call, so they hold 0.95
        // whenever the base renderer reads them.
        this.scaleWidth = 0.95f;
        super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender,
                partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
