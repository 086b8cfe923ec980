package net.seldeDor.better_tech_weapons.block.renderer;

import net.seldeDor.better_tech_weapons.block.display.TeleportPartDisplayItem;
import net.seldeDor.better_tech_weapons.block.model.TeleportPartDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Renderer do item de exibição do Teleport Part.
 * 
 * Renderiza o item com a textura e modelo do display do Teleport Part.
 * 
 */
public class TeleportPartDisplayItemRenderer extends GeoItemRenderer<TeleportPartDisplayItem>{
    /**
     * Each renderer owns a new TeleportPartDisplayModel, which GeoItemRenderer uses to draw the
     * display item.
     */
    public TeleportPartDisplayItemRenderer(){
        super(new TeleportPartDisplayModel());
    }
    
    /**
     * Resolve o tipo de render do objeto animável a partir da sua textura.
     */
    @Override
    public RenderType getRenderType(TeleportPartDisplayItem animatable, ResourceLocation texture,
        MultiBufferSource bufferSource, float partialTick){
        // The texture parameter goes unused. The render type is always built from the animatable's
        // own texture location.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
