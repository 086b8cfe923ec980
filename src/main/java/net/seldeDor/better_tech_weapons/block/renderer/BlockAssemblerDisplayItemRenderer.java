package net.seldeDor.better_tech_weapons.block.renderer;

import net.seldeDor.better_tech_weapons.block.display.BlockAssemblerDisplayItem;
import net.seldeDor.better_tech_weapons.block.model.BlockAssemblerDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Renderer do item de exibição do Block Assembler.
 * 
 * Renderiza o item com a textura e modelo do display do Block Assembler.
 * 
 */
public class BlockAssemblerDisplayItemRenderer extends GeoItemRenderer<BlockAssemblerDisplayItem>{
    /**
     * Each renderer builds its own BlockAssemblerDisplayModel, which GeoItemRenderer draws for
     * this display item.
     */
    public BlockAssemblerDisplayItemRenderer(){
        super(new BlockAssemblerDisplayModel());
    }
    
    /**
     * Resolve o tipo de render do objeto animável a partir da sua textura.
     */
    @Override
    public RenderType getRenderType(BlockAssemblerDisplayItem animatable, ResourceLocation texture,
        MultiBufferSource bufferSource, float partialTick){
        // The texture argument is not used. The texture is resolved again from the animatable, so
        // the render type follows getTextureLocation.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
