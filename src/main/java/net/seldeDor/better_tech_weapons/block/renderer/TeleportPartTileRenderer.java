package net.seldeDor.better_tech_weapons.block.renderer;

import net.seldeDor.better_tech_weapons.block.entity.TeleportPartTileEntity;
import net.seldeDor.better_tech_weapons.block.model.TeleportPartBlockModel;
import net.seldeDor.better_tech_weapons.configuration.ClientConfig;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * Renderer de tile para o bloco Teleport Part.
 * 
 * Sua função é carregar e renderizar o modelo animado do Teleport Part.
 * 
 */
public class TeleportPartTileRenderer extends GeoBlockRenderer<TeleportPartTileEntity>{
    /**
     * The TeleportPartBlockModel built here supplies the animated geometry drawn for each Teleport
     * Part tile entity.
     */
    public TeleportPartTileRenderer(){
        super(new TeleportPartBlockModel());
    }
    
    /**
     * Resolve o tipo de render do objeto animável.
     * 
     * A opção SHADER_MODE da configuração do cliente escolhe entre os dois
     * tipos de render.
     */
    @Override
    public RenderType getRenderType(TeleportPartTileEntity animatable, ResourceLocation texture,
    MultiBufferSource bufferSource, float partialTick){
        // SHADER_MODE is read on every call rather than stored, so the render type follows the
        // current config value. Off selects m_110488_, on selects m_110460_ with false. Both
        // ignore the texture argument.
        return !ClientConfig.SHADER_MODE.get() ?
            RenderType.m_110488_(this.getTextureLocation(animatable)) :
            RenderType.m_110460_(this.getTextureLocation(animatable), false);
    }
}
