/*
 * Renders the Hailspike item model through GeckoLib in the same way as its sibling renderer, with
 * hidden LeftHarm and RightHarm bones that have the player's arms drawn over them when the
 * context's m_269069_ holds. m_108829_ stores the display context and actuallyRender stores the
 * buffer source and animatable before super walks the bones, and renderRecursively depends on
 * both. Two bones, Scope and Frozen, are drawn with a sniper glowmask texture at the fixed packed
 * light 15728880 instead of the item's own type and light.
 */
package net.seldeDor.better_tech_weapons.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashSet;
import java.util.Set;

import net.seldeDor.better_tech_weapons.item.HailspikeItem;
import net.seldeDor.better_tech_weapons.item.model.HailspikeItemModel;
import net.seldeDor.better_tech_weapons.utils.guns.RendererUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.util.RenderUtils;

public class HailspikeItemRenderer extends GeoItemRenderer<HailspikeItem> {
    private static final float SCALE_RECIPROCAL = 0.0625f;

    public HailspikeItemRenderer() {
        super(new HailspikeItemModel());
    }

    @Override
    public RenderType getRenderType(HailspikeItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(getTextureLocation(animatable));
    }

    protected boolean renderArms = false;
    /**
     * Set per actuallyRender call; the arm pass draws into this source rather than the buffer
     * passed to each bone.
     */
    protected MultiBufferSource currentBuffer;
    protected RenderType renderType;
    /**
     * Written by m_108829_ and read by renderRecursively, so each bone render relies on that
     * method having run first for the current draw.
     */
    public ItemDisplayContext transformType;
    protected HailspikeItem animatable;
    /**
     * Extra bone names to hide; the arm bones are hidden regardless of this set.
     */
    private final Set<String> hiddenBones = new HashSet<>();

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack matrixStack, MultiBufferSource bufferIn, int combinedLightIn, int packedOverlayIn) {
        // Assigned before super so the bone callbacks made during that call see the new context.
        this.transformType = transformType;
        super.m_108829_(stack, transformType, matrixStack, bufferIn, combinedLightIn, packedOverlayIn);
    }

    @Override
    public void actuallyRender(PoseStack matrixStackIn, HailspikeItem animatable, BakedGeoModel model, RenderType type, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, boolean isRenderer, float partialTicks, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // These three fields must be set before super, because the arm pass reads them from inside
        // the per-bone calls super makes.
        this.currentBuffer = renderTypeBuffer;
        this.renderType = type;
        this.animatable = animatable;
        super.actuallyRender(matrixStackIn, animatable, model, type, renderTypeBuffer, vertexBuilder, isRenderer, partialTicks, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        if(renderArms)
            renderArms = false;
    }

    @Override
    public void renderRecursively(PoseStack stack, HailspikeItem animatable, GeoBone bone, RenderType type, MultiBufferSource buffer, VertexConsumer bufferIn, boolean isReRender, float partialTick, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        final Minecraft mc = Minecraft.m_91087_();
        String name = bone.getName();
        boolean renderingArms = false;
        // Only the two arm bones are forced hidden; their cubes are replaced by the player parts
        // below.
        if(name.equals("LeftHarm") || name.equals("RightHarm")) {
            bone.setHidden(true);
            renderingArms = true;
        }
        else {
            bone.setHidden(this.hiddenBones.contains(name));
        }

        // Needs both the context's m_269069_ and an arm bone; every other combination skips
        // straight to the bone-specific cases.
        if (this.transformType.m_269069_() && renderingArms) {
            final AbstractClientPlayer player = mc.f_91074_;
            // Alpha is 0.15 when the player's m_20145_ is true, otherwise 1.0.
            final float armsAlpha = player.m_20145_() ? 0.15f : 1.0f;
            final PlayerRenderer playerRenderer = (PlayerRenderer)mc.m_91290_().m_114382_(player);
            final PlayerModel<AbstractClientPlayer> model = (PlayerModel<AbstractClientPlayer>)playerRenderer.m_7200_();
            stack.m_85836_();
            // The bone transforms are applied in this fixed order, position, pivot, rotation,
            // scale and back, so the player arm follows the animated bone.
            RenderUtils.translateMatrixToBone(stack, bone);
            RenderUtils.translateToPivotPoint(stack, bone);
            RenderUtils.rotateMatrixAroundBone(stack, bone);
            RenderUtils.scaleMatrixForBone(stack, bone);
            RenderUtils.translateAwayFromPivotPoint(stack, bone);
            final ResourceLocation loc = player.m_108560_();
            // Two consumers on the same player texture: RenderType.m_110446_ for the arm and
            // m_110473_ for the sleeve.
            final VertexConsumer armBuilder = this.currentBuffer.m_6299_(RenderType.m_110446_(loc));
            final VertexConsumer sleeveBuilder = this.currentBuffer.m_6299_(RenderType.m_110473_(loc));
            if (name.equals("LeftHarm")) {
                // Example: the left arm moves by (-0.0625, 0.125, 0); the right arm uses (0.0625,
                // 0.125, 0).
                stack.m_252880_(-SCALE_RECIPROCAL, 0.125f, 0.0f);
                RendererUtils.renderPartOverBone(model.f_102812_, bone, stack, armBuilder, packedLightIn, OverlayTexture.f_118083_, armsAlpha);
                RendererUtils.renderPartOverBone(model.f_103374_, bone, stack, sleeveBuilder, packedLightIn, OverlayTexture.f_118083_, armsAlpha);
            }
            else if (name.equals("RightHarm")) {
                stack.m_252880_(SCALE_RECIPROCAL, 0.125f, 0.0f);
                RendererUtils.renderPartOverBone(model.f_102811_, bone, stack, armBuilder, packedLightIn, OverlayTexture.f_118083_, armsAlpha);
                RendererUtils.renderPartOverBone(model.f_103375_, bone, stack, sleeveBuilder, packedLightIn, OverlayTexture.f_118083_, armsAlpha);
            }
            // Asks for the item's own render type again after the player-texture consumers, so
            // later bones write into an item batch.
            this.currentBuffer.m_6299_(RenderType.m_110473_(this.getTextureLocation(this.animatable)));
            stack.m_85849_();
        }

        // Scope uses RenderType.m_110488_ on the glowmask and keeps the incoming alpha, with the
        // color forced to white.
        if (name.equals("Scope")) {
            final ResourceLocation glowTexture = new ResourceLocation("better_tech_weapons", "textures/item/texture_sniper_glowmask.png");
            final RenderType glowRenderType = RenderType.m_110488_(glowTexture);
            final VertexConsumer glowConsumer = buffer.m_6299_(glowRenderType);
            // Replaces packedLightIn with this fixed value for both glow bones.
            int fullbright = 15728880;

            super.renderRecursively(stack, animatable, bone, glowRenderType, buffer, glowConsumer, isReRender, partialTick, fullbright, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, alpha);
            // Requests the item's own type again after the glow consumer, so bones drawn after
            // Scope write into an item batch.
            buffer.m_6299_(type);
            // Returning here keeps Scope from also being drawn by the default call at the end.
            return;
        }
        else if (name.equals("Frozen")) {
            // If the text of the bone's cube list contains "ALifter", the method returns before
            // drawing, so nothing is rendered for this Frozen call.
            if (bone.getCubes().toString().contains("ALifter")) return;
            final ResourceLocation glowTexture = new ResourceLocation("better_tech_weapons", "textures/item/texture_sniper_glowmask.png");
            // Frozen uses RenderType.m_110460_ with false on the same glowmask texture, unlike
            // Scope's m_110488_.
            final RenderType glowRenderType = RenderType.m_110460_(glowTexture, false);
            final VertexConsumer glowConsumer = buffer.m_6299_(glowRenderType);
            int fullbright = 15728880;

            super.renderRecursively(stack, animatable, bone, glowRenderType, buffer, glowConsumer, isReRender, partialTick, fullbright, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, alpha);
            // As after Scope, the item's type is requested again and the default draw is skipped.
            buffer.m_6299_(type);
            return;
        }


        // Every bone that is not Scope or Frozen, including the hidden arm bones, is drawn with
        // the type, light and color passed in.
        super.renderRecursively(stack, animatable, bone, type, buffer, bufferIn, isReRender, partialTick, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }

    @Override
    public ResourceLocation getTextureLocation(HailspikeItem instance) {
        return super.getTextureLocation(instance);
    }
}
