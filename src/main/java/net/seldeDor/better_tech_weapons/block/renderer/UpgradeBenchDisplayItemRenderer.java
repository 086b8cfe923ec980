package net.seldeDor.better_tech_weapons.block.renderer;

import net.seldeDor.better_tech_weapons.block.display.UpgradeBenchDisplayItem;
import net.seldeDor.better_tech_weapons.block.model.UpgradeBenchDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Renderer do item de exibição do Upgrade Bench.
 * 
 * Renderiza o item com a textura e modelo do display do Upgrade Bench.
 * 
 */
public class UpgradeBenchDisplayItemRenderer extends GeoItemRenderer<UpgradeBenchDisplayItem>{
    /**
     * Each renderer owns a new UpgradeBenchDisplayModel, which GeoItemRenderer uses to draw the
     * display item.
     */
    public UpgradeBenchDisplayItemRenderer(){
        super(new UpgradeBenchDisplayModel());
    }
    
    /**
     * Resolve o tipo de render do objeto animável a partir da sua textura.
     */
    @Override
    public RenderType getRenderType(UpgradeBenchDisplayItem animatable, ResourceLocation texture,
        MultiBufferSource bufferSource, float partialTick){
        // The texture parameter goes unused. The render type is always built from the animatable's
        // own texture location.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
