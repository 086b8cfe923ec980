/*
 * Draws the gecko entity through GeckoLib and switches four things on the DATA_Special flag read
 * from m_20088_(). When the flag is set, block light is 15, the shadow radius is 0 instead of 0.3,
 * the render type comes from m_110460_ instead of m_110473_, and the tint's hue cycles with game
 * time instead of staying white. Each method reads the flag again, so a change shows on the next
 * render call.
 */
package net.seldeDor.better_tech_weapons.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.seldeDor.better_tech_weapons.entity.GeckoEntity;
import net.seldeDor.better_tech_weapons.entity.model.GeckoModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.object.Color;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GeckoRenderer extends GeoEntityRenderer<GeckoEntity> {

    public GeckoRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new GeckoModel());

        // 阴影半径
        this.f_114477_ = 0.3f;
    }

    /**
     * Returning 0 keeps the model from rotating during death.
     */
    @Override
    protected float getDeathMaxRotation(GeckoEntity entityLivingBaseIn) {
        return 0f;
    }

    /**
     * Only the block light value is overridden; other light inputs still come from the superclass.
     */
    @Override
    protected int m_6086_(GeckoEntity entity, BlockPos blockPos) {
        // 特殊状态时返回最大方块光照15级
        if (entity.m_20088_().m_135370_(GeckoEntity.DATA_Special)) {
            return 15;
        }
        return super.m_6086_(entity, blockPos);
    }
    @Override
    public void m_7392_(GeckoEntity animatable, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // 动态调整阴影尺寸
        this.f_114477_ = animatable.m_20088_().m_135370_(GeckoEntity.DATA_Special) ? 0.0f : 0.3f;
        // The shadow radius is one field shared by every gecko this renderer draws, so it is reset
        // on each call; otherwise one special gecko would remove the shadows of the others drawn
        // after it.
        super.m_7392_(animatable, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }
    @Override
    public RenderType getRenderType(GeckoEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // 根据特殊状态选择渲染类型
        return animatable.m_20088_().m_135370_(GeckoEntity.DATA_Special)
                ? RenderType.m_110460_(this.m_5478_(animatable), false)
                : RenderType.m_110473_(this.m_5478_(animatable));
    }

    @Override
    public Color getRenderColor(GeckoEntity entity, float partialTick, int packedLight) {
        if (entity.m_20088_().m_135370_(GeckoEntity.DATA_Special)) {
            // 根据游戏时间循环色相
            float time = (entity.m_9236_().m_46467_() + partialTick) * 0.01f;
            // Hue advances 0.01 per tick, so one full color cycle takes 100 ticks. For example,
            // game time 250 gives 2.5 % 1 = hue 0.5, which is cyan.
            float hue = time % 1.0f;

            // HSB转RGB，全饱和度全亮度
            int rgb = java.awt.Color.HSBtoRGB(hue, 1.0f, 1.0f);
            // HSBtoRGB packs red into bits 16-23, green into bits 8-15 and blue into bits 0-7.
            // Each byte is masked and divided by 255 to give a 0-1 channel, with alpha fixed at 1.
            return Color.ofRGBA(
                    (rgb >> 16 & 0xff) / 255.0f,
                    (rgb >> 8 & 0xff) / 255.0f,
                    (rgb & 0xff) / 255.0f,
                    1.0f
            );
        }
        // Non-special geckos get white, which leaves the texture colors unchanged.
        return Color.WHITE;
    }
}
