/*
 * Supplies an extra render pass for a DummyEntity that draws its model again with one fixed
 * texture on top of the base render. GeckoLib calls render for this layer after the base model has
 * been drawn. The render type for that pass is picked on every call from the client's shader-mode
 * setting, so changing the setting affects the next frame.
 */
package net.seldeDor.better_tech_weapons.entity.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.seldeDor.better_tech_weapons.configuration.ClientConfig;
import net.seldeDor.better_tech_weapons.entity.DummyEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class DummyLayer extends GeoRenderLayer<DummyEntity> {
    /**
     * A single texture shared by every DummyEntity. Unlike the model's texture, it does not depend
     * on the entity.
     */
    private static final ResourceLocation LAYER =
            new ResourceLocation("better_tech_weapons", "textures/entities/texture_dummy_light.png");
    public DummyLayer(GeoRenderer<DummyEntity> entityRenderer) {
        super(entityRenderer);
    }

    @Override
    public void render(PoseStack poseStack, DummyEntity animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        // Stays local because the choice depends on a config value that can change between frames.
        RenderType glowRenderType;

        // Shader mode uses a different render type for the glow layer
        if (!(boolean) ClientConfig.SHADER_MODE.get()) {
            glowRenderType = RenderType.m_110488_(this.LAYER);
        } else {
            glowRenderType = RenderType.m_110460_(this.LAYER, false);
        }

        // The default baked model is used instead of the bakedModel argument. A new buffer is
        // fetched for the chosen render type, because the buffer argument belongs to the base
        // pass's type. Incoming light is kept, and all four colour multipliers are 1.0, so the
        // texture is drawn untinted.
        this.getRenderer().reRender(this.getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, glowRenderType, bufferSource.m_6299_(glowRenderType), partialTick, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
