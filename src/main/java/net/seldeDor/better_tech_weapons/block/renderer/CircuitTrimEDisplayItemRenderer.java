package net.seldeDor.better_tech_weapons.block.renderer;

import net.seldeDor.better_tech_weapons.block.display.CircuitTrimEDisplayItem;
import net.seldeDor.better_tech_weapons.block.model.CircuitTrimEDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Renderer do item de exibição do Circuit Trim.
 * 
 * Renderiza o item com a textura e modelo do display do Circuit Trim.
 * 
 */
public class CircuitTrimEDisplayItemRenderer extends GeoItemRenderer<CircuitTrimEDisplayItem>{
    /**
     * Each renderer owns a new CircuitTrimEDisplayModel, which GeoItemRenderer uses to draw the
     * display item.
     */
    public CircuitTrimEDisplayItemRenderer(){
        super(new CircuitTrimEDisplayModel());
    }
    
    /**
     * Resolve o tipo de render do objeto animável a partir da sua textura.
     */
    @Override
    public RenderType getRenderType(CircuitTrimEDisplayItem animatable, ResourceLocation texture,
        MultiBufferSource bufferSource, float partialTick){
        // The texture parameter goes unused. The render type is always built from the animatable's
        // own texture location.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
