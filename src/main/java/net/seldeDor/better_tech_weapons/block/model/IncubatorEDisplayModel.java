/*
 * Gives GeckoLib the incubator assets for the IncubatorEDisplayItem type, naming the same files as
 * IncubatorEBlockModel.
 */
package net.seldeDor.better_tech_weapons.block.model;

import net.seldeDor.better_tech_weapons.block.display.IncubatorEDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class IncubatorEDisplayModel extends GeoModel<IncubatorEDisplayItem> {
    /**
     * The paths are plain constants that ignore the argument. They must stay equal to those in the
     * block model, or the two forms will use different files.
     */
    @Override
    public ResourceLocation getAnimationResource(IncubatorEDisplayItem animatable) {
        return new ResourceLocation("better_tech_weapons", "animations/incubatorgecko.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(IncubatorEDisplayItem animatable) {
        return new ResourceLocation("better_tech_weapons", "geo/incubatorgecko.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(IncubatorEDisplayItem entity) {
        return new ResourceLocation("better_tech_weapons", "textures/block/texture_incubator_complete.png");
    }
}
