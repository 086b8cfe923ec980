/*
 * Tells GeckoLib which fixed animation and geometry files a T4HeadEntity uses, with the texture
 * chosen by the entity.
 */
package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.T4HeadEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class T4HeadModel extends GeoModel<T4HeadEntity> {
	@Override
	public ResourceLocation getAnimationResource(T4HeadEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/t4head.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(T4HeadEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/t4head.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(T4HeadEntity entity) {
		// A texture name "abc" from the entity becomes textures/entities/abc.png.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

}
