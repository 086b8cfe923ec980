package net.seldeDor.better_tech_weapons.block.renderer;

import net.seldeDor.better_tech_weapons.block.display.RoboticConsoleEDisplayItem;
import net.seldeDor.better_tech_weapons.block.model.RoboticConsoleEDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Renderer do item de exibição do Console Robótico.
 * 
 * Renderiza o item com a textura e modelo do display do Console Robótico.
 * 
 */
public class RoboticConsoleEDisplayItemRenderer extends GeoItemRenderer<RoboticConsoleEDisplayItem>{
    /**
     * Each renderer builds its own RoboticConsoleEDisplayModel, which GeoItemRenderer draws for
     * this display item.
     */
    public RoboticConsoleEDisplayItemRenderer(){
        super(new RoboticConsoleEDisplayModel());
    }
    
    /**
     * Resolve o tipo de render do objeto animável a partir da sua textura.
     */
    @Override
    public RenderType getRenderType(RoboticConsoleEDisplayItem animatable, ResourceLocation texture,
        MultiBufferSource bufferSource, float partialTick){
        // The texture argument is not used. The texture is resolved again from the animatable, so
        // the render type follows getTextureLocation.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
