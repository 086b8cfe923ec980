/*
 * Supplies GeckoLib with the files for the BlockAssemblerDisplayItem type, and they are the same
 * three files the block model uses.
 */
package net.seldeDor.better_tech_weapons.block.model;

import net.seldeDor.better_tech_weapons.block.display.BlockAssemblerDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BlockAssemblerDisplayModel extends GeoModel<BlockAssemblerDisplayItem> {
    /**
     * Keeping these paths in step with BlockAssemblerBlockModel makes the display and the placed
     * block look and animate alike, so renaming an asset means editing both classes.
     */
    @Override
    public ResourceLocation getAnimationResource(BlockAssemblerDisplayItem animatable) {
        return new ResourceLocation("better_tech_weapons", "animations/blockassembler.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(BlockAssemblerDisplayItem animatable) {
        return new ResourceLocation("better_tech_weapons", "geo/blockassembler.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BlockAssemblerDisplayItem entity) {
        return new ResourceLocation("better_tech_weapons", "textures/block/texture_block_assembler.png");
    }
}
