/*
 * Renders the Desert Reaper item model through GeckoLib with a render type that
 * RenderType.m_110473_ builds from the item's texture, plus two per-bone special cases. m_108829_
 * records the display context and actuallyRender records the buffer source and animatable, and
 * renderRecursively reads them on each bone. The LeftHarm and RightHarm bones are always hidden,
 * and when the context's m_269069_ holds, the local player's arm and sleeve parts are drawn at
 * those bones. The Fire bone is drawn with a glowmask texture at fixed light instead of the type
 * and light passed in.
 */
package net.seldeDor.better_tech_weapons.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashSet;
import java.util.Set;

import net.seldeDor.better_tech_weapons.item.DesertReaperItem;
import net.seldeDor.better_tech_weapons.item.model.DesertReaperItemModel;
import net.seldeDor.better_tech_weapons.utils.guns.RendererUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.LightTexture;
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

public class DesertReaperItemRenderer extends GeoItemRenderer<DesertReaperItem> {
    private static final float SCALE_RECIPROCAL = 0.0625f; // (1/16)

    public DesertReaperItemRenderer() {
        super(new DesertReaperItemModel());
}

        @Override
        public RenderType getRenderType(DesertReaperItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
                return RenderType.m_110473_(getTextureLocation(animatable));
        }

    protected boolean renderArms = false;
    /**
     * Buffer source of the current actuallyRender call; the arm pass takes its arm and sleeve
     * consumers from here, not from the bone call's own buffer.
     */
    protected MultiBufferSource currentBuffer;
    protected RenderType renderType;
    /**
     * Display context from the latest m_108829_ call; renderRecursively reads it on every bone, so
     * that call has to run before any bone is drawn.
     */
    public ItemDisplayContext transformType;
    /**
     * Used at the end of the arm pass to request this item's own render type again.
     */
    protected DesertReaperItem animatable;
    /**
     * Names of bones to hide other than the two arm bones; any name not listed is shown.
     */
    private final Set<String> hiddenBones = new HashSet<>();
    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack matrixStack, MultiBufferSource bufferIn, int combinedLightIn, int packedOverlayIn) {
        // Stored before super so it is already set when the bone callbacks read it.
        this.transformType = transformType;
        super.m_108829_(stack, transformType, matrixStack, bufferIn, combinedLightIn, packedOverlayIn);
    }
    @Override
    public void actuallyRender(PoseStack matrixStackIn, DesertReaperItem animatable, BakedGeoModel model, RenderType type, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, boolean isRenderer, float partialTicks, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // Captured before super because the arm pass inside the bone callbacks uses these fields
        // rather than its own parameters.
        this.currentBuffer = renderTypeBuffer;
        this.renderType = type;
        this.animatable = animatable;
        super.actuallyRender(matrixStackIn, animatable, model, type, renderTypeBuffer, vertexBuilder, isRenderer, partialTicks, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        if(renderArms)
            renderArms = false;
    }
    @Override
    public void renderRecursively(PoseStack stack, DesertReaperItem animatable, GeoBone bone, RenderType type, MultiBufferSource buffer, VertexConsumer bufferIn, boolean isReRender, float partialTick, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        final Minecraft mc = Minecraft.m_91087_();
        String name = bone.getName();
        boolean renderingArms = false;
        // The arm bones are hidden in every context; renderingArms marks them for the arm pass
        // below.
        if(name.equals("LeftHarm") || name.equals("RightHarm")) {
            bone.setHidden(true);
            renderingArms = true;
        }
        else {
            // Set on every call, so a name taken out of hiddenBones is shown again on the next
            // render.
            bone.setHidden(this.hiddenBones.contains(name));
        }
        if (this.transformType.m_269069_() && renderingArms) {
            final AbstractClientPlayer player = mc.f_91074_;
            // The arms drop to alpha 0.15 while the player's m_20145_ is true and stay at 1.0
            // otherwise.
            final float armsAlpha = player.m_20145_() ? 0.15f : 1.0f;
            // The arm parts come from the player's own renderer and model.
            final PlayerRenderer playerRenderer = (PlayerRenderer)mc.m_91290_().m_114382_(player);
            final PlayerModel<AbstractClientPlayer> model = (PlayerModel<AbstractClientPlayer>)playerRenderer.m_7200_();
            stack.m_85836_();
            // Moves to the bone, rotates and scales it about its pivot, then moves back off the
            // pivot; with another order the arm would turn or scale around the wrong point.
            RenderUtils.translateMatrixToBone(stack, bone);
            RenderUtils.translateToPivotPoint(stack, bone);
            RenderUtils.rotateMatrixAroundBone(stack, bone);
            RenderUtils.scaleMatrixForBone(stack, bone);
            RenderUtils.translateAwayFromPivotPoint(stack, bone);
            // Both consumers use the player texture from m_108560_: the arm through
            // RenderType.m_110446_ and the sleeve through m_110473_.
            final ResourceLocation loc = player.m_108560_();
            final VertexConsumer armBuilder = this.currentBuffer.m_6299_(RenderType.m_110446_(loc));
            final VertexConsumer sleeveBuilder = this.currentBuffer.m_6299_(RenderType.m_110473_(loc));
            if (name.equals("LeftHarm")) {
                // The left arm is offset by -1/16 on x and 0.125 on y; the right arm below uses
                // +1/16, mirroring it.
                stack.m_252880_(-SCALE_RECIPROCAL, 0.125f, 0.0f);
                RendererUtils.renderPartOverBone(model.f_102812_, bone, stack, armBuilder, packedLightIn, OverlayTexture.f_118083_, armsAlpha);
                RendererUtils.renderPartOverBone(model.f_103374_, bone, stack, sleeveBuilder, packedLightIn, OverlayTexture.f_118083_, armsAlpha);
            }
            else if (name.equals("RightHarm")) {
                stack.m_252880_(SCALE_RECIPROCAL, 0.125f, 0.0f);
                RendererUtils.renderPartOverBone(model.f_102811_, bone, stack, armBuilder, packedLightIn, OverlayTexture.f_118083_, armsAlpha);
                RendererUtils.renderPartOverBone(model.f_103375_, bone, stack, sleeveBuilder, packedLightIn, OverlayTexture.f_118083_, armsAlpha);
            }
            // The item's own render type is requested again after the player-texture consumers, so
            // later bones go back to an item batch.
            this.currentBuffer.m_6299_(RenderType.m_110473_(this.getTextureLocation(this.animatable)));
            stack.m_85849_();
        }

        // The Fire bone goes through super once with the glowmask type, fullbright light, white
        // color at alpha 1.0 and overlay f_118083_, in place of the values passed in; the return
        // skips the default call below so it is not drawn a second time.
        if (name.equals("Fire")) {
            final ResourceLocation glowTexture = new ResourceLocation("better_tech_weapons", "textures/item/texture_pistol_glowmask.png");
            final RenderType glowRenderType = RenderType.m_110460_(glowTexture, false);
            final VertexConsumer glowConsumer = buffer.m_6299_(glowRenderType);

            final float glowR = 1.0f;
            final float glowG = 1.0f;
            final float glowB = 1.0f;
            final float glowAlpha = 1.0f;

            // Packed from the two 15 arguments by LightTexture.m_109885_ and used instead of
            // packedLightIn, so the glow ignores the light the item receives.
            final int fullbright = LightTexture.m_109885_(15, 15);

            super.renderRecursively(stack, animatable, bone, glowRenderType, buffer, glowConsumer, isReRender, partialTick, fullbright, OverlayTexture.f_118083_, glowR, glowG, glowB, glowAlpha);
            // Fetch the item buffer again so that the bones after this one draw into an open batch.
            buffer.m_6299_(type);
            return;
        }
        super.renderRecursively(stack, animatable, bone, type, buffer, bufferIn, isReRender, partialTick, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }
        @Override
        public ResourceLocation getTextureLocation(DesertReaperItem instance) {
                return super.getTextureLocation(instance);
        }
}
