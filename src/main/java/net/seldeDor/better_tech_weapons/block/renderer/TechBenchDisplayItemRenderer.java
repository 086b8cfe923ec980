package net.seldeDor.better_tech_weapons.block.renderer;

import net.seldeDor.better_tech_weapons.block.display.TechBenchDisplayItem;
import net.seldeDor.better_tech_weapons.block.model.TechBenchDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Renderer do item de exibição da Bancada Tecnológica.
 * 
 * Renderiza o item com a textura e modelo do display da Bancada Tecnológica.
 * 
 */
public class TechBenchDisplayItemRenderer extends GeoItemRenderer<TechBenchDisplayItem>{
    /**
     * Each renderer owns a new TechBenchDisplayModel, which GeoItemRenderer uses to draw the
     * display item.
     */
    public TechBenchDisplayItemRenderer(){
        super(new TechBenchDisplayModel());
    }
    
    /**
     * Resolve o tipo de render do objeto animável a partir da sua textura.
     */
    @Override
    public RenderType getRenderType(TechBenchDisplayItem animatable, ResourceLocation texture,
        MultiBufferSource bufferSource, float partialTick){
        // The texture parameter goes unused. The render type is always built from the animatable's
        // own texture location.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
