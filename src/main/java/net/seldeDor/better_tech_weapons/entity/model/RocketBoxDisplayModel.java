/*
 * Gives GeckoLib the files used to render the rocket box display entity. Geometry and animation
 * return constant shared paths for all instances. The texture location follows the entity's
 * current texture name, read on every call.
 */
package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.RocketBoxDisplayEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Uses the shared genericentitydisplay geometry and animation; only the texture differs.
 */
public class RocketBoxDisplayModel extends GeoModel<RocketBoxDisplayEntity> {
	@Override
	public ResourceLocation getAnimationResource(RocketBoxDisplayEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/genericentitydisplay.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(RocketBoxDisplayEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/genericentitydisplay.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(RocketBoxDisplayEntity entity) {
		// A name "rocket_box" maps to better_tech_weapons:textures/entities/rocket_box.png. A null
		// name yields "null.png", and characters not allowed in a resource path make the
		// ResourceLocation constructor throw.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

}
