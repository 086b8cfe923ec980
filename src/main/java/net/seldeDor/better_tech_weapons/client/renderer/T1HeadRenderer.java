/*
 * Draws T1HeadEntity through GeckoLib with a T1HeadModel. It sets f_114477_ to 0.5, as the other
 * head renderers do, and disables the death tilt.
 */
package net.seldeDor.better_tech_weapons.client.renderer;

import net.seldeDor.better_tech_weapons.entity.T1HeadEntity;
import net.seldeDor.better_tech_weapons.entity.model.T1HeadModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class T1HeadRenderer extends GeoEntityRenderer<T1HeadEntity> {

	public T1HeadRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new T1HeadModel());
		this.f_114477_ = 0.5f;
	}

	@Override
	public RenderType getRenderType(T1HeadEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Ignores the texture argument and wraps m_5478_ of the entity in RenderType.m_110473_.
		return RenderType.m_110473_(this.m_5478_(animatable));
	}

	@Override
	protected float getDeathMaxRotation(T1HeadEntity entityLivingBaseIn) {
		// GeckoLib tilts dying entities by up to this value, so 0 keeps the head upright while it
		// dies.
		return 0f;
	}

}
