/*
 * Tells GeckoLib which fixed animation and geometry files a GeckoEnergyShieldEntity uses, with the
 * texture chosen by the entity.
 */
package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.GeckoEnergyShieldEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GeckoEnergyShieldModel extends GeoModel<GeckoEnergyShieldEntity> {
	@Override
	public ResourceLocation getAnimationResource(GeckoEnergyShieldEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/energyshieldforgecko.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(GeckoEnergyShieldEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/energyshieldforgecko.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(GeckoEnergyShieldEntity entity) {
		// The texture name is read from the entity on each call, so "abc" gives
		// textures/entities/abc.png.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

}
