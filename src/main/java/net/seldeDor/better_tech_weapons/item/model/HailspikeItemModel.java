/*
 * Gives the Hailspike item its sniper model, animation and texture, and layers procedural motion
 * over the keyframes. setCustomAnimations adds the m_91297_ value to an accumulator and drains it
 * in fixed 1/60 steps of updateControl. Each step reads the isAiming, PreShoot and IsShooting
 * flags from the held stack, damps the Control bone toward a noisy pose chosen for the current
 * state, and turns the Spider and Scope bones together. Afterwards the Frozen bone takes its roll
 * and scale from the public static fields fireB, randomScale and randomRot.
 */
package net.seldeDor.better_tech_weapons.item.model;

import net.seldeDor.better_tech_weapons.configuration.ClientConfig;
import net.seldeDor.better_tech_weapons.item.HailspikeItem;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class HailspikeItemModel extends GeoModel<HailspikeItem> {
    // Fire Bone
    public static boolean fireB = false;
    /**
     * Uniform scale for the Frozen bone. It is redrawn in [1.1, 1.7) whenever the bone's roll
     * differs from randomRot.
     */
    public static float randomScale = 1.0f;
    public static float randomRot = 0;

    // CORE animation related
    private float transitionAlpha = 0.0f;
    private boolean wasAiming = false;

    /**
     * This is 1/60, and every updateControl call receives exactly this dt.
     */
    private static final float TIME_STEP = 0.016666668f;
    private float accumulator = 0.0f;

    private float stateLerpAlpha = 0.0f;
    private float stateLerpSpeed = 0.08f;

    private float shakeIntensity = 0.0f;

    private float shakeTarget = 0.0f;

    private float noisePhase = 0.0f;

    private final float NOISE_SPEED = 1E-6f;

    private float noiseTimer = 0.0f;
    /**
     * At 4.5 per change, the noise phase advances once every 270 fixed steps.
     */
    private final float NOISE_CHANGE_INTERVAL = 4.5f;

    @Override
    public ResourceLocation getAnimationResource(HailspikeItem animatable) {
        return new ResourceLocation("better_tech_weapons", "animations/sniper.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(HailspikeItem animatable) {
        return new ResourceLocation("better_tech_weapons", "geo/sniper.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HailspikeItem animatable) {
        return new ResourceLocation("better_tech_weapons", "textures/item/texture_sniper.png");
    }

    @Override
    public void setCustomAnimations(HailspikeItem animatable, long instanceId, AnimationState<HailspikeItem> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);
        // GeoBone: 旋转 pitch -> rotX, yaw -> rotY, roll -> rotZ；Frozen Bone 按 XYZ 等比缩放
        accumulator += Minecraft.m_91087_().m_91297_();
        // Leftover time carries to the next frame: an accumulated 0.03 runs one step and keeps
        // about 0.0133.
        while (accumulator >= TIME_STEP) {
            accumulator -= TIME_STEP;
            updateControl(TIME_STEP, animatable);
        }
        var fire = this.getAnimationProcessor().getBone("Frozen");
        // The new scale is drawn before setRotZ writes randomRot to the bone, so a changed
        // randomRot triggers the draw on the frame it is first seen.
        if (fire.getRotZ() != randomRot) {
            randomScale = (float) (Math.random() * 0.6) + 1.1f;
        }
        fire.setRotZ(randomRot);
        // When fireB is false, the scale on all three axes is 0.
        float nsc = fireB ? randomScale : 0f;
        fire.setScaleX(nsc);
        fire.setScaleY(nsc);
        fire.setScaleZ(nsc);
    }

    private void updateControl(float dt, HailspikeItem animatable) {
        Player player = Minecraft.m_91087_().f_91074_;
        // 这里手动获取玩家手持物品
        boolean isAiming = false;
        boolean isPreShooting = false;
        boolean isShooting = false;
        ItemStack itemStack = player.m_21205_();
        if (itemStack.m_41720_() instanceof HailspikeItem) {
            if (itemStack.m_41782_()) {
                isAiming = itemStack.m_41783_().m_128471_("isAiming");
                isPreShooting = itemStack.m_41783_().m_128471_("PreShoot");
                isShooting = itemStack.m_41783_().m_128471_("IsShooting");
            }
        }
        // The m_20142_ state counts as running only while neither PreShoot nor IsShooting is set.
        // While either flag is set, the idle or aim pose is used instead.
        boolean isRunning = (player.m_20142_() && !isPreShooting && !isShooting);


        // Targets are 0.04 when aiming, 0.2025 when running and 0.0875 otherwise. Intensity then
        // closes 5% of the gap per step, and a false ANIMATION_NOISE setting zeroes it after that
        // blend. An exception from the config read is ignored and leaves the blended value in
        // place.
        shakeTarget = isAiming ? 0.04f : (isRunning ? 0.2025f : 0.0875f);

        shakeIntensity += (shakeTarget - shakeIntensity) * (0.05f);

        try {
            if (!ClientConfig.ANIMATION_NOISE.get()) shakeIntensity = 0.0f;
        } catch (Exception ignored) {
        }
        noiseTimer += dt;
        // Between phase changes the noise inputs are fixed, so the shake is a steady offset. It
        // jumps every 270 steps and is smoothed only by the damping below.
        if (noiseTimer >= NOISE_CHANGE_INTERVAL) {
            noiseTimer = 0.0f;
            // 只有到达间隔时才切换目标
            noisePhase += 1.0f;
        }
        float nX = noise(noisePhase + 0f, 0f);
        float nY = noise(noisePhase + 12.34f, 0f);
        float nZ = noise(noisePhase + 78.56f, 0f);
        float sx = nX * shakeIntensity;
        float sy = nY * shakeIntensity;
        float sz = nZ * shakeIntensity;
        float idlePosX = 0f, idlePosY = 0f, idlePosZ = 0f;
        float runPosX = 5f, runPosY = -2.75f, runPosZ = -1.0f;
        float aimPosX = 2.875f, aimPosY = 1.05f, aimPosZ = 3.0f;
        // The running pose turns -15° about X and 60° about Y, converted to radians for the bone.
        float runRotX = (float) Math.toRadians(-15f), runRotY = (float) Math.toRadians(60f), runRotZ = 0.0f;

        // Priority is aiming, then running, then a zero idle pose.
        float tPosX = (float) (isAiming ? aimPosX : (isRunning ? runPosX : 0f));
        float tPosY = (float) (isAiming ? aimPosY : (isRunning ? runPosY : 0f));
        float tPosZ = (float) (isAiming ? aimPosZ : (isRunning ? runPosZ : 0f));

        float tRotX = (float) (isAiming ? 0f : (isRunning ? runRotX : 0f));
        float tRotY = (float) (isAiming ? 0f : (isRunning ? runRotY : 0f));
        // The roll target is zero in every state, so only the noise term below moves it.
        float tRotZ = (float) (isAiming ? 0f : (isRunning ? 0f : 0f));
        tPosX += sx * 0.035f;
        tPosY += sy * 0.035f;
        tPosZ += sz * 0.035f;

        tRotX += sx * 0.1f;
        tRotY += sy * 0.1f;
        tRotZ += sz * 0.1f;
        var b = getAnimationProcessor().getBone("Control");
        // With lambda 0.325 and dt 1/60, each channel moves about 0.54% of the remaining gap per
        // step, so the gap halves after about 128 steps.
        float distance = 0.325f;
        b.setPosX(damp(b.getPosX(), tPosX, distance, dt));
        b.setPosY(damp(b.getPosY(), tPosY, distance, dt));
        b.setPosZ(damp(b.getPosZ(), tPosZ, distance, dt));

        b.setRotX(damp(b.getRotX(), tRotX, distance, dt));
        b.setRotY(damp(b.getRotY(), tRotY, distance, dt));
        b.setRotZ(damp(b.getRotZ(), tRotZ, distance, dt));
        var spider = getAnimationProcessor().getBone("Spider");
        var scope = getAnimationProcessor().getBone("Scope");
        // Spider heads for -π radians of roll while aiming and 0 otherwise, using the same damping
        // as the Control bone.
        float spiderTargetRotation = isAiming ? (float) Math.toRadians(-180f) : 0f;
        float spiderRotation = damp(spider.getRotZ(), spiderTargetRotation, distance, dt);
        spider.setRotZ(spiderRotation);
        // Scope receives Spider's damped value rather than damping its own roll, so the two bones
        // always end a step at the same roll.
        scope.setRotZ(spiderRotation);
    }

    private float noise(float x, float y) {
        // y is 0 at every call site, so Y and Y << 13 are 0 and the hash depends only on the bits
        // of x * 12.9898, scrambled by wrapping int arithmetic.
        int X = Float.floatToRawIntBits(x * 12.9898f);
        int Y = Float.floatToRawIntBits(y * 78.233f);
        int h = X ^ (Y << 13);
        h = h * (h * h * 15731 + 789221) + 1376312589;
        // Maps the low 31 bits to about [-1, 1]: 0 gives 1, and 2^31-1 gives about -1.
        return 1.0f - ((h & 0x7fffffff) / (float) 0x3fffffff);
    }

    private float damp(float current, float target, float lambda, float dt) {
        // Each call keeps exp(-lambda*dt) of the gap; with lambda 0.325 and dt 1/60 that is about
        // 0.9946, so the value approaches the target without overshooting.
        return current + (target - current) * (1.0f - (float) Math.exp(-lambda * dt));
    }
}
