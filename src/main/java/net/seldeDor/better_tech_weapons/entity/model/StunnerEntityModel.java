/*
 * Points a StunnerEntityEntity at the shared genericentitydisplay animation and geometry. Its
 * texture is therefore the only thing that sets it apart from other entities using those files.
 */
package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.StunnerEntityEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class StunnerEntityModel extends GeoModel<StunnerEntityEntity> {
	@Override
	public ResourceLocation getAnimationResource(StunnerEntityEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/genericentitydisplay.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(StunnerEntityEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/genericentitydisplay.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(StunnerEntityEntity entity) {
		// The entity's texture name "abc" resolves to textures/entities/abc.png.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

}
