/*
 * Draws DamageModuleDisplayEntity with GeckoLib by handing a new DamageModuleDisplayModel to
 * GeoEntityRenderer, which owns the render pass. This class only sets f_114477_ and picks the
 * render type.
 */
package net.seldeDor.better_tech_weapons.client.renderer;

import net.seldeDor.better_tech_weapons.entity.DamageModuleDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.model.DamageModuleDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DamageModuleDisplayRenderer extends GeoEntityRenderer<DamageModuleDisplayEntity> {

	public DamageModuleDisplayRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new DamageModuleDisplayModel());
		this.f_114477_ = 0f;
	}

	@Override
	public RenderType getRenderType(DamageModuleDisplayEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Only animatable is read. The texture parameter is ignored, and the render type is built
		// by m_110473_ from this.m_5478_(animatable) instead.
		return RenderType.m_110473_(this.m_5478_(animatable));
	}

}
