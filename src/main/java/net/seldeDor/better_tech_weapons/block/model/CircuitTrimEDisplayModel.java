/*
 * Returns the same geometry, animation and texture as CircuitTrimEBlockModel, this time for the
 * CircuitTrimEDisplayItem type.
 */
package net.seldeDor.better_tech_weapons.block.model;

import net.seldeDor.better_tech_weapons.block.display.CircuitTrimEDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CircuitTrimEDisplayModel extends GeoModel<CircuitTrimEDisplayItem> {
    /**
     * Because the animatable is ignored in all three methods, these locations are fixed. Changing
     * one file name means updating the matching block model too.
     */
    @Override
    public ResourceLocation getAnimationResource(CircuitTrimEDisplayItem animatable) {
        return new ResourceLocation("better_tech_weapons", "animations/block.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(CircuitTrimEDisplayItem animatable) {
        return new ResourceLocation("better_tech_weapons", "geo/block.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CircuitTrimEDisplayItem entity) {
        return new ResourceLocation("better_tech_weapons", "textures/block/texture_complete_trim.png");
    }
}
