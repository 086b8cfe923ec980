/*
 * Supplies GeckoLib with the render resources of the robotic raiker. The animation and geometry
 * paths never change between instances. The texture is looked up from the entity each call,
 * letting one rig carry different skins.
 */
package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.RoboticRaikerEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Model for the robotic raiker, using the roboticraiker geometry and animation files.
 */
public class RoboticRaikerModel extends GeoModel<RoboticRaikerEntity> {
	@Override
	public ResourceLocation getAnimationResource(RoboticRaikerEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/roboticraiker.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(RoboticRaikerEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/roboticraiker.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(RoboticRaikerEntity entity) {
		// For "roboticraiker" this builds better_tech_weapons:textures/entities/roboticraiker.png.
		// A null name becomes "null.png", and characters invalid in resource paths make the
		// ResourceLocation constructor throw.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

}
