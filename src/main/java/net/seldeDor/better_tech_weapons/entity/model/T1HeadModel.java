package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.T1HeadEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Model for the T1 head entity, using the t1head geometry and animation files.
 */
public class T1HeadModel extends GeoModel<T1HeadEntity> {
	@Override
	public ResourceLocation getAnimationResource(T1HeadEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/t1head.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(T1HeadEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/t1head.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(T1HeadEntity entity) {
		// The texture is resolved per entity. A name of "t1head" gives
		// textures/entities/t1head.png.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

}
