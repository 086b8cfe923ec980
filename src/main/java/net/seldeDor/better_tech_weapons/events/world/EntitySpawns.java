package net.seldeDor.better_tech_weapons.events.world;

import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Listens for entities spawning within the world.
 */
@SuppressWarnings("unused")
@Mod.EventBusSubscriber
public class EntitySpawns {

    /**
     * Called when an entity is being spawned.
     *
     * @param event         Global spawn event.
     */
    @SubscribeEvent
    public static void onEntitySpawn(MobSpawnEvent.FinalizeSpawn event)
    {
        // Leave unused
    }

    /**
     * Called when an entity has been added to level.
     *
     * @param event         Global join level event.
     */
    @SubscribeEvent
    public static void onEntityLogin(EntityJoinLevelEvent event)
    {
        // Leave unused
    }
}
