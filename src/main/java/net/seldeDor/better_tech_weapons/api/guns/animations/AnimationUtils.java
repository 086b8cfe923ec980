package net.seldeDor.better_tech_weapons.api.guns.animations;

/**
 * Helpers for reading the animation state.
 */
public class AnimationUtils {
    /** Ticks after running before the gun can aim again. */
    private static final int RUN_COOLDOWN = 5;

    /**
     * True while the right button is held, the player is not running and neither cooldown is
     * left. Running restarts the run cooldown.
     */
    public static boolean isPlayerAiming(AnimationCache.WeaponData weapon) {
        if (AnimationManager.IS_CLIENT_RUNNING) {
            weapon.setRunCooldown(RUN_COOLDOWN);
            return false;
        }
        return AnimationManager.IS_CLIENT_AIMING && weapon.getAimCooldown() == 0 && weapon.getRunCooldown() == 0;
    }
}
