package net.seldeDor.better_tech_weapons.block.renderer;

import net.seldeDor.better_tech_weapons.block.entity.RoboticConsoleETileEntity;
import net.seldeDor.better_tech_weapons.block.model.RoboticConsoleEBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * Renderer de tile para o bloco Robotic Console.
 * 
 * Sua função é carregar e renderizar o modelo animado do Robotic Console.
 * 
 */
public class RoboticConsoleETileRenderer extends GeoBlockRenderer<RoboticConsoleETileEntity>{
    /**
     * The RoboticConsoleEBlockModel built here supplies the animated geometry drawn for each Robotic Console
     * tile entity.
     */
    public RoboticConsoleETileRenderer(){
        super(new RoboticConsoleEBlockModel());
    }
    
    /**
     * Resolve o tipo de render do objeto animável a partir da sua textura.
     */
    @Override
    public RenderType getRenderType(RoboticConsoleETileEntity animatable, ResourceLocation texture,
        MultiBufferSource bufferSource, float partialTick){
        // The passed texture is ignored. The render type is built from getTextureLocation for this
        // tile entity instead.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
