/*
 * Directs GeckoLib to the techbench geometry and animation files and the tech bench texture for
 * the TechBenchTileEntity type. The locations never depend on the entity passed in.
 */
package net.seldeDor.better_tech_weapons.block.model;

import net.seldeDor.better_tech_weapons.block.entity.TechBenchTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TechBenchBlockModel extends GeoModel<TechBenchTileEntity> {
    @Override
    public ResourceLocation getAnimationResource(TechBenchTileEntity animatable) {
        return new ResourceLocation("better_tech_weapons", "animations/techbench.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(TechBenchTileEntity animatable) {
        return new ResourceLocation("better_tech_weapons", "geo/techbench.geo.json");
    }

    /**
     * The texture must fit the UV layout of geo/techbench.geo.json, which is named above.
     */
    @Override
    public ResourceLocation getTextureResource(TechBenchTileEntity animatable) {
        return new ResourceLocation("better_tech_weapons", "textures/block/texture_tech_bench.png");
    }
}
