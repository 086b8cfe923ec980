/*
 * Tells GeckoLib which fixed animation and geometry files a DisplayOvrlayEntity uses, with the
 * texture chosen by the entity.
 */
package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.DisplayOvrlayEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DisplayOvrlayModel extends GeoModel<DisplayOvrlayEntity> {
	@Override
	public ResourceLocation getAnimationResource(DisplayOvrlayEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/displayoverlay.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(DisplayOvrlayEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/displayoverlay.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(DisplayOvrlayEntity entity) {
		// The texture name is read from the entity, so "abc" gives textures/entities/abc.png.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

}
