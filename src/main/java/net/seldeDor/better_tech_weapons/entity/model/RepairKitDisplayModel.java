/*
 * Points GeckoLib at the render files for the repair kit display entity. Geometry and animation
 * are constant shared paths. The texture location is built per call from the entity's texture
 * name.
 */
package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.RepairKitDisplayEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Uses the shared genericentitydisplay geometry and animation; only the texture differs.
 */
public class RepairKitDisplayModel extends GeoModel<RepairKitDisplayEntity> {
	@Override
	public ResourceLocation getAnimationResource(RepairKitDisplayEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/genericentitydisplay.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(RepairKitDisplayEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/genericentitydisplay.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(RepairKitDisplayEntity entity) {
		// With "repair_kit" the result is better_tech_weapons:textures/entities/repair_kit.png. A
		// null name becomes "null.png", and any character illegal in a resource path makes the
		// ResourceLocation constructor throw.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

}
