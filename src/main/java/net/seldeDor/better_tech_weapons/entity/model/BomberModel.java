/*
 * Gives GeckoLib the asset files for a BomberEntity. After each animation pass it turns the Head
 * bone to follow only the entity's yaw, so the head swivels sideways but never tilts.
 */
package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.BomberEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class BomberModel extends GeoModel<BomberEntity> {
	@Override
	public ResourceLocation getAnimationResource(BomberEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/enemybombership.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(BomberEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/enemybombership.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BomberEntity entity) {
		// The texture name comes from the entity, so "abc" becomes textures/entities/abc.png.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

	@Override
	public void setCustomAnimations(BomberEntity animatable, long instanceId, AnimationState animationState) {
		CoreGeoBone HeadBone = this.getAnimationProcessor().getBone("Head");
		// A missing Head bone leaves the model untouched.
		if (HeadBone != null) {
			EntityModelData extraData = (EntityModelData) animationState.getData(DataTickets.ENTITY_MODEL_DATA);
			// X rotation is pinned to 0 rather than following pitch. A yaw of 180° converts by
			// π/180 to about 3.1416 radians.
			HeadBone.setRotX(0.0F);
			HeadBone.setRotY(extraData.netHeadYaw() * 0.017453292F);
		}

	}
}
