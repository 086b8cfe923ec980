/*
 * Draws the tech door entity through GeckoLib with TechDoorModel. f_114477_ is set to 0 here,
 * where the mob renderers set 0.6. m_5523_ uses the same force-render pattern as the mob
 * renderers, but with a longer cooldown of 30. A request consumed through ForcedRenderHolder, or a
 * cooldown still above zero, draws the door without the parent's frustum test. preRender keeps the
 * model at full scale 1, and getDeathMaxRotation returns 0.
 */
package net.seldeDor.better_tech_weapons.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.seldeDor.better_tech_weapons.entity.TechDoorEntity;
import net.seldeDor.better_tech_weapons.entity.model.TechDoorModel;
import net.seldeDor.better_tech_weapons.network.ForcedRenderHolder;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TechDoorRenderer extends GeoEntityRenderer<TechDoorEntity> {

	public TechDoorRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new TechDoorModel());
		this.f_114477_ = 0f;
	}

	@Override
	public boolean m_5523_(TechDoorEntity animatable, Frustum camera, double camX, double camY, double camZ) {
		// The request is checked first, so each new one resets the cooldown to 30 regardless of
		// what remains of the old one.
		if (((ForcedRenderHolder) animatable).consumeForceRender()) {
			animatable.setRenderCooldown(30);
			return true;
		}
		if (animatable.getRenderCooldown() > 0) {
			return true;
		}
		return super.m_5523_(animatable, camera, camX, camY, camZ);
	}

	@Override
	public RenderType getRenderType(TechDoorEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// m_5478_ picks the texture for this entity, and the texture argument goes unused.
		return RenderType.m_110473_(this.m_5478_(animatable));
	}

	@Override
	public void preRender(PoseStack poseStack, TechDoorEntity entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender,
			float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Unlike the soldier renderers, the scale stays at 1, so the model is drawn at its
		// authored size. It is written before super.preRender so the parent uses it for this
		// frame.
		this.scaleHeight = 1f;
		this.scaleWidth = 1f;
		super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);

	}

	@Override
	protected float getDeathMaxRotation(TechDoorEntity entityLivingBaseIn) {
		return 0f;
	}

}
