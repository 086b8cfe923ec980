/*
 * Starts the host, runs five ticks, and checks that the mod's block, items, bandit entity type and
 * the document item are registered and that its creative tab lists the grenade.
 */
package net.seldeDor.better_tech_weapons;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModTabs;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class ModLoadsTest {
	@Test
	void theModStartsAndRegistersItsContent() {
		// This test starts the host itself rather than in a @BeforeAll hook.
		Launcher host = Launcher.start();
		host.runTicks(5);
		assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(BTW.MODID, "encrypted_chest")));
		assertNotNull(BTW.MANAGER.getItem("fire_storm"));
		assertNotNull(BTW.MANAGER.getItem("bandit_spawn_egg"));
		assertNotNull(BTW.MANAGER.getEntityType("bandit"));
		assertTrue(ForgeRegistries.ITEMS.getValue(new ResourceLocation(BTW.MODID, "document")) != null);
		assertTrue(BetterTechWeaponsModTabs.BETTER_TECH_WEAPONS.get().m_261235_().stream().anyMatch(stack -> stack.m_41720_() == BetterTechWeaponsItems.GRANADE.get()),
				"the creative tab lists the mod's items");
	}
}
