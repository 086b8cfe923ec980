/*
 * Tells GeckoLib which fixed animation and geometry files a CrossHairDisplayEntity uses, with the
 * texture chosen by the entity.
 */
package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.CrossHairDisplayEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CrossHairDisplayModel extends GeoModel<CrossHairDisplayEntity> {
	@Override
	public ResourceLocation getAnimationResource(CrossHairDisplayEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/shoot.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(CrossHairDisplayEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/shoot.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(CrossHairDisplayEntity entity) {
		// A texture name "abc" from the entity resolves to textures/entities/abc.png.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

}
