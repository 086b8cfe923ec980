package net.seldeDor.better_tech_weapons.events.world;

import net.seldeDor.better_tech_weapons.configuration.ServerConfig;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.raid.Raider;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Brings the server config's Raids troops into every wave of a village raid.
 */
@Mod.EventBusSubscriber
public class RaidWaves {

    /**
     * Called when a raid's raider is being spawned; the wave's leader spawns once per wave, at the
     * wave's spawn point, so each wave brings count × Troops Per Stage × wave of each troop there.
     *
     * @param event         Global spawn event.
     */
    @SubscribeEvent
    public static void onRaiderSpawn(MobSpawnEvent.FinalizeSpawn event)
    {
        if (event.getSpawnType() != MobSpawnType.EVENT || !(event.getEntity() instanceof Raider raider)
                || raider.m_37885_() == null || raider.m_37885_().m_37750_(raider.m_37887_()) != raider)
            return;
        int perStage = ServerConfig.MULTIPLIER.get() * raider.m_37887_();
        ServerLevel level = event.getLevel().m_6018_();
        BlockPos pos = raider.m_20183_();
        spawn(BetterTechWeaponsEntities.ROBOTIC_ILLAGER.get(), ServerConfig.ROBOTIC_ILLAGERS.get() * perStage, level, pos);
        spawn(BetterTechWeaponsEntities.ROBOTIC_RAIKER.get(), ServerConfig.ROBOTIC_RAIKERS.get() * perStage, level, pos);
        spawn(BetterTechWeaponsEntities.BOMBER.get(), ServerConfig.BOMBERS.get() * perStage, level, pos);
    }

    private static void spawn(EntityType<?> type, int count, ServerLevel level, BlockPos pos)
    {
        for (int i = 0; i < count; i++)
            type.m_262496_(level, pos, MobSpawnType.EVENT);
    }
}
