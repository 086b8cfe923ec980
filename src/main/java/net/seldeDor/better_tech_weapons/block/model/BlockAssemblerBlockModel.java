/*
 * Tells GeckoLib which geometry, animation and texture files to use for the
 * BlockAssemblerTileEntity type. Each lookup ignores the entity passed in, so every placed
 * instance shares the same three files.
 */
package net.seldeDor.better_tech_weapons.block.model;

import net.seldeDor.better_tech_weapons.block.entity.BlockAssemblerTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BlockAssemblerBlockModel extends GeoModel<BlockAssemblerTileEntity> {
    /**
     * All paths use the better_tech_weapons namespace, matching the mod id, so they resolve under
     * that mod's assets folder.
     */
    @Override
    public ResourceLocation getAnimationResource(BlockAssemblerTileEntity animatable) {
        return new ResourceLocation("better_tech_weapons", "animations/blockassembler.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(BlockAssemblerTileEntity animatable) {
        return new ResourceLocation("better_tech_weapons", "geo/blockassembler.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BlockAssemblerTileEntity animatable) {
        return new ResourceLocation("better_tech_weapons", "textures/block/texture_block_assembler.png");
    }
}
