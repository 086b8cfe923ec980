package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.T5HeadEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Model for the T5 head entity, using the t5head geometry and animation files.
 */
public class T5HeadModel extends GeoModel<T5HeadEntity> {
	@Override
	public ResourceLocation getAnimationResource(T5HeadEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/t5head.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(T5HeadEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/t5head.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(T5HeadEntity entity) {
		// The texture is resolved per entity. A name of "t5head" gives
		// textures/entities/t5head.png.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

}
