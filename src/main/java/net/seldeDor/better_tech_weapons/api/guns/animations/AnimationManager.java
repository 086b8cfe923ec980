package net.seldeDor.better_tech_weapons.api.guns.animations;

import java.util.HashMap;
import java.util.Map;

/**
 * The local player's gun animation state, shared by the client handlers.
 */
public class AnimationManager {
    public static boolean IS_CLIENT_HOLDING_GUN = false;
    public static boolean IS_CLIENT_GUN_VISIBLE = false;
    public static boolean IS_CLIENT_AIMING = false;
    public static boolean IS_CLIENT_RUNNING = false;
    /** Ticks the gun stays hidden after a switch, so the old gun's pose is not shown on the new one. */
    public static int GUN_VISIBILITY_SINCH_TIME = 0;

    public static AnimationCache CLIENT_CACHE = new AnimationCache();

    /** Ticks after taking a gun in hand before it can aim. */
    private static final int DRAW_TIME = 10;
    private static final int HIDE_TIME = 2;

    /**
     * Game time of each gun's last played animation, by gecko id and animation name.
     */
    private static final Map<Long, Map<String, Long>> SPARK_CACHE = new HashMap<>();

    /**
     * Starts a fresh animation state for a gun just taken in hand.
     */
    public static void resetValues() {
        AnimationCache fresh = new AnimationCache();
        fresh.weapon.setAimCooldown(DRAW_TIME);
        CLIENT_CACHE = fresh;
        GUN_VISIBILITY_SINCH_TIME = HIDE_TIME;
    }

    public static void clearSparkCache() {
        SPARK_CACHE.clear();
    }

    /**
     * Records that the gun with this id played the animation at the given time.
     */
    public static void playAnimation(long geckoId, String animation, long time) {
        SPARK_CACHE.computeIfAbsent(geckoId, id -> new HashMap<>()).put(animation, time);
        if (animation.equals("reload"))
            CLIENT_CACHE.weapon.setAimCooldown(Math.max(CLIENT_CACHE.weapon.getAimCooldown(), DRAW_TIME));
    }
}
