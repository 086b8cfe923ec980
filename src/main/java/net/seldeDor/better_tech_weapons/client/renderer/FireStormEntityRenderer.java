/*
 * Draws FireStormEntityEntity through GeckoLib's GeoEntityRenderer using a FireStormEntityModel.
 * The base class runs the render pass, while this class sets f_114477_ to 0f and picks the render
 * type.
 */
package net.seldeDor.better_tech_weapons.client.renderer;

import net.seldeDor.better_tech_weapons.entity.FireStormEntityEntity;
import net.seldeDor.better_tech_weapons.entity.model.FireStormEntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class FireStormEntityRenderer extends GeoEntityRenderer<FireStormEntityEntity> {

	public FireStormEntityRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new FireStormEntityModel());
		this.f_114477_ = 0f;
	}

	@Override
	public RenderType getRenderType(FireStormEntityEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture argument is unused; m_110473_ is given this.m_5478_(animatable) instead, so
		// an override of m_5478_ changes what is drawn.
		return RenderType.m_110473_(this.m_5478_(animatable));
	}

}
