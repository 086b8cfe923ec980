package net.seldeDor.better_tech_weapons.block.renderer;

import net.seldeDor.better_tech_weapons.block.entity.UpgradeBenchTileEntity;
import net.seldeDor.better_tech_weapons.block.model.UpgradeBenchBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * Renderer de tile para o bloco Upgrade Bench.
 * 
 * Sua função é carregar e renderizar o modelo animado do Upgrade Bench.
 * 
 */
public class UpgradeBenchTileRenderer extends GeoBlockRenderer<UpgradeBenchTileEntity>{
    /**
     * The UpgradeBenchBlockModel built here supplies the animated geometry drawn for each Upgrade
     * Bench tile entity.
     */
    public UpgradeBenchTileRenderer(){
        super(new UpgradeBenchBlockModel());
    }
    
    /**
     * Resolve o tipo de render do objeto animável a partir da sua textura.
     */
    @Override
    public RenderType getRenderType(UpgradeBenchTileEntity animatable, ResourceLocation texture,
        MultiBufferSource bufferSource, float partialTick){
        // The passed texture is ignored. The render type is built from getTextureLocation for this
        // tile entity instead.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
