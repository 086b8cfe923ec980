/*
 * Gives GeckoLib the asset files for an AntiAircraftTurretEntity, with the texture chosen by the
 * entity. After each animation pass it turns the TurretHead bone to match the entity's head pitch
 * and yaw.
 */
package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.AntiAircraftTurretEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class AntiAircraftTurretModel extends GeoModel<AntiAircraftTurretEntity> {
	@Override
	public ResourceLocation getAnimationResource(AntiAircraftTurretEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/antiaircraftturretpart1.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(AntiAircraftTurretEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/antiaircraftturretpart1.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(AntiAircraftTurretEntity entity) {
		// A texture name "abc" from the entity becomes textures/entities/abc.png.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

	@Override
	public void setCustomAnimations(AntiAircraftTurretEntity animatable, long instanceId, AnimationState animationState) {
		// The lookup is done on every frame. If the geometry has no bone with this name, the
		// result is null and the head keeps its animated pose.
		CoreGeoBone head = this.getAnimationProcessor().getBone("TurretHead");
		if (head != null) {
			EntityModelData entityData = (EntityModelData) animationState.getData(DataTickets.ENTITY_MODEL_DATA);
			// Pitch and yaw come in degrees, and 0.017453292 is π/180, so a 90° pitch becomes
			// about 1.5708 radians. Setting the rotation overrides whatever the animation gave
			// this bone.
			head.setRotX(entityData.headPitch() * 0.017453292F);
			head.setRotY(entityData.netHeadYaw() * 0.017453292F);
		}

	}
}
