/*
 * Points GeckoLib at the upgradebench geometry and animation files and the upgrade bench texture
 * for the UpgradeBenchTileEntity type. The same fixed locations serve every instance.
 */
package net.seldeDor.better_tech_weapons.block.model;

import net.seldeDor.better_tech_weapons.block.entity.UpgradeBenchTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class UpgradeBenchBlockModel extends GeoModel<UpgradeBenchTileEntity> {
    @Override
    public ResourceLocation getAnimationResource(UpgradeBenchTileEntity animatable) {
        return new ResourceLocation("better_tech_weapons", "animations/upgradebench.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(UpgradeBenchTileEntity animatable) {
        return new ResourceLocation("better_tech_weapons", "geo/upgradebench.geo.json");
    }

    /**
     * This path is relative to the better_tech_weapons assets root and must name an existing PNG,
     * or the bench has no texture to draw.
     */
    @Override
    public ResourceLocation getTextureResource(UpgradeBenchTileEntity animatable) {
        return new ResourceLocation("better_tech_weapons", "textures/block/texture_upgrade_bench.png");
    }
}
