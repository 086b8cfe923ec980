/*
 * Gives the TeleportPartDisplayItem type the same teleport geometry, animation and texture that
 * TeleportPartBlockModel uses.
 */
package net.seldeDor.better_tech_weapons.block.model;

import net.seldeDor.better_tech_weapons.block.display.TeleportPartDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TeleportPartDisplayModel extends GeoModel<TeleportPartDisplayItem> {
    /**
     * None of the three getters reads its argument. Keeping the strings equal to the block model's
     * makes the display and the placed block match.
     */
    @Override
    public ResourceLocation getAnimationResource(TeleportPartDisplayItem animatable) {
        return new ResourceLocation("better_tech_weapons", "animations/teleport.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(TeleportPartDisplayItem animatable) {
        return new ResourceLocation("better_tech_weapons", "geo/teleport.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TeleportPartDisplayItem entity) {
        return new ResourceLocation("better_tech_weapons", "textures/block/texture_teleport_light.png");
    }
}
