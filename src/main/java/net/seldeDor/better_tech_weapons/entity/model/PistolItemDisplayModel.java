/*
 * Supplies GeckoLib with render resources for the pistol item display entity. Geometry and
 * animation are constant for all instances. The texture path is assembled per call from whatever
 * name the entity reports.
 */
package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.PistolItemDisplayEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Uses the shared genericentitydisplay geometry and animation; only the texture differs.
 */
public class PistolItemDisplayModel extends GeoModel<PistolItemDisplayEntity> {
	@Override
	public ResourceLocation getAnimationResource(PistolItemDisplayEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/genericentitydisplay.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(PistolItemDisplayEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/genericentitydisplay.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(PistolItemDisplayEntity entity) {
		// For a name "pistol" this returns better_tech_weapons:textures/entities/pistol.png. A
		// null name yields "null.png", and characters invalid in a resource path make the
		// ResourceLocation constructor throw.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

}
