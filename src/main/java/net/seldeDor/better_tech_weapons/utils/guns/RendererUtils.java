package net.seldeDor.better_tech_weapons.utils.guns;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;

import software.bernie.geckolib.cache.object.GeoBone;

/**
 * Rendering helpers for the gun item renderers.
 */
public class RendererUtils {

    /**
     * Draws a player model part (an arm or a sleeve) at the pose already applied for the bone:
     * the part's own offset and rotation are cleared for the draw and put back afterwards.
     */
    public static void renderPartOverBone(ModelPart part, GeoBone bone, PoseStack stack, VertexConsumer buffer, int packedLight, int packedOverlay, float alpha) {
        float x = part.f_104200_, y = part.f_104201_, z = part.f_104202_;
        float xRot = part.f_104203_, yRot = part.f_104204_, zRot = part.f_104205_;
        part.f_104200_ = 0;
        part.f_104201_ = 0;
        part.f_104202_ = 0;
        part.f_104203_ = 0;
        part.f_104204_ = 0;
        part.f_104205_ = 0;
        part.m_104306_(stack, buffer, packedLight, packedOverlay, 1.0f, 1.0f, 1.0f, alpha);
        part.f_104200_ = x;
        part.f_104201_ = y;
        part.f_104202_ = z;
        part.f_104203_ = xRot;
        part.f_104204_ = yRot;
        part.f_104205_ = zRot;
    }
}
