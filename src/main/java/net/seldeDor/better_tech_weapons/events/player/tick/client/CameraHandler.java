/*
 * Adds spring-damped camera motion and aim zoom on the client while a gun is held. Each
 * camera-angle event reads offsets and bone rotations from the gun's animation cache. It moves the
 * current values toward them with separate springs and adds the result as yaw, pitch and roll.
 * When no gun is held, the targets drop to zero and the springs keep running on the last stored
 * cache, so the camera eases back. The FOV event runs a fixed-step spring on the same camera data
 * and subtracts the zoom from the vanilla FOV, applying it only in first-person view.
 */
package net.seldeDor.better_tech_weapons.events.player.tick.client;

import net.seldeDor.better_tech_weapons.api.guns.Gun;
import net.seldeDor.better_tech_weapons.api.guns.animations.AnimationCache;
import net.seldeDor.better_tech_weapons.api.guns.animations.AnimationManager;
import net.seldeDor.better_tech_weapons.api.guns.animations.AnimationUtils;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "better_tech_weapons", value = Dist.CLIENT)
public class CameraHandler
{
	/**
	 * Set when the held gun's camera data is not yet initialized and cleared on the same call,
	 * which then advances the stored cache's camera data and flags that data initialized.
	 */
	private static boolean hasCacheChanged = false;
	/**
	 * Cache of the last gun held; replaced at the end of each camera call while a gun is held and
	 * read by both events.
	 */
	private static AnimationCache BACKUP_CACHE = new AnimationCache();

	@SubscribeEvent
	public static void onCameraAngles(ViewportEvent.ComputeCameraAngles event)
	{
		Minecraft mc = Minecraft.m_91087_();
		// Both flags must be set for the gun targets to apply; otherwise every spring pulls toward
		// zero.
		boolean isHoldingGun = AnimationManager.IS_CLIENT_GUN_VISIBLE && AnimationManager.IS_CLIENT_HOLDING_GUN;

		// 1. Ziskat cache pro kameru
		float bobYaw = 0;
		float bobPitch = 0;
		float bobRoll = 0;
		AnimationCache.CameraData c;
		AnimationCache animCache;
		if (isHoldingGun)
		{
			animCache = AnimationManager.CLIENT_CACHE;
			c = animCache.camera;
			if (!c.IS_INITIALIZED)
				hasCacheChanged = true;
		}
		else
			animCache = getLastGunCache();
		c = animCache.camera;
		if (hasCacheChanged)
		{
			hasCacheChanged = false;
			c = getLastGunCache().camera;
			c.IS_INITIALIZED = true;
		}

		// 2. Fyzikalni update
		long currentTime = System.nanoTime() / 1000000;
		float deltaTime;
		// Timestamps are in milliseconds; a zero stamp means never updated, and that first step
		// uses 4.2 seconds without clamping.
		if (c.LAST_UPDATE_NANO == 0)
			deltaTime = 4.2f;
		else
		{
			// Elapsed seconds, clamped to 0..0.2, so 16 ms gives 0.016.
			deltaTime = (currentTime - c.LAST_UPDATE_NANO) / 1000.0f;
			deltaTime = Math.max(0.0f, Math.min(deltaTime, 0.2f));
		}
		c.LAST_UPDATE_NANO = currentTime;

		float springStrength = 120.0f;
		float damping = 6.0f;
		float targetX = isHoldingGun ? c.CAMERA_OFFSET_X : 0.0f;
		float targetY = isHoldingGun ? c.CAMERA_OFFSET_Y : 0.0f;
		float targetRoll = isHoldingGun ? c.ROTATION_ROLL : 0.0f;

		// Update X
		float diffX = targetX - c.CAMERA_CURRENT_X;
		// Semi-implicit Euler: velocity gains the error times strength times dt, is scaled by 1 -
		// damping*dt, then moves the position. At dt 0.016 the scale is 0.904; from dt 1/6 s
		// upward it hits 0 and the velocity stops dead.
		c.VELOCITY_X += diffX * springStrength * deltaTime;
		c.VELOCITY_X *= Math.max(0.0f, 1.0f - (damping * deltaTime));
		c.CAMERA_CURRENT_X += c.VELOCITY_X * deltaTime;

		// Update Y
		float diffY = targetY - c.CAMERA_CURRENT_Y;
		c.VELOCITY_Y += diffY * springStrength * deltaTime;
		c.VELOCITY_Y *= Math.max(0.0f, 1.0f - (damping * deltaTime));
		c.CAMERA_CURRENT_Y += c.VELOCITY_Y * deltaTime;

		// Update Roll
		float diffRoll = targetRoll - c.CAMERA_CURRENT_ROLL;
		c.VELOCITY_ROLL += diffRoll * springStrength * deltaTime;
		c.VELOCITY_ROLL *= Math.max(0.0f, 1.0f - (damping * deltaTime));
		c.CAMERA_CURRENT_ROLL += c.VELOCITY_ROLL * deltaTime;

		// Target je nula nebo hodnota kosti, pokud drzim zbran
		float targetBoneRotX = isHoldingGun ? c.CAMERA_BONE_ROT_X : 0;
		float targetBoneRotY = isHoldingGun ? c.CAMERA_BONE_ROT_Y : 0;
		float targetBoneRotZ = isHoldingGun ? c.CAMERA_BONE_ROT_Z : 0;
		springStrength = 120;
		damping = 6;

		// --- SPRING LOGIKA PRO OHYBY = KOSTI (Aplikace na obe osy rotace: X i Y) ---
		float diffBoneX = targetBoneRotX - c.CAMERA_CURRENT_BONE_ROT_X;
		c.VELOCITY_BONE_ROT_X += diffBoneX * springStrength * deltaTime;
		c.VELOCITY_BONE_ROT_X *= Math.max(0.0f, 1.0f - (damping * deltaTime));
		c.CAMERA_CURRENT_BONE_ROT_X += c.VELOCITY_BONE_ROT_X * deltaTime;

		float diffBoneY = targetBoneRotY - c.CAMERA_CURRENT_BONE_ROT_Y;
		c.VELOCITY_BONE_ROT_Y += diffBoneY * springStrength * deltaTime;
		c.VELOCITY_BONE_ROT_Y *= Math.max(0.0f, 1.0f - (damping * deltaTime));
		c.CAMERA_CURRENT_BONE_ROT_Y += c.VELOCITY_BONE_ROT_Y * deltaTime;

		// --- SPRING PRO Z (tuzsi pruzina a silnejsi tlumeni) ---
		float zSpringStrength = 1200.0f;
		float zDamping = 8.0f;
		float diffBoneZ = targetBoneRotZ - c.CAMERA_CURRENT_BONE_ROT_Z;
		c.VELOCITY_BONE_ROT_Z += diffBoneZ * zSpringStrength * deltaTime;
		c.VELOCITY_BONE_ROT_Z *= Math.max(0.0f, 1.0f - (zDamping * deltaTime));
		c.CAMERA_CURRENT_BONE_ROT_Z += c.VELOCITY_BONE_ROT_Z * deltaTime;

		// 3. Bobbing: posun kamery a rotace kosti na yaw, pitch a roll
		bobYaw = (c.CAMERA_CURRENT_X * 5.0f) + (c.CAMERA_CURRENT_BONE_ROT_Y * 25f);
		bobPitch = (c.CAMERA_CURRENT_Y * 3.0f) + (c.CAMERA_CURRENT_BONE_ROT_X * 25f);
		bobRoll = (c.CAMERA_CURRENT_ROLL * 0.1f) + (c.CAMERA_CURRENT_BONE_ROT_Z * 25.0f); // Z

		// Stored only while holding, so after the gun is lowered the springs keep easing that
		// cache toward zero.
		if (isHoldingGun)
			BACKUP_CACHE = animCache;
		// The springs still advance in other views; only adding the offsets is skipped.
		if (mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON)
		{
			event.setYaw(event.getYaw() + bobYaw);
			event.setPitch(event.getPitch() + bobPitch);
			event.setRoll(event.getRoll() + bobRoll);
		}
	}

	@SubscribeEvent
	public static void onComputeFov(ViewportEvent.ComputeFov event)
	{
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91074_ == null)
			return;

		AnimationCache animCache = getLastGunCache();
		if (animCache == null) return;

		ItemStack stack = mc.f_91074_.m_21205_();
		boolean isHoldingGun = AnimationManager.IS_CLIENT_GUN_VISIBLE && AnimationManager.IS_CLIENT_HOLDING_GUN;
		AnimationCache.CameraData c = animCache.camera;
		boolean isAiming = AnimationUtils.isPlayerAiming(animCache.weapon);

		float vanillaFov = (float) event.getFOV();
		float targetZoomOffset = 0.0f;

		if (isHoldingGun && isAiming)
		{
			// Zoom is three times the gun's aim strength, so a strength of 10 narrows the FOV by
			// 30 once settled; the 0 default leaves the target unzoomed.
			targetZoomOffset = Gun.process(stack, gun -> (gun.getAimStrength() * 3f), 0f);
		}

		// --- FYZIKA FOV (Spring) ---
		float diffZoom = targetZoomOffset - c.CURRENT_FOV;
		c.FOV_VELOCITY += diffZoom * c.FOV_SPRING_STRENGTH * 0.016f;
		c.FOV_VELOCITY *= Math.max(0.0f, 1.0f - (c.FOV_DAMPING * 0.016f));
		c.CURRENT_FOV += c.FOV_VELOCITY * 0.016f;
		if (mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON)
			event.setFOV(vanillaFov - c.CURRENT_FOV);
	}

	// Cache posledni drzene zbrane
	private static AnimationCache getLastGunCache()
	{
		return BACKUP_CACHE;
	}
}
