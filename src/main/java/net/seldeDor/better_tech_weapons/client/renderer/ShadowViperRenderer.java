/*
 * Draws ShadowViperEntity through GeckoLib with a ShadowViperModel. It sets f_114477_ to 1.5, the
 * largest value among these renderers, and turns off the death tilt.
 */
package net.seldeDor.better_tech_weapons.client.renderer;

import net.seldeDor.better_tech_weapons.entity.ShadowViperEntity;
import net.seldeDor.better_tech_weapons.entity.model.ShadowViperModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShadowViperRenderer extends GeoEntityRenderer<ShadowViperEntity> {

	public ShadowViperRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new ShadowViperModel());
		this.f_114477_ = 1.5f;
	}

	@Override
	public RenderType getRenderType(ShadowViperEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Builds the render type from m_5478_ of the entity; the texture argument passed in is
		// ignored.
		return RenderType.m_110473_(this.m_5478_(animatable));
	}

	@Override
	protected float getDeathMaxRotation(ShadowViperEntity entityLivingBaseIn) {
		// GeckoLib tilts a dying entity by up to this amount, so returning 0 keeps the viper level
		// through its whole death.
		return 0f;
	}

}
