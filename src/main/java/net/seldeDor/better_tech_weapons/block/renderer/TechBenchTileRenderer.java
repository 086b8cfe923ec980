package net.seldeDor.better_tech_weapons.block.renderer;

import net.seldeDor.better_tech_weapons.block.entity.TechBenchTileEntity;
import net.seldeDor.better_tech_weapons.block.model.TechBenchBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * Renderer de tile para o bloco Tech Bench.
 * 
 * Sua função é carregar e renderizar o modelo animado do Tech Bench.
 * 
 */
public class TechBenchTileRenderer extends GeoBlockRenderer<TechBenchTileEntity>{
    /**
     * The TechBenchBlockModel built here supplies the animated geometry drawn for each Tech Bench
     * tile entity.
     */
    public TechBenchTileRenderer(){
        super(new TechBenchBlockModel());
    }
    
    /**
     * Resolve o tipo de render do objeto animável a partir da sua textura.
     */
    @Override
    public RenderType getRenderType(TechBenchTileEntity animatable, ResourceLocation texture,
        MultiBufferSource bufferSource, float partialTick){
        // The passed texture is ignored. The render type is built from getTextureLocation for this
        // tile entity.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
