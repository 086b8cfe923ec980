/*
 * Registers one block entity renderer for each of eight block entity types when the client's
 * renderer registration event arrives. The class annotation lets the mod loader find this static
 * method and subscribe it to the mod event bus rather than the game bus, because that is where
 * this event is posted. Each type is fetched from the mod's block entity registry with get(), so
 * that registry must already be filled when the event fires.
 */
package net.seldeDor.better_tech_weapons.block.listener;

import net.seldeDor.better_tech_weapons.block.renderer.BlockAssemblerTileRenderer;
import net.seldeDor.better_tech_weapons.block.renderer.CircuitTrimETileRenderer;
import net.seldeDor.better_tech_weapons.block.renderer.IncubatorETileRenderer;
import net.seldeDor.better_tech_weapons.block.renderer.RoboticConsoleETileRenderer;
import net.seldeDor.better_tech_weapons.block.renderer.RoboticLightETileRenderer;
import net.seldeDor.better_tech_weapons.block.renderer.TechBenchTileRenderer;
import net.seldeDor.better_tech_weapons.block.renderer.TeleportPartTileRenderer;
import net.seldeDor.better_tech_weapons.block.renderer.UpgradeBenchTileRenderer;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModBlockEntities;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "better_tech_weapons", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientListener {
    /**
     * Forge strips this method from a dedicated server, so the renderer classes it names are only
     * reached on the client.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each call pairs a type with a factory that the game invokes whenever it builds its
        // renderers. The factory ignores the context and returns a new renderer from a no-argument
        // constructor. The raw BlockEntityType cast makes each call unchecked, so the compiler
        // does not compare the type's entity class with the renderer's.
        event.registerBlockEntityRenderer((BlockEntityType) BetterTechWeaponsModBlockEntities.TECH_BENCH.get(), context -> new TechBenchTileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) BetterTechWeaponsModBlockEntities.UPGRADE_BENCH.get(), context -> new UpgradeBenchTileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) BetterTechWeaponsModBlockEntities.TELEPORT_PART.get(), context -> new TeleportPartTileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) BetterTechWeaponsModBlockEntities.BLOCK_ASSEMBLER.get(), context -> new BlockAssemblerTileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) BetterTechWeaponsModBlockEntities.CIRCUIT_TRIM_E.get(), context -> new CircuitTrimETileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) BetterTechWeaponsModBlockEntities.ROBOTIC_CONSOLE_E.get(), context -> new RoboticConsoleETileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) BetterTechWeaponsModBlockEntities.ROBOTIC_LIGHT_E.get(), context -> new RoboticLightETileRenderer());
        // Any new animated block type needs its own line here, or its block entity is drawn with
        // no renderer.
        event.registerBlockEntityRenderer((BlockEntityType) BetterTechWeaponsModBlockEntities.INCUBATOR_E.get(), context -> new IncubatorETileRenderer());
    }
}
