/*
 * Tells GeckoLib which fixed animation and geometry files a DummyEntity uses. The base texture is
 * chosen by the entity.
 */
package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.DummyEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DummyModel extends GeoModel<DummyEntity> {
	@Override
	public ResourceLocation getAnimationResource(DummyEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/dummy.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(DummyEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/dummy.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(DummyEntity entity) {
		// The entity's texture name "abc" becomes textures/entities/abc.png.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}
}
