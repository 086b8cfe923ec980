/*
 * Returns the upgrade bench geometry, animation and texture for the UpgradeBenchDisplayItem type,
 * the same three files that UpgradeBenchBlockModel names.
 */
package net.seldeDor.better_tech_weapons.block.model;

import net.seldeDor.better_tech_weapons.block.display.UpgradeBenchDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class UpgradeBenchDisplayModel extends GeoModel<UpgradeBenchDisplayItem> {
    /**
     * Each getter ignores the display item and returns a new location built from constant strings.
     * A renamed asset must be updated here and in the block model.
     */
    @Override
    public ResourceLocation getAnimationResource(UpgradeBenchDisplayItem animatable) {
        return new ResourceLocation("better_tech_weapons", "animations/upgradebench.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(UpgradeBenchDisplayItem animatable) {
        return new ResourceLocation("better_tech_weapons", "geo/upgradebench.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(UpgradeBenchDisplayItem entity) {
        return new ResourceLocation("better_tech_weapons", "textures/block/texture_upgrade_bench.png");
    }
}
