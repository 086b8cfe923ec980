package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.T2HeadEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Model for the T2 head entity, using the t2head geometry and animation files.
 */
public class T2HeadModel extends GeoModel<T2HeadEntity> {
	@Override
	public ResourceLocation getAnimationResource(T2HeadEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/t2head.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(T2HeadEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/t2head.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(T2HeadEntity entity) {
		// The texture is resolved per entity. A name of "t2head" gives
		// textures/entities/t2head.png.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

}
