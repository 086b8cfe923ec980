/*
 * Draws GeckoEnergyShieldEntity with GeckoLib using a GeckoEnergyShieldModel. The base class
 * renders it, and this class sets f_114477_ to 0f, picks the render type and turns off the death
 * rotation.
 */
package net.seldeDor.better_tech_weapons.client.renderer;

import net.seldeDor.better_tech_weapons.entity.GeckoEnergyShieldEntity;
import net.seldeDor.better_tech_weapons.entity.model.GeckoEnergyShieldModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GeckoEnergyShieldRenderer extends GeoEntityRenderer<GeckoEnergyShieldEntity> {

	public GeckoEnergyShieldRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new GeckoEnergyShieldModel());
		this.f_114477_ = 0f;
	}

	@Override
	public RenderType getRenderType(GeckoEnergyShieldEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(this.m_5478_(animatable));
	}

	@Override
	protected float getDeathMaxRotation(GeckoEnergyShieldEntity entityLivingBaseIn) {
		// GeckoLib scales its death-time rotation by this value, so 0f keeps the shield model
		// unrotated while it dies, as in DummyRenderer.
		return 0f;
	}

}
