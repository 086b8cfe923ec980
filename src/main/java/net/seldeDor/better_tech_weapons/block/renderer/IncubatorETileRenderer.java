package net.seldeDor.better_tech_weapons.block.renderer;

import net.seldeDor.better_tech_weapons.block.entity.IncubatorETileEntity;
import net.seldeDor.better_tech_weapons.block.model.IncubatorEBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * Renderer de tile para o bloco Incubator.
 * 
 * Sua função é carregar e renderizar o modelo animado do Incubator.
 * 
 */
public class IncubatorETileRenderer extends GeoBlockRenderer<IncubatorETileEntity>{
    /**
     * The IncubatorEBlockModel built here supplies the animated geometry drawn for each Incubator
     * tile entity.
     */
    public IncubatorETileRenderer(){
        super(new IncubatorEBlockModel());
    }
    
    /**
     * Resolve o tipo de render do objeto animável a partir da sua textura.
     */
    @Override
    public RenderType getRenderType(IncubatorETileEntity animatable, ResourceLocation texture,
        MultiBufferSource bufferSource, float partialTick){
        // The passed texture is ignored. The render type is built from getTextureLocation for this
        // tile entity instead.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
