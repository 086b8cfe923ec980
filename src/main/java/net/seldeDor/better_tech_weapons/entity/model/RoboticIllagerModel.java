/*
 * Answers GeckoLib's three render lookups for the robotic illager. Geometry and animation are
 * fixed for every instance. The texture path is built on each call from the name the entity
 * returns, so instances share one rig but may differ in skin.
 */
package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.RoboticIllagerEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Model for the robotic illager, using the roboticillager geometry and animation files.
 */
public class RoboticIllagerModel extends GeoModel<RoboticIllagerEntity> {
	@Override
	public ResourceLocation getAnimationResource(RoboticIllagerEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/roboticillager.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(RoboticIllagerEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/roboticillager.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(RoboticIllagerEntity entity) {
		// A name of "roboticillager" resolves to
		// better_tech_weapons:textures/entities/roboticillager.png. A null name gives "null.png",
		// and disallowed path characters make the constructor throw.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

}
