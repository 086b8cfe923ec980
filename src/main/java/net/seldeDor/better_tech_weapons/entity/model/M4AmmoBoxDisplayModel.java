/*
 * Tells GeckoLib which files render the M4 ammo box display entity. Geometry and animation are
 * fixed paths, the same for all instances. The texture path is formed per call from the name the
 * entity supplies.
 */
package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.M4AmmoBoxDisplayEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Uses the shared genericentitydisplay geometry and animation; only the texture differs.
 */
public class M4AmmoBoxDisplayModel extends GeoModel<M4AmmoBoxDisplayEntity> {
	@Override
	public ResourceLocation getAnimationResource(M4AmmoBoxDisplayEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/genericentitydisplay.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(M4AmmoBoxDisplayEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/genericentitydisplay.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(M4AmmoBoxDisplayEntity entity) {
		// For "m4_ammo_box" this builds better_tech_weapons:textures/entities/m4_ammo_box.png. A
		// null name becomes "null.png", and disallowed path characters make the ResourceLocation
		// constructor throw.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

}
