/*
 * Maps the TeleportPartTileEntity type to the teleport geometry and animation files and the
 * texture_teleport_light texture. These are constant locations shared by every instance.
 */
package net.seldeDor.better_tech_weapons.block.model;

import net.seldeDor.better_tech_weapons.block.entity.TeleportPartTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TeleportPartBlockModel extends GeoModel<TeleportPartTileEntity> {
    @Override
    public ResourceLocation getAnimationResource(TeleportPartTileEntity animatable) {
        return new ResourceLocation("better_tech_weapons", "animations/teleport.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(TeleportPartTileEntity animatable) {
        return new ResourceLocation("better_tech_weapons", "geo/teleport.geo.json");
    }

    /**
     * The argument is unused, so no part of the teleport block can pick a different texture from
     * its state.
     */
    @Override
    public ResourceLocation getTextureResource(TeleportPartTileEntity animatable) {
        return new ResourceLocation("better_tech_weapons", "textures/block/texture_teleport_light.png");
    }
}
