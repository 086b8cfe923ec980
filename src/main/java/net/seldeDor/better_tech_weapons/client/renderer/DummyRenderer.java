/*
 * Draws DummyEntity through GeckoLib with a DummyModel plus one extra DummyLayer. Unlike the other
 * GeckoLib renderers here, it gives f_114477_ 0.5f rather than 0f and turns off the death
 * rotation.
 */
package net.seldeDor.better_tech_weapons.client.renderer;

import net.seldeDor.better_tech_weapons.entity.DummyEntity;
import net.seldeDor.better_tech_weapons.entity.layer.DummyLayer;
import net.seldeDor.better_tech_weapons.entity.model.DummyModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DummyRenderer extends GeoEntityRenderer<DummyEntity> {

	public DummyRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new DummyModel());
		this.f_114477_ = 0.5f;
		this.addRenderLayer(new DummyLayer(this));
	}

	@Override
	public RenderType getRenderType(DummyEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture argument is unused; m_5478_ supplies it instead.
		return RenderType.m_110473_(this.m_5478_(animatable));
	}

	@Override
	protected float getDeathMaxRotation(DummyEntity entityLivingBaseIn) {
		// GeckoLib scales its death-time rotation by this value, so 0f keeps a dying DummyEntity
		// upright instead of tipping it over.
		return 0f;
	}

}
