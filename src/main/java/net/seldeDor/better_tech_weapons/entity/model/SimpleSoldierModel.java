/*
 * Tells GeckoLib which fixed animation and geometry files a SimpleSoldierEntity uses, with the
 * texture chosen by the entity.
 */
package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.SimpleSoldierEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SimpleSoldierModel extends GeoModel<SimpleSoldierEntity> {
	@Override
	public ResourceLocation getAnimationResource(SimpleSoldierEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/simplesoldier.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(SimpleSoldierEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/simplesoldier.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(SimpleSoldierEntity entity) {
		// The texture name is read from the entity, so "abc" gives textures/entities/abc.png.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

}
