/*
 * Draws BetterMob entities with a humanoid model plus held-item and armor layers. Before handing
 * off to the superclass, m_7392_ zeroes three values on turrets, copies the shadow size from the
 * mob's stats, and installs the model for the mob's layer from a shared cache. m_7546_ then
 * applies the stats' scale, and the texture path comes from the entity type id.
 */
package net.seldeDor.better_tech_weapons.api.entities;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.seldeDor.better_tech_weapons.api.entities.animations.BetterHumanoid;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class BetterMobRenderer extends LivingEntityRenderer<BetterMob, HumanoidModel<BetterMob>> {
    /**
     * Static, so all renderer instances share one lazily built model per layer, and entries are
     * never removed. The constructor's model is not stored here, so switching back to the default
     * layer builds a second copy.
     */
    private static final Map<ModelLayerLocation, HumanoidModel<BetterMob>> MODEL_CACHE = new HashMap<>();
    /**
     * Kept so that models for new layers can be baked after construction.
     */
    private final EntityRendererProvider.Context context;
    /**
     * Layer of the model currently installed, so the model is replaced only when a mob's layer
     * differs from it.
     */
    private ModelLayerLocation currentLayer;

    public BetterMobRenderer(EntityRendererProvider.Context pContext) {
        // The 0.5 is only a starting shadow value, because it is overwritten from stats before
        // every draw.
        super(pContext, new BetterHumanoid<>(pContext.m_174023_(BetterHumanoid.LAYER_LOCATION)), 0.5f);
        this.context = pContext;
        this.currentLayer = BetterHumanoid.LAYER_LOCATION;

        this.m_115326_(new ItemInHandLayer<>(this, pContext.m_234598_()));
        this.m_115326_(new HumanoidArmorLayer(this,
                new HumanoidModel(pContext.m_174023_(ModelLayers.f_171164_)),
                new HumanoidModel(pContext.m_174023_(ModelLayers.f_171165_)),
                pContext.m_266367_())
        );
    }

    @Override
    public void m_7392_(BetterMob mob, float entityYaw, float partialTicks, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight) {
        // turret fix
        if (mob instanceof Turret) {
            mob.f_20916_ = 0;
            mob.f_20883_ = 0.0f;
            mob.f_20884_ = 0.0f;
        }

        // set shadow
        BetterMob.Stats stats = mob.getStats();
        this.f_114477_ = (float) stats.shadow();

        // model handling
        ModelLayerLocation layer = mob.getModelLayer();
        // A null layer keeps whichever model the previous mob left installed, so a mob without a
        // layer can be drawn with another mob's model.
        if (layer != null && !layer.equals(currentLayer)) {
            f_115290_ = MODEL_CACHE.computeIfAbsent(layer, l ->
                    new BetterHumanoid<>(context.m_174023_(l)));
            currentLayer = layer;
        }

        super.m_7392_(mob, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    protected void m_7546_(BetterMob mob, PoseStack poseStack, float partialTickTime) {
        // scaling with stats
        float scale = (float) mob.getStats().scale();
        // The same factor goes on all three axes: 2.0 doubles the mob's size and 1.0 leaves it
        // unchanged. The superclass version is not called.
        poseStack.m_85841_(scale, scale, scale);
    }

    @Override
    protected boolean m_6512_(BetterMob mob) {
        return mob.m_6052_();
    }

    @Override
    public ResourceLocation m_5478_(BetterMob mob) {
        // The path comes from the mob's type id, so bandit gives textures/entities/texture_bandit.png.
        // A file must exist for every mob type.
        return new ResourceLocation("better_tech_weapons", "textures/entities/texture_" + ForgeRegistries.ENTITY_TYPES.getKey(mob.m_6095_()).m_135815_() + ".png");
    }
}
