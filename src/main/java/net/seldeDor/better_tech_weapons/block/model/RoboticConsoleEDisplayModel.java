/*
 * Returns the same three robotic console resources as RoboticConsoleEBlockModel, for the
 * RoboticConsoleEDisplayItem type.
 */
package net.seldeDor.better_tech_weapons.block.model;

import net.seldeDor.better_tech_weapons.block.display.RoboticConsoleEDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RoboticConsoleEDisplayModel extends GeoModel<RoboticConsoleEDisplayItem> {
    /**
     * Each getter ignores its argument and builds a new ResourceLocation from constant strings.
     * Editing an asset name here without matching the block model would make the two forms load
     * different files.
     */
    @Override
    public ResourceLocation getAnimationResource(RoboticConsoleEDisplayItem animatable) {
        return new ResourceLocation("better_tech_weapons", "animations/roboticconsolegecko.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(RoboticConsoleEDisplayItem animatable) {
        return new ResourceLocation("better_tech_weapons", "geo/roboticconsolegecko.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RoboticConsoleEDisplayItem entity) {
        return new ResourceLocation("better_tech_weapons", "textures/block/texture_robotic_console_complete.png");
    }
}
