/*
 * Tells GeckoLib which fixed animation and geometry files a TechDoorEntity uses, with the texture
 * chosen by the entity.
 */
package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.TechDoorEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TechDoorModel extends GeoModel<TechDoorEntity> {
	@Override
	public ResourceLocation getAnimationResource(TechDoorEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/techdoor.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(TechDoorEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/techdoor.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(TechDoorEntity entity) {
		// The entity's texture name "abc" resolves to textures/entities/abc.png.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

}
