/*
 * Maps the RoboticConsoleETileEntity type to its roboticconsolegecko geometry and animation files
 * and its console texture. All three are constant locations in the mod's namespace, whichever
 * instance is passed.
 */
package net.seldeDor.better_tech_weapons.block.model;

import net.seldeDor.better_tech_weapons.block.entity.RoboticConsoleETileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RoboticConsoleEBlockModel extends GeoModel<RoboticConsoleETileEntity> {
    @Override
    public ResourceLocation getAnimationResource(RoboticConsoleETileEntity animatable) {
        return new ResourceLocation("better_tech_weapons", "animations/roboticconsolegecko.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(RoboticConsoleETileEntity animatable) {
        return new ResourceLocation("better_tech_weapons", "geo/roboticconsolegecko.geo.json");
    }

    /**
     * The texture path is relative to the namespace's assets root and includes the textures/block
     * folder and the .png extension.
     */
    @Override
    public ResourceLocation getTextureResource(RoboticConsoleETileEntity animatable) {
        return new ResourceLocation("better_tech_weapons", "textures/block/texture_robotic_console_complete.png");
    }
}
