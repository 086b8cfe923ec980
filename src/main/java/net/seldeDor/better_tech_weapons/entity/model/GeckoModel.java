/*
 * Gives GeckoLib the asset files for a GeckoEntity, with the texture chosen by the entity. After
 * each animation pass it aims the TrueHead bone along the entity's head pitch and yaw.
 */
package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.GeckoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class GeckoModel extends GeoModel<GeckoEntity> {
	@Override
	public ResourceLocation getAnimationResource(GeckoEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/gecko.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(GeckoEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/gecko.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(GeckoEntity entity) {
		// A texture name "abc" from the entity becomes textures/entities/abc.png.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}
	@Override
	public void setCustomAnimations(GeckoEntity animatable, long instanceId, AnimationState animationState) {
		CoreGeoBone Head = this.getAnimationProcessor().getBone("TrueHead");
		// Without a TrueHead bone in the geometry the head keeps its animated pose.
		if (Head != null) {
			EntityModelData entityData = (EntityModelData)animationState.getData(DataTickets.ENTITY_MODEL_DATA);
			// Degrees are multiplied by π/180, so a -45° pitch becomes about -0.7854 radians. Both
			// rotations override the animation for this bone.
			Head.setRotX(entityData.headPitch() * 0.017453292F);
			Head.setRotY(entityData.netHeadYaw() * 0.017453292F);
		}
	}
}
