/*
 * Points GeckoLib at the geometry, animation and texture for the CircuitTrimETileEntity type. The
 * geometry and animation files have generic names, block.geo.json and block.animation.json, while
 * the texture is specific to this block.
 */
package net.seldeDor.better_tech_weapons.block.model;

import net.seldeDor.better_tech_weapons.block.entity.CircuitTrimETileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CircuitTrimEBlockModel extends GeoModel<CircuitTrimETileEntity> {
    @Override
    public ResourceLocation getAnimationResource(CircuitTrimETileEntity animatable) {
        return new ResourceLocation("better_tech_weapons", "animations/block.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(CircuitTrimETileEntity animatable) {
        return new ResourceLocation("better_tech_weapons", "geo/block.geo.json");
    }

    /**
     * The argument is unused, so every instance gets this one texture and there is no per-state
     * variation.
     */
    @Override
    public ResourceLocation getTextureResource(CircuitTrimETileEntity animatable) {
        return new ResourceLocation("better_tech_weapons", "textures/block/texture_complete_trim.png");
    }
}
