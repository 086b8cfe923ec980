/*
 * Tells GeckoLib to load the roboticlightgecko geometry and animation files and the
 * texture_complete_robotic_light texture for the RoboticLightETileEntity type. Every instance
 * shares these files because the argument is never read.
 */
package net.seldeDor.better_tech_weapons.block.model;

import net.seldeDor.better_tech_weapons.block.entity.RoboticLightETileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RoboticLightEBlockModel extends GeoModel<RoboticLightETileEntity> {
    @Override
    public ResourceLocation getAnimationResource(RoboticLightETileEntity animatable) {
        return new ResourceLocation("better_tech_weapons", "animations/roboticlightgecko.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(RoboticLightETileEntity animatable) {
        return new ResourceLocation("better_tech_weapons", "geo/roboticlightgecko.geo.json");
    }

    /**
     * A missing file at this path leaves GeckoLib without a texture for every robotic light.
     */
    @Override
    public ResourceLocation getTextureResource(RoboticLightETileEntity animatable) {
        return new ResourceLocation("better_tech_weapons", "textures/block/texture_complete_robotic_light.png");
    }
}
