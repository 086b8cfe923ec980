/*
 * Resolves the same tech bench geometry, animation and texture for the TechBenchDisplayItem type
 * as TechBenchBlockModel does for the block entity.
 */
package net.seldeDor.better_tech_weapons.block.model;

import net.seldeDor.better_tech_weapons.block.display.TechBenchDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TechBenchDisplayModel extends GeoModel<TechBenchDisplayItem> {
    /**
     * All three methods return constants, so any renamed asset has to be changed here and in the
     * block model alike.
     */
    @Override
    public ResourceLocation getAnimationResource(TechBenchDisplayItem animatable) {
        return new ResourceLocation("better_tech_weapons", "animations/techbench.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(TechBenchDisplayItem animatable) {
        return new ResourceLocation("better_tech_weapons", "geo/techbench.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TechBenchDisplayItem entity) {
        return new ResourceLocation("better_tech_weapons", "textures/block/texture_tech_bench.png");
    }
}
