/*
 * Draws BomberEntity through GeckoLib with BomberModel. Unlike the display renderers, it sets
 * f_114477_ to 2.0 rather than 0.
 */
package net.seldeDor.better_tech_weapons.client.renderer;

import net.seldeDor.better_tech_weapons.entity.BomberEntity;
import net.seldeDor.better_tech_weapons.entity.model.BomberModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BomberRenderer extends GeoEntityRenderer<BomberEntity> {

	public BomberRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new BomberModel());
		this.f_114477_ = 2.0f;
	}

	/**
	 * The texture argument is ignored; the type comes from RenderType.m_110473_ over m_5478_ for
	 * this entity.
	 */
	@Override
	public RenderType getRenderType(BomberEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(this.m_5478_(animatable));
	}

	/**
	 * GeckoLib turns a dying entity by up to this many degrees, so returning 0 keeps the bomber
	 * unrotated while it dies.
	 */
	@Override
	protected float getDeathMaxRotation(BomberEntity entityLivingBaseIn) {
		return 0f;
	}

}
