package net.seldeDor.better_tech_weapons;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class ModLoadsTest {
	@Test
	void theModStartsAndRegistersItsContent() {
		Launcher host = Launcher.start();
		host.runTicks(5);
		assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(BTW.MODID, "encrypted_chest")));
		assertNotNull(BTW.MANAGER.getItem("fire_storm"));
		assertNotNull(BTW.MANAGER.getItem("bandit_spawn_egg"));
		assertNotNull(BTW.MANAGER.getEntityType("bandit"));
		assertTrue(ForgeRegistries.ITEMS.getValue(new ResourceLocation(BTW.MODID, "document")) != null);
	}
}
