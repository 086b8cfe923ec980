/*
 * Draws M4AmmoBoxDisplayEntity through GeckoLib with an M4AmmoBoxDisplayModel. GeoEntityRenderer
 * does the rendering, and this class only zeroes f_114477_ and picks the render type.
 */
package net.seldeDor.better_tech_weapons.client.renderer;

import net.seldeDor.better_tech_weapons.entity.M4AmmoBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.model.M4AmmoBoxDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class M4AmmoBoxDisplayRenderer extends GeoEntityRenderer<M4AmmoBoxDisplayEntity> {

	public M4AmmoBoxDisplayRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new M4AmmoBoxDisplayModel());
		this.f_114477_ = 0f;
	}

	@Override
	public RenderType getRenderType(M4AmmoBoxDisplayEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Only animatable is read; m_110473_ takes the texture from this.m_5478_(animatable)
		// rather than from the texture parameter.
		return RenderType.m_110473_(this.m_5478_(animatable));
	}

}
