/*
 * Draws the anti-aircraft turret entity through GeckoLib with its model, a 1.4 shadow radius, unit
 * scale and a render type from RenderType.m_110473_ on the entity's texture. Visibility first
 * consumes any force-render request held by the entity as a ForcedRenderHolder. A request forces
 * drawing and sets a render cooldown of 30, the longest of the renderers here. While the cooldown
 * stays positive, the frustum check is bypassed.
 */
package net.seldeDor.better_tech_weapons.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.seldeDor.better_tech_weapons.entity.AntiAircraftTurretEntity;
import net.seldeDor.better_tech_weapons.entity.model.AntiAircraftTurretModel;
import net.seldeDor.better_tech_weapons.network.ForcedRenderHolder;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AntiAircraftTurretRenderer extends GeoEntityRenderer<AntiAircraftTurretEntity> {
    /**
     * A consumed request returns true at once and starts the cooldown; later frames fall back to
     * the cooldown value or the superclass test.
     */
    @Override
    public boolean m_5523_(AntiAircraftTurretEntity animatable, Frustum camera, double camX, double camY, double camZ) {
        ForcedRenderHolder holder = animatable;
        if (holder.consumeForceRender()) {
            animatable.setRenderCooldown(30);
            return true;
        }
        // Either a positive cooldown or the normal frustum test is enough to draw the turret.
        return animatable.getRenderCooldown() > 0 || super.m_5523_(animatable, camera, camX, camY, camZ);
    }
    public AntiAircraftTurretRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new AntiAircraftTurretModel());

        // 阴影半径
        this.f_114477_ = 1.4f;
    }

    /**
     * Returning 0 leaves the model unrotated during its death.
     */
    @Override
    protected float getDeathMaxRotation(AntiAircraftTurretEntity entityLivingBaseIn) {
        return 0f;
    }
    /**
     * The passed texture is ignored in favor of m_5478_ for this entity.
     */
    @Override
    public RenderType getRenderType(AntiAircraftTurretEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(this.m_5478_(animatable));
    }
    @Override
    public void preRender(PoseStack poseStack, AntiAircraftTurretEntity entity, BakedGeoModel model,
                          MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender,
                          float partialTick, int packedLight, int packedOverlay,
                          float red, float green, float blue, float alpha) {
        // 强制设置统一缩放
        this.scaleHeight = 1f;
        // A scale of 1 draws the model at its own size. It is set before super.preRender so that
        // each pass, including re-renders, uses it.
        this.scaleWidth = 1f;
        super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender,
                partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
