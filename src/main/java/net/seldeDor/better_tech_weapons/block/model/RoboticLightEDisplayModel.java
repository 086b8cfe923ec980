/*
 * Supplies the RoboticLightEDisplayItem type with the robotic light geometry, animation and
 * texture, the same files that RoboticLightEBlockModel names.
 */
package net.seldeDor.better_tech_weapons.block.model;

import net.seldeDor.better_tech_weapons.block.display.RoboticLightEDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RoboticLightEDisplayModel extends GeoModel<RoboticLightEDisplayItem> {
    /**
     * These fixed strings ignore the passed display item. Keep them in step with the block model
     * so both forms animate from the same file.
     */
    @Override
    public ResourceLocation getAnimationResource(RoboticLightEDisplayItem animatable) {
        return new ResourceLocation("better_tech_weapons", "animations/roboticlightgecko.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(RoboticLightEDisplayItem animatable) {
        return new ResourceLocation("better_tech_weapons", "geo/roboticlightgecko.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RoboticLightEDisplayItem entity) {
        return new ResourceLocation("better_tech_weapons", "textures/block/texture_complete_robotic_light.png");
    }
}
