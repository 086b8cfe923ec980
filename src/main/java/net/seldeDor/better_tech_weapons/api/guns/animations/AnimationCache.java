package net.seldeDor.better_tech_weapons.api.guns.animations;

/**
 * Client animation state of one held gun: the camera springs, the weapon's cooldowns and the
 * player's movement.
 */
public class AnimationCache {
    public final CameraData camera = new CameraData();
    public final WeaponData weapon = new WeaponData();
    public final PlayerData player = new PlayerData();

    /**
     * Targets (offsets, roll, bone rotations) and the spring state that follows them.
     */
    public static class CameraData {
        public boolean IS_INITIALIZED = false;
        /** Time of the last update in milliseconds; 0 before the first. */
        public long LAST_UPDATE_NANO = 0;

        public float CAMERA_OFFSET_X = 0;
        public float CAMERA_OFFSET_Y = 0;
        public float ROTATION_ROLL = 0;
        public float CAMERA_CURRENT_X = 0;
        public float CAMERA_CURRENT_Y = 0;
        public float CAMERA_CURRENT_ROLL = 0;
        public float VELOCITY_X = 0;
        public float VELOCITY_Y = 0;
        public float VELOCITY_ROLL = 0;

        public float CAMERA_BONE_ROT_X = 0;
        public float CAMERA_BONE_ROT_Y = 0;
        public float CAMERA_BONE_ROT_Z = 0;
        public float CAMERA_CURRENT_BONE_ROT_X = 0;
        public float CAMERA_CURRENT_BONE_ROT_Y = 0;
        public float CAMERA_CURRENT_BONE_ROT_Z = 0;
        public float VELOCITY_BONE_ROT_X = 0;
        public float VELOCITY_BONE_ROT_Y = 0;
        public float VELOCITY_BONE_ROT_Z = 0;

        public float CURRENT_FOV = 0;
        public float FOV_VELOCITY = 0;
        public float FOV_SPRING_STRENGTH = 120.0f;
        public float FOV_DAMPING = 12.0f;
    }

    /**
     * Ticks left before the gun may aim again after being taken in hand or after running.
     */
    public static class WeaponData {
        private int aimCooldown = 0;
        private int runCooldown = 0;

        public int getAimCooldown() {
            return aimCooldown;
        }

        public void setAimCooldown(int aimCooldown) {
            this.aimCooldown = aimCooldown;
        }

        public int getRunCooldown() {
            return runCooldown;
        }

        public void setRunCooldown(int runCooldown) {
            this.runCooldown = runCooldown;
        }
    }

    /**
     * Speeds in blocks per second, the fall peak and the last landing.
     */
    public static class PlayerData {
        public float VELOCITY = 0;
        public float LAST_VELOCITY = 0;
        public float VERTICAL_VELOCITY = 0;
        public boolean IS_GROUNDED = true;
        public float MAX_FALL_HEIGHT = 0;
        public float IMPACT_VELOCITY = 0;
        public int IMPACT_TIMER = 0;
    }
}
