package net.seldeDor.better_tech_weapons.block.renderer;

import net.seldeDor.better_tech_weapons.block.entity.RoboticLightETileEntity;
import net.seldeDor.better_tech_weapons.block.model.RoboticLightEBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * Renderer de tile para o bloco Robotic Light.
 * 
 * Sua função é carregar e renderizar o modelo animado do Robotic Light.
 * 
 */
public class RoboticLightETileRenderer extends GeoBlockRenderer<RoboticLightETileEntity>{
    /**
     * The RoboticLightEBlockModel built here supplies the animated geometry drawn for each Robotic Light
     * tile entity.
     */
    public RoboticLightETileRenderer(){
        super(new RoboticLightEBlockModel());
    }
    
    /**
     * Resolve o tipo de render do objeto animável a partir da sua textura.
     */
    @Override
    public RenderType getRenderType(RoboticLightETileEntity animatable, ResourceLocation texture,
        MultiBufferSource bufferSource, float partialTick){
        // The passed texture is ignored. The render type is built from getTextureLocation for this
        // tile entity instead.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
