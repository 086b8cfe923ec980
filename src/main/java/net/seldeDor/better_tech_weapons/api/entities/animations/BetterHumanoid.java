/*
 * Client model that first applies the standard humanoid pose, then for each animation slot of an
 * AnimableEntity overrides limb rotations for the gesture playing there. Progress comes from the
 * slot's age over the gesture's length. A sine wave of that progress moves limbs out and back, so
 * they end at rest.
 */
package net.seldeDor.better_tech_weapons.api.entities.animations;

import net.seldeDor.better_tech_weapons.common.Location;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

/**
 * Humanoid model that also poses the gestures an {@link AnimableEntity} plays.
 */
public class BetterHumanoid<T extends LivingEntity> extends HumanoidModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Location.create(Location.Path.MOD.SELF, "better_humanoid").get(), "main");

    public BetterHumanoid(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // This builds the plain humanoid mesh with no deformation on a 64 by 64 texture.
        return LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The base pose is set first so that the gestures below override it.
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Entities that are not animable keep the plain humanoid pose.
        if (!(entity instanceof AnimableEntity animable))
            return;
        AnimableEntity.AnimationManagers managers = animable.getAnimManagers();
        // Slots are posed in order, so a later slot that moves the same part overrides an earlier
        // one.
        for (int slot = 0; slot < managers.slots(); slot++) {
            HumanoidAnimations.Animation animation = animable.getAnims().get(managers.playing(entity, slot));
            // Free slots hold -1, which Animations.get turns into null.
            if (animation == null)
                continue;
            // 0 at the start of the gesture, 1 at its end
            float progress = Mth.m_14036_(managers.age(entity, slot) / (float) animation.length(), 0.0F, 1.0F);
            // The sine of progress times pi is 0 at the start and end and 1 halfway. Example: age
            // 5 of length 20 gives progress 0.25 and wave ≈ 0.71, and a kick peaks at -1.4 rad
            // mid-gesture.
            float wave = Mth.m_14031_(progress * (float) Math.PI);
            // Gestures are chosen by their name string; a name with no case leaves the pose
            // unchanged.
            switch (animation.name()) {
                // Roll turns the body one full turn, linearly with progress rather than with the
                // wave.
                case "roll" -> this.f_102810_.f_104203_ = progress * (float) Math.PI * 2;
                case "kick" -> this.f_102813_.f_104203_ = -wave * 1.4F;
                case "dab" -> {
                    this.f_102812_.f_104205_ = -wave * 2.2F;
                    this.f_102811_.f_104203_ = -wave * 1.4F;
                    this.f_102811_.f_104204_ = wave * 0.8F;
                    this.f_102808_.f_104203_ = wave * 0.6F;
                    // Copies the pose just set on f_102808_ onto f_102809_, so the two move
                    // together.
                    this.f_102809_.m_104315_(this.f_102808_);
                }
                default -> {}
            }
        }
    }
}
