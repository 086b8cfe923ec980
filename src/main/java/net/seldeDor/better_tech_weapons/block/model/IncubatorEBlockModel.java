/*
 * Resolves the incubatorgecko geometry and animation files plus the texture_incubator_complete
 * texture for the IncubatorETileEntity type. These are fixed resource locations in the
 * better_tech_weapons namespace.
 */
package net.seldeDor.better_tech_weapons.block.model;

import net.seldeDor.better_tech_weapons.block.entity.IncubatorETileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class IncubatorEBlockModel extends GeoModel<IncubatorETileEntity> {
    @Override
    public ResourceLocation getAnimationResource(IncubatorETileEntity animatable) {
        return new ResourceLocation("better_tech_weapons", "animations/incubatorgecko.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(IncubatorETileEntity animatable) {
        return new ResourceLocation("better_tech_weapons", "geo/incubatorgecko.geo.json");
    }

    /**
     * No instance state is consulted, so all incubator block entities render with this one
     * texture.
     */
    @Override
    public ResourceLocation getTextureResource(IncubatorETileEntity animatable) {
        return new ResourceLocation("better_tech_weapons", "textures/block/texture_incubator_complete.png");
    }
}
