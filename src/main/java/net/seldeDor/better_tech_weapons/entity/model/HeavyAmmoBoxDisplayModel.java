/*
 * Resolves GeckoLib render resources for the heavy ammo box display entity. Animation and geometry
 * always return the same shared paths. The texture location is taken from the entity each time
 * rendering requests it.
 */
package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.HeavyAmmoBoxDisplayEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Uses the shared genericentitydisplay geometry and animation; only the texture differs.
 */
public class HeavyAmmoBoxDisplayModel extends GeoModel<HeavyAmmoBoxDisplayEntity> {
	@Override
	public ResourceLocation getAnimationResource(HeavyAmmoBoxDisplayEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/genericentitydisplay.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(HeavyAmmoBoxDisplayEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/genericentitydisplay.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(HeavyAmmoBoxDisplayEntity entity) {
		// A name "heavy_ammo_box" gives better_tech_weapons:textures/entities/heavy_ammo_box.png.
		// A null name yields "null.png", and any character not valid in a resource path makes the
		// ResourceLocation constructor throw.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

}
