package net.seldeDor.better_tech_weapons.block.renderer;

import net.seldeDor.better_tech_weapons.block.entity.CircuitTrimETileEntity;
import net.seldeDor.better_tech_weapons.block.model.CircuitTrimEBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * Renderer de tile para o bloco Circuit Trim.
 * 
 * Sua função é carregar e renderizar o modelo animado do Circuit Trim.
 * 
 */
public class CircuitTrimETileRenderer extends GeoBlockRenderer<CircuitTrimETileEntity>{
    /**
     * The CircuitTrimEBlockModel built here supplies the animated geometry drawn for each Circuit Trim
     * tile entity.
     */
    public CircuitTrimETileRenderer(){
        super(new CircuitTrimEBlockModel());
    }
    
    /**
     * Resolve o tipo de render do objeto animável a partir da sua textura.
     */
    @Override
    public RenderType getRenderType(CircuitTrimETileEntity animatable, ResourceLocation texture,
        MultiBufferSource bufferSource, float partialTick){
        // The passed texture is ignored. The render type is built from getTextureLocation for this
        // tile entity instead.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
