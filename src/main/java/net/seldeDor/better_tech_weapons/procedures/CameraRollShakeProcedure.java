/*
 * Client-side camera roll shake. startShake stores a start time, length and peak angle in static
 * fields. The camera-angle event handler then sets a fading, left-right oscillating roll on each
 * call until the time runs out, and finally resets the roll to 0.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "better_tech_weapons", value = Dist.CLIENT)
public class CameraRollShakeProcedure {
    /**
     * Shared between startShake and the handler. Calling startShake again while a shake runs
     * restarts it with the new values.
     */
    private static long startTime = 0;
    private static long duration = 0;
    private static float maxRoll = 0;
    private static boolean shaking = false;

    public static void startShake(long durationMs, float maxRollDegrees) {
        startTime = System.currentTimeMillis();
        duration = durationMs;
        maxRoll = maxRollDegrees;
        shaking = true;
    }

    @SubscribeEvent
    public static void onViewportComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        if (!shaking) return;
        long elapsed = System.currentTimeMillis() - startTime;
        // This check also ends a shake started with duration 0 at once, before the division below
        // could run.
        if (elapsed >= duration) {
            shaking = false;
            event.setRoll(0);
            return;
        }
        // 8π gives four full sine periods over the shake. Example: at progress 0.0625 the sine is
        // 1 and the fade factor is 0.9375, so the roll is 0.9375 × maxRoll.
        float progress = (float) elapsed / duration;
        // 減衰する正弦波（左右交互シェイク）
        float currentStrength = (float) (Math.sin(progress * Math.PI * 8) * (1 - progress));
        event.setRoll(currentStrength * maxRoll);
    }
}
