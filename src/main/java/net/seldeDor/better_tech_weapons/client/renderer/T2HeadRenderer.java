/*
 * Draws T2HeadEntity through GeckoLib with a T2HeadModel. It sets f_114477_ to 0.5 and switches
 * off the death tilt.
 */
package net.seldeDor.better_tech_weapons.client.renderer;

import net.seldeDor.better_tech_weapons.entity.T2HeadEntity;
import net.seldeDor.better_tech_weapons.entity.model.T2HeadModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class T2HeadRenderer extends GeoEntityRenderer<T2HeadEntity> {

	public T2HeadRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new T2HeadModel());
		this.f_114477_ = 0.5f;
	}

	@Override
	public RenderType getRenderType(T2HeadEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The render type comes from RenderType.m_110473_ over m_5478_ of the entity; the texture
		// parameter is not used.
		return RenderType.m_110473_(this.m_5478_(animatable));
	}

	@Override
	protected float getDeathMaxRotation(T2HeadEntity entityLivingBaseIn) {
		// A maximum of 0 means GeckoLib applies no tilt while the entity dies, so the head stays
		// upright.
		return 0f;
	}

}
