/*
 * Draws PiercingBulletsBoxDisplayEntity with GeckoLib. GeoEntityRenderer renders it with the
 * PiercingBulletsBoxDisplayModel made in the constructor, and this class sets f_114477_ to 0f
 * after super and chooses the render type.
 */
package net.seldeDor.better_tech_weapons.client.renderer;

import net.seldeDor.better_tech_weapons.entity.PiercingBulletsBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.model.PiercingBulletsBoxDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PiercingBulletsBoxDisplayRenderer extends GeoEntityRenderer<PiercingBulletsBoxDisplayEntity> {

	public PiercingBulletsBoxDisplayRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new PiercingBulletsBoxDisplayModel());
		this.f_114477_ = 0f;
	}

	@Override
	public RenderType getRenderType(PiercingBulletsBoxDisplayEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Only animatable is used. The render type comes from m_110473_ over
		// this.m_5478_(animatable), not from the texture, bufferSource or partialTick parameters.
		return RenderType.m_110473_(this.m_5478_(animatable));
	}

}
