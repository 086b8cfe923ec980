/*
 * Resolves GeckoLib render resources for the Shadow Viper. Geometry and animation are constant
 * paths shared by every instance. The texture path is derived per call from the entity's texture
 * name, so skins can vary on one rig.
 */
package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.ShadowViperEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Model for the Shadow Viper, using the shadowviper geometry and animation files.
 */
public class ShadowViperModel extends GeoModel<ShadowViperEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShadowViperEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/shadowviper.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(ShadowViperEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/shadowviper.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(ShadowViperEntity entity) {
		// A name "shadowviper" gives better_tech_weapons:textures/entities/shadowviper.png. A null
		// name turns into "null.png", and illegal path characters make the ResourceLocation
		// constructor throw.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

}
