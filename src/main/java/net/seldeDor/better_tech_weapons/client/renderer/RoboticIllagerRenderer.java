/*
 * Draws the robotic illager with GeckoLib, using RoboticIllagerModel plus a RoboticIllagerLayer
 * attached in the constructor. m_5523_ decides whether the entity is drawn, and it is a three-step
 * chain. A force-render request, read through the ForcedRenderHolder interface, sets a render
 * cooldown of 12. While that cooldown stays above zero the entity is drawn without consulting the
 * parent test. Otherwise the parent's test, which receives the camera frustum, decides. preRender
 * shrinks the model to 0.95 on every frame, and getDeathMaxRotation returns 0 so the body is not
 * rotated as it dies.
 */
package net.seldeDor.better_tech_weapons.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.seldeDor.better_tech_weapons.entity.RoboticIllagerEntity;
import net.seldeDor.better_tech_weapons.entity.layer.RoboticIllagerLayer;
import net.seldeDor.better_tech_weapons.entity.model.RoboticIllagerModel;
import net.seldeDor.better_tech_weapons.network.ForcedRenderHolder;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class RoboticIllagerRenderer extends GeoEntityRenderer<RoboticIllagerEntity> {

	public RoboticIllagerRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new RoboticIllagerModel());
		this.f_114477_ = 0.6f;
		this.addRenderLayer(new RoboticIllagerLayer(this));
	}

	@Override
	public boolean m_5523_(RoboticIllagerEntity animatable, Frustum camera, double camX, double camY, double camZ) {
		// The force check runs before the cooldown check, so a fresh request restarts the count at
		// 12 even while an earlier one is still above zero.
		if (((ForcedRenderHolder) animatable).consumeForceRender()) {
			animatable.setRenderCooldown(12);
			return true;
		}
		if (animatable.getRenderCooldown() > 0) {
			return true;
		}
		return super.m_5523_(animatable, camera, camX, camY, camZ);
	}

	@Override
	public RenderType getRenderType(RoboticIllagerEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture comes from m_5478_ for this entity, so the texture parameter is not used.
		return RenderType.m_110473_(this.m_5478_(animatable));
	}

	@Override
	public void preRender(PoseStack poseStack, RoboticIllagerEntity entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender,
			float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Both scale fields are assigned before super.preRender so they are already in effect when
		// the parent prepares this frame's model.
		this.scaleHeight = 0.95f;
		this.scaleWidth = 0.95f;
		super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);

	}

	@Override
	protected float getDeathMaxRotation(RoboticIllagerEntity entityLivingBaseIn) {
		return 0f;
	}

}
