/*
 * Tells GeckoLib which fixed animation and geometry files a CustomCrosshairEntity uses, with the
 * texture chosen by the entity.
 */
package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.CustomCrosshairEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CustomCrosshairModel extends GeoModel<CustomCrosshairEntity> {
	@Override
	public ResourceLocation getAnimationResource(CustomCrosshairEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/customcrosshair.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(CustomCrosshairEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/customcrosshair.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(CustomCrosshairEntity entity) {
		// The texture name is read from the entity on each call, so "abc" gives
		// textures/entities/abc.png.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

}
