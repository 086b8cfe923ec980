// Stand-in for the host (GeckoLib), written for this project from the mod's callers.
package software.bernie.geckolib.renderer;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.object.Color;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/** The render pass: pre-render, bones (recursively), layers. Nothing is drawn. */
public interface GeoRenderer<T extends GeoAnimatable> {
	GeoModel<T> getGeoModel();

	T getAnimatable();

	List<GeoRenderLayer<T>> getRenderLayers();

	default ResourceLocation getTextureLocation(T animatable) {
		return getGeoModel().getTextureResource(animatable);
	}

	default RenderType getRenderType(T animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return getGeoModel().getRenderType(animatable, texture);
	}

	default Color getRenderColor(T animatable, float partialTick, int packedLight) {
		return Color.WHITE;
	}

	default long getInstanceId(T animatable) {
		return animatable.hashCode();
	}

	/** Hands extra data (the entity's head angles, the rendered stack) to the animation state. */
	default void addRenderData(T animatable, AnimationState<T> animationState) {
	}

	/** Runs each animation controller's predicate, so the controllers' state follows the animatable. */
	default void handleAnimations(T animatable, float partialTick) {
		AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(getInstanceId(animatable));
		boolean isMoving = false;
		if (animatable instanceof Entity entity) {
			Vec3 motion = entity.m_20184_();
			isMoving = motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_ > 1.0E-6;
		}
		// Limb swing and its amount are always 0 here, where GeckoLib's entity renderer passes the
		// entity's walk animation values.
		AnimationState<T> animationState = new AnimationState<>(animatable, 0, 0, partialTick, isMoving);
		addRenderData(animatable, animationState);
		for (AnimationController<T> controller : manager.getAnimationControllers().values())
			controller.handleAnimationState(animationState);
	}

	default void defaultRender(PoseStack poseStack, T animatable, MultiBufferSource bufferSource, RenderType renderType, VertexConsumer buffer, float yaw, float partialTick, int packedLight) {
		poseStack.m_85836_();
		Color renderColor = getRenderColor(animatable, partialTick, packedLight);
		float red = (renderColor.argbInt() >> 16 & 0xFF) / 255f;
		float green = (renderColor.argbInt() >> 8 & 0xFF) / 255f;
		float blue = (renderColor.argbInt() & 0xFF) / 255f;
		float alpha = (renderColor.argbInt() >> 24 & 0xFF) / 255f;
		BakedGeoModel model = getGeoModel().getBakedModel(getGeoModel().getModelResource(animatable));
		handleAnimations(animatable, partialTick);
		if (renderType == null)
			renderType = getRenderType(animatable, getTextureLocation(animatable), bufferSource, partialTick);
		if (buffer == null && renderType != null)
			buffer = bufferSource.m_6299_(renderType);
		preRender(poseStack, animatable, model, bufferSource, buffer, false, partialTick, packedLight, OverlayTexture.f_118083_, red, green, blue, alpha);
		if (renderType != null)
			actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, false, partialTick, packedLight, OverlayTexture.f_118083_, red, green, blue, alpha);
		for (GeoRenderLayer<T> layer : getRenderLayers())
			layer.render(poseStack, animatable, model, renderType, bufferSource, buffer, partialTick, packedLight, OverlayTexture.f_118083_);
		poseStack.m_85849_();
	}

	default void reRender(BakedGeoModel model, PoseStack poseStack, MultiBufferSource bufferSource, T animatable, RenderType renderType, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		poseStack.m_85836_();
		preRender(poseStack, animatable, model, bufferSource, buffer, true, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
		actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, true, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
		poseStack.m_85849_();
	}

	default void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
	}

	default void actuallyRender(PoseStack poseStack, T animatable, BakedGeoModel model, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		for (GeoBone bone : model.topLevelBones())
			renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
	}

	default void renderRecursively(PoseStack poseStack, T animatable, GeoBone bone, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		poseStack.m_85836_();
		// GeckoLib skips a hidden bone's cubes but still renders its children unless the bone
		// hides them; this stub skips every child of a hidden bone and applies no bone transforms.
		if (!bone.isHidden())
			for (GeoBone child : bone.getChildBones())
				renderRecursively(poseStack, animatable, child, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
		poseStack.m_85849_();
	}
}
