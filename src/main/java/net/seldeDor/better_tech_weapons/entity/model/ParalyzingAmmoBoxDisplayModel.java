/*
 * Answers GeckoLib's resource lookups for the paralyzing ammo box display entity. Geometry and
 * animation point at the same constant files for every instance. The texture path is derived from
 * the entity's reported name every time it is asked for.
 */
package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.ParalyzingAmmoBoxDisplayEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Uses the shared genericentitydisplay geometry and animation; only the texture differs.
 */
public class ParalyzingAmmoBoxDisplayModel extends GeoModel<ParalyzingAmmoBoxDisplayEntity> {
	@Override
	public ResourceLocation getAnimationResource(ParalyzingAmmoBoxDisplayEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/genericentitydisplay.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(ParalyzingAmmoBoxDisplayEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/genericentitydisplay.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(ParalyzingAmmoBoxDisplayEntity entity) {
		// With "paralyzing_ammo_box" as the name, the result is
		// better_tech_weapons:textures/entities/paralyzing_ammo_box.png. A null name gives
		// "null.png", and a character not allowed in resource paths makes the ResourceLocation
		// constructor throw.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

}
