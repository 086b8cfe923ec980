package net.seldeDor.better_tech_weapons.block.renderer;

import net.seldeDor.better_tech_weapons.block.display.RoboticLightEDisplayItem;
import net.seldeDor.better_tech_weapons.block.model.RoboticLightEDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Renderer do item de exibição da Luminária Robótica.
 * 
 * Renderiza o item com a textura e modelo do display da Luminária Robótica.
 * 
 */
public class RoboticLightEDisplayItemRenderer extends GeoItemRenderer<RoboticLightEDisplayItem>{
    /**
     * Each renderer builds its own RoboticLightEDisplayModel, which GeoItemRenderer draws for this
     * display item.
     */
    public RoboticLightEDisplayItemRenderer(){
        super(new RoboticLightEDisplayModel());
    }
    
    /**
     * Resolve o tipo de render do objeto animável a partir da sua textura.
     */
    @Override
    public RenderType getRenderType(RoboticLightEDisplayItem animatable, ResourceLocation texture,
        MultiBufferSource bufferSource, float partialTick){
        // The texture argument is not used. The texture is resolved again from the animatable, so
        // the render type follows getTextureLocation.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
