/*
 * Tells GeckoLib which animation, geometry and texture files to use for an
 * AmmunitionResupplierEntity; only the texture depends on the entity.
 */
package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.AmmunitionResupplierEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AmmunitionResupplierModel extends GeoModel<AmmunitionResupplierEntity> {
	@Override
	public ResourceLocation getAnimationResource(AmmunitionResupplierEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/ammosoldier.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(AmmunitionResupplierEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/ammosoldier.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(AmmunitionResupplierEntity entity) {
		// The name is read from the entity on each call, so a name "abc" resolves to
		// textures/entities/abc.png.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

}
