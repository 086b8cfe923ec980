/*
 * Draws NightVisionGlassesDisplayEntity with GeckoLib. The constructor gives GeoEntityRenderer a
 * new NightVisionGlassesDisplayModel, which it uses for the whole render pass, then sets f_114477_
 * to 0f, replacing the base value.
 */
package net.seldeDor.better_tech_weapons.client.renderer;

import net.seldeDor.better_tech_weapons.entity.NightVisionGlassesDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.model.NightVisionGlassesDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class NightVisionGlassesDisplayRenderer extends GeoEntityRenderer<NightVisionGlassesDisplayEntity> {

	public NightVisionGlassesDisplayRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new NightVisionGlassesDisplayModel());
		this.f_114477_ = 0f;
	}

	@Override
	public RenderType getRenderType(NightVisionGlassesDisplayEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture, bufferSource and partialTick arguments go unused; the render type is built
		// by m_110473_ from this.m_5478_(animatable).
		return RenderType.m_110473_(this.m_5478_(animatable));
	}

}
