package net.seldeDor.better_tech_weapons.block.renderer;

import net.seldeDor.better_tech_weapons.block.entity.BlockAssemblerTileEntity;
import net.seldeDor.better_tech_weapons.block.model.BlockAssemblerBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * Renderer de tile para o bloco Block Assembler.
 * 
 * Sua função é carregar e renderizar o modelo animado do Block Assembler.
 * 
 */
public class BlockAssemblerTileRenderer extends GeoBlockRenderer<BlockAssemblerTileEntity>{
    /**
     * The BlockAssemblerBlockModel built here supplies the animated geometry drawn for each Block
     * Assembler tile entity.
     */
    public BlockAssemblerTileRenderer(){
        super(new BlockAssemblerBlockModel());
    }
    
    /**
     * Resolve o tipo de render do objeto animável a partir da sua textura.
     */
    @Override
    public RenderType getRenderType(BlockAssemblerTileEntity animatable, ResourceLocation texture,
        MultiBufferSource bufferSource, float partialTick){
        // The passed texture is ignored. The render type is built from getTextureLocation for this
        // tile entity instead.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
