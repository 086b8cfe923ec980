package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.T3HeadEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Model for the T3 head entity, using the t3head geometry and animation files.
 */
public class T3HeadModel extends GeoModel<T3HeadEntity> {
	@Override
	public ResourceLocation getAnimationResource(T3HeadEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/t3head.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(T3HeadEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/t3head.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(T3HeadEntity entity) {
		// The texture is resolved per entity. A name of "t3head" gives
		// textures/entities/t3head.png.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

}
