/*
 * Answers GeckoLib's render lookups for Uganda knuckles. Geometry and animation are the same fixed
 * paths for every instance. The texture path is built per call from the entity's reported name, so
 * one rig can show several skins.
 */
package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.UgandaKnucklesEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Model for Uganda knuckles, using the ugandaknuckles geometry and animation files.
 */
public class UgandaKnucklesModel extends GeoModel<UgandaKnucklesEntity> {
	@Override
	public ResourceLocation getAnimationResource(UgandaKnucklesEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/ugandaknuckles.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(UgandaKnucklesEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/ugandaknuckles.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(UgandaKnucklesEntity entity) {
		// A name "ugandaknuckles" resolves to
		// better_tech_weapons:textures/entities/ugandaknuckles.png. A null name yields "null.png",
		// and disallowed path characters make the ResourceLocation constructor throw.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

}
