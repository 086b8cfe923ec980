/*
 * Draws the robotic raiker through GeckoLib, using RoboticRaikerModel and a RoboticRaikerLayer
 * that the constructor attaches. Visibility in m_5523_ follows a fixed order. A force-render
 * request taken from the entity as a ForcedRenderHolder sets its render cooldown to 12 and draws
 * it. A cooldown still above zero also draws it. Only after both checks does the parent's
 * frustum-based test decide. Each frame preRender scales the model to 0.95, and
 * getDeathMaxRotation returns 0 so no death tilt is applied.
 */
package net.seldeDor.better_tech_weapons.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.seldeDor.better_tech_weapons.entity.RoboticRaikerEntity;
import net.seldeDor.better_tech_weapons.entity.layer.RoboticRaikerLayer;
import net.seldeDor.better_tech_weapons.entity.model.RoboticRaikerModel;
import net.seldeDor.better_tech_weapons.network.ForcedRenderHolder;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class RoboticRaikerRenderer extends GeoEntityRenderer<RoboticRaikerEntity> {

	public RoboticRaikerRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new RoboticRaikerModel());
		this.f_114477_ = 0.6f;
		this.addRenderLayer(new RoboticRaikerLayer(this));
	}

	@Override
	public boolean m_5523_(RoboticRaikerEntity animatable, Frustum camera, double camX, double camY, double camZ) {
		// Checking the request first means a new one always resets the cooldown to 12, even if a
		// previous cooldown has not yet run out.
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
	public RenderType getRenderType(RoboticRaikerEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// m_5478_ supplies the texture for this entity, and the texture argument is ignored.
		return RenderType.m_110473_(this.m_5478_(animatable));
	}

	@Override
	public void preRender(PoseStack poseStack, RoboticRaikerEntity entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender,
			float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Set before super.preRender, because the parent reads these fields while it sets up the
		// model for the frame.
		this.scaleHeight = 0.95f;
		this.scaleWidth = 0.95f;
		super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);

	}

	@Override
	protected float getDeathMaxRotation(RoboticRaikerEntity entityLivingBaseIn) {
		return 0f;
	}

}
