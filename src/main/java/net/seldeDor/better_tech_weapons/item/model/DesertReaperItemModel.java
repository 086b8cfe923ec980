/*
 * Gives the Desert Reaper item its pistol model, animation and texture, then layers procedural
 * motion over the keyframes. Each frame, setCustomAnimations adds the m_91297_ value to
 * accumulator and drains it in fixed 1/60 steps of updateControl. Each step damps the Control bone
 * toward a noisy pose chosen from the held stack's isAiming flag and m_20142_. The Fire bone then
 * takes its roll and scale from the public static fields fireB, randomScale and randomRot.
 */
package net.seldeDor.better_tech_weapons.item.model;

import net.seldeDor.better_tech_weapons.configuration.ClientConfig;
import net.seldeDor.better_tech_weapons.item.DesertReaperItem;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class DesertReaperItemModel extends GeoModel<DesertReaperItem> {
    public static boolean  fireB = false;
    public static float randomScale=1.0f;
    public static float  randomRot=0;
    private float transitionAlpha = 0.0f;
    private boolean wasAiming = false;
    private static final float TIME_STEP = 1/60f;
    private float accumulator = 0.0f;
    // 定义状态插值的速度
    private float stateLerpAlpha = 0.0f;
    private float stateLerpSpeed = 0.08f;
    private float shakeIntensity = 0.0f;
    // 用于噪声抖动的目标、相位和计时器
    private float shakeTarget = 0.0f;
    private float noisePhase = 0.0f;
    private final float NOISE_SPEED = 0.0001f;
    // 显式变化间隔，表示每隔多少秒自动更新一次噪声目标
    private float noiseTimer = 0.0f;
    private final float NOISE_CHANGE_INTERVAL = 2.0f; // 每 2 秒自动变化一次噪声目标
    @Override
    public ResourceLocation getAnimationResource(DesertReaperItem animatable) {
        return new ResourceLocation("better_tech_weapons", "animations/pistol.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(DesertReaperItem animatable) {
        return new ResourceLocation("better_tech_weapons", "geo/pistol.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DesertReaperItem animatable) {
        return new ResourceLocation("better_tech_weapons", "textures/item/texture_pistol.png");
    }

    @Override
    public void setCustomAnimations(DesertReaperItem animatable, long instanceId, AnimationState<DesertReaperItem> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);
        // GeoBone: 旋转 pitch -> rotX, yaw -> rotY, roll -> rotZ；Fire Bone 按 XYZ 等比缩放
        accumulator += Minecraft.m_91087_().m_91297_();
        // Leftover time carries over between frames: an accumulated 0.04 runs two steps and keeps
        // about 0.0067, so the damping rate does not depend on how often frames render.
        while (accumulator >= TIME_STEP) {
            accumulator -= TIME_STEP;
            updateControl(TIME_STEP);
        }
        var fire = this.getAnimationProcessor().getBone("Fire");
        // When the bone's roll differs from randomRot, a new scale in [1.1, 1.6) is drawn before
        // randomRot is written to the bone. When fireB is false the scale on every axis is 0.
        if(fire.getRotZ()!=randomRot){
            randomScale=(float)(Math.random() * 0.5) + 1.1f;
        }
        fire.setRotZ(randomRot);
        float nsc = fireB ? randomScale : 0f;
        fire.setScaleX(nsc);
        fire.setScaleY(nsc);
        fire.setScaleZ(nsc);
    }

    private void updateControl(float dt) {
        Player player = Minecraft.m_91087_().f_91074_;
        boolean isRunning = player.m_20142_();
        boolean isAiming = false;
        ItemStack itemStack = player.m_21205_();
        if (itemStack.m_41720_() instanceof DesertReaperItem) {
            if (itemStack.m_41782_()) {
                // Read only when the m_21205_ stack is a DesertReaperItem and m_41782_ is true;
                // otherwise aiming stays false.
                isAiming = itemStack.m_41783_().m_128471_("isAiming");
            }
        }
// 根据不同状态设定抖动强度的目标值
        shakeTarget = isAiming ? 0.0525f : (isRunning ? 0.28525f : 0.10245f);

// 平滑过渡抖动强度
        shakeIntensity += (shakeTarget - shakeIntensity) * (0.05f);
        // Each step closes 5% of the gap to the shake target, so about 0.95^30 ≈ 0.21 of it
        // remains after 30 steps. An exception from the config read is ignored and leaves the
        // shake on.
        try {
            if (!ClientConfig.ANIMATION_NOISE.get()) shakeIntensity = 0.0f;
        } catch (Exception ignored) {
        }
// 更新噪声计时并定期切换目标
        noiseTimer += dt;
        // noisePhase rises by 1 every 120 steps of 1/60, and between those jumps the shake offsets
        // hold still.
        if (noiseTimer >= NOISE_CHANGE_INTERVAL) {
            noiseTimer = 0.0f;
            // 只有到达间隔时才切换目标
            noisePhase += 1.0f;
        }
// 使用噪声相位生成平滑偏移（基于 phase 随机化）
        float nX = noise((float) noisePhase + 0f, 0f);
        float nY = noise((float) noisePhase + 12.34f, 0f);
        float nZ = noise((float) noisePhase + 78.56f, 0f);
        float sx = nX * shakeIntensity;
        float sy = nY * shakeIntensity;
        float sz = nZ * shakeIntensity;
// 定义三个状态的参数
        float idlePosX = 0f, idlePosY = 0f, idlePosZ = 0f;
        float runPosX = 5f, runPosY = -1.0f, runPosZ = 0f;
        float aimPosX = 2.92f, aimPosY = 1.375f, aimPosZ = 2.5f;
        float runRotX = (float) Math.toRadians(65f), runRotY = (float) Math.toRadians(8f), runRotZ = (float) Math.toRadians(44f);
// 根据状态选择目标（None: 0, Running: 1, Aiming: 2）
        float tPosX = (float) (isAiming ? aimPosX : (isRunning ? runPosX : 0f));
        float tPosY = (float) (isAiming ? aimPosY : (isRunning ? runPosY : 0f));
        float tPosZ = (float) (isAiming ? aimPosZ : (isRunning ? runPosZ : 0f));

        // Aiming outranks running, so when both are true the aim pose is used with zero rotation.
        float tRotX = (float) (isAiming ? 0f : (isRunning ? runRotX : 0f));
        float tRotY = (float) (isAiming ? 0f : (isRunning ? runRotY : 0f));
        float tRotZ = (float) (isAiming ? 0f : (isRunning ? runRotZ : 0f));
// 加入噪声抖动作为目标对拟合值的偏移：每个轴使用不同的噪声输入
        tPosX += sx * 0.035f;
        tPosY += sy * 0.035f;
        tPosZ += sz * 0.035f;

        // Noise spans about [-1, 1]. While running, at intensity near 0.285, rotation is offset by
        // up to about 0.0285 radians and position by up to about 0.01.
        tRotX += sx * 0.1f;
        tRotY += sy * 0.1f;
        tRotZ += sz * 0.1f;
        var b = getAnimationProcessor().getBone("Control");
// 使用指数阻尼平滑逼近目标（平滑插值）
        float distance = 0.65f;
        // With lambda 0.65 and dt 1/60, each step covers about 1.08% of the remaining gap.
        b.setPosX(damp(b.getPosX(), tPosX, distance, dt));
        b.setPosY(damp(b.getPosY(), tPosY, distance, dt));
        b.setPosZ(damp(b.getPosZ(), tPosZ, distance, dt));

        b.setRotX(damp(b.getRotX(), tRotX, distance, dt));
        b.setRotY(damp(b.getRotY(), tRotY, distance, dt));
        b.setRotZ(damp(b.getRotZ(), tRotZ, distance, dt));
    }
    // 简易基于输入的噪声（轻量版 value noise）
    private float noise(float x, float y) {
        // y is 0 at every call, so Y is 0 and h is the raw bits of x * 12.9898, scrambled by
        // wrapping int multiplication.
        int X = Float.floatToRawIntBits(x * 12.9898f);
        int Y = Float.floatToRawIntBits(y * 78.233f);
        int h = X ^ (Y << 13);
        h = h * (h * h * 15731 + 789221) + 1376312589;
        // h & 0x7fffffff lies in [0, 2^31-1]. Dividing by 2^30-1 gives about [0, 2], so the result
        // spans about [-1, 1].
        return 1.0f - ((h & 0x7fffffff) / (float)0x3fffffff);
    }
    // 指数阻尼插值（基于时间 dt 的稳定平滑）
    private float damp(float current, float target, float lambda, float dt) {
        return current + (target - current) * (1.0f - (float)Math.exp(-lambda * dt));
    }
}
