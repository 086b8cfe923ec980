/*
 * Switches the local player's camera to the rear third-person view while they ride a
 * ShadowViperEntity, and back to first person once they stop riding it. The check runs on every
 * client render tick. The player's persistent "SetThirdPerson" flag records that this code changed
 * the view, so only views it forced are reset after dismounting.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.entity.ShadowViperEntity;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "better_tech_weapons", value = Dist.CLIENT)
public class OnRenderTickProcedureProcedure {
    private static float smoothYaw = 0;
    private static float smoothPitch = 0;

    @SubscribeEvent
    public static void onRenderTick(TickEvent.RenderTickEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null && mc.f_91074_.m_20159_() && mc.f_91074_.m_20202_() instanceof ShadowViperEntity shadowViper) {
            // If the player was already in the rear view, the flag stays unset, so dismounting
            // leaves their camera alone.
            if (mc.f_91066_.m_92176_() != CameraType.THIRD_PERSON_BACK) {
                mc.f_91066_.m_92157_(CameraType.THIRD_PERSON_BACK);
                mc.f_91074_.getPersistentData().m_128379_("SetThirdPerson", true);
            }
        } else {
            // The flag is cleared right after the reset, so first person is forced once per ride
            // rather than on every later tick.
            if (mc.f_91074_ != null && mc.f_91074_.getPersistentData().m_128471_("SetThirdPerson")) {
                mc.f_91066_.m_92157_(CameraType.FIRST_PERSON);
                mc.f_91074_.getPersistentData().m_128379_("SetThirdPerson", false);
            }
        }
    }
}
