/*
 * Draws UgandaKnucklesEntity through GeckoLib with an UgandaKnucklesModel. It sets f_114477_ to
 * 0.4 and disables the tilt GeckoLib would give it while dying.
 */
package net.seldeDor.better_tech_weapons.client.renderer;

import net.seldeDor.better_tech_weapons.entity.UgandaKnucklesEntity;
import net.seldeDor.better_tech_weapons.entity.model.UgandaKnucklesModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class UgandaKnucklesRenderer extends GeoEntityRenderer<UgandaKnucklesEntity> {

	public UgandaKnucklesRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new UgandaKnucklesModel());
		this.f_114477_ = 0.4f;
	}

	@Override
	public RenderType getRenderType(UgandaKnucklesEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture parameter is ignored; the render type is RenderType.m_110473_ over m_5478_
		// of the entity.
		return RenderType.m_110473_(this.m_5478_(animatable));
	}

	@Override
	protected float getDeathMaxRotation(UgandaKnucklesEntity entityLivingBaseIn) {
		// A maximum of 0 means no death tilt, so the entity stays upright through its death
		// animation.
		return 0f;
	}

}
