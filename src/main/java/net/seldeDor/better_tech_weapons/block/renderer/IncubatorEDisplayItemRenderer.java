package net.seldeDor.better_tech_weapons.block.renderer;

import net.seldeDor.better_tech_weapons.block.display.IncubatorEDisplayItem;
import net.seldeDor.better_tech_weapons.block.model.IncubatorEDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Renderer do item de exibição da Incubadora.
 * 
 * Renderiza o item com a textura e modelo do display da Incubadora.
 * 
 */
public class IncubatorEDisplayItemRenderer extends GeoItemRenderer<IncubatorEDisplayItem>{
    /**
     * Each renderer owns a new IncubatorEDisplayModel, which GeoItemRenderer uses to draw the
     * display item.
     */
    public IncubatorEDisplayItemRenderer(){
        super(new IncubatorEDisplayModel());
    }
    
    /**
     * Resolve o tipo de render do objeto animável a partir da sua textura.
     */
    @Override
    public RenderType getRenderType(IncubatorEDisplayItem animatable, ResourceLocation texture,
        MultiBufferSource bufferSource, float partialTick){
        // The texture parameter goes unused. The render type is always built from the animatable's
        // own texture location.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
