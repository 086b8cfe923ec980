/*
 * Draws ESAHelmetDisplayEntity through GeckoLib with an ESAHelmetDisplayModel. Rendering is
 * inherited from GeoEntityRenderer, so only the f_114477_ value and the render type are set here.
 */
package net.seldeDor.better_tech_weapons.client.renderer;

import net.seldeDor.better_tech_weapons.entity.ESAHelmetDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.model.ESAHelmetDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ESAHelmetDisplayRenderer extends GeoEntityRenderer<ESAHelmetDisplayEntity> {

	public ESAHelmetDisplayRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new ESAHelmetDisplayModel());
		this.f_114477_ = 0f;
	}

	@Override
	public RenderType getRenderType(ESAHelmetDisplayEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// m_110473_ receives the texture from this.m_5478_(animatable); the texture passed in by
		// the caller is ignored.
		return RenderType.m_110473_(this.m_5478_(animatable));
	}

}
