/*
 * render is called by the GeckoLib renderer this layer is attached to. It picks a render type for
 * one fixed light texture based on the client SHADER_MODE setting, then redraws the robotic
 * illager's default baked model with that render type.
 */
package net.seldeDor.better_tech_weapons.entity.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.seldeDor.better_tech_weapons.configuration.ClientConfig;
import net.seldeDor.better_tech_weapons.entity.RoboticIllagerEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Render layer that draws the robotic illager a second time with one fixed glow texture.
 */
public class RoboticIllagerLayer extends GeoRenderLayer<RoboticIllagerEntity> {
	/**
	 * The same texture is used for every robotic illager; no entity state changes which glow is
	 * drawn.
	 */
	private static final ResourceLocation LAYER = new ResourceLocation("better_tech_weapons", "textures/entities/texture_robotic_illager_light.png");

	public RoboticIllagerLayer(GeoRenderer<RoboticIllagerEntity> entityRenderer) {
		super(entityRenderer);
	}

	@Override
	public void render(PoseStack poseStack, RoboticIllagerEntity animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
		RenderType glowRenderType;
		// Shader mode uses a different render type for the glow layer
		if (!(boolean) ClientConfig.SHADER_MODE.get()) {
			glowRenderType = RenderType.m_110488_(LAYER);
		} else {
			glowRenderType = RenderType.m_110460_(LAYER, false);
		}
		// Redraws getDefaultBakedModel rather than the bakedModel argument, into a buffer fetched
		// for the chosen render type. It keeps the incoming packed light, uses a fixed overlay in
		// place of packedOverlay, and draws in white at full opacity.
		this.getRenderer().reRender(this.getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, glowRenderType, bufferSource.m_6299_(glowRenderType), partialTick, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
	}
}
