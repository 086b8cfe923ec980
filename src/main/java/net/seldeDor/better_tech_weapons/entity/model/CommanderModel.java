/*
 * Tells GeckoLib which fixed animation and geometry files a CommanderEntity uses, with the texture
 * chosen by the entity.
 */
package net.seldeDor.better_tech_weapons.entity.model;

import net.seldeDor.better_tech_weapons.entity.CommanderEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CommanderModel extends GeoModel<CommanderEntity> {
	@Override
	public ResourceLocation getAnimationResource(CommanderEntity entity) {
		return new ResourceLocation("better_tech_weapons", "animations/commander.animation.json");
	}
	@Override
	public ResourceLocation getModelResource(CommanderEntity entity) {
		return new ResourceLocation("better_tech_weapons", "geo/commander.geo.json");
	}
	@Override
	public ResourceLocation getTextureResource(CommanderEntity entity) {
		// The entity's texture name "abc" resolves to textures/entities/abc.png.
		return new ResourceLocation("better_tech_weapons", "textures/entities/" + entity.getTexture() + ".png");
	}

}
