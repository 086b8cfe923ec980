/*
 * Sets up GeckoLib's networking and then the mod's own during common setup, which runs on both
 * physical sides.
 */
package net.seldeDor.better_tech_weapons.init;

import net.seldeDor.better_tech_weapons.network.BetterTechWeaponsNetworking;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import software.bernie.geckolib.network.GeckoLibNetwork;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BetterTechWeaponsModEvents {
	@SubscribeEvent
	public static void onCommonSetup(FMLCommonSetupEvent event) {

		// enqueueWork defers both calls to the main thread, in this order, after the parallel
		// setup phase.
		event.enqueueWork(() -> {
			GeckoLibNetwork.init();
			BetterTechWeaponsNetworking.init();
		});
	}
}
