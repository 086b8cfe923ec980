/*
 * JUnit tests of the three crafting benches, worked the way a player would work them. Each test
 * places a bench and right-clicks it. It then clicks the screen's buttons, found in the menu's
 * static guistate under "button:" plus the widget name. Last, it counts what the server player
 * holds. fresh runs before and after every test, closing any screen, emptying the inventory and
 * running a tick, so counts start from zero.
 */
package net.seldeDor.better_tech_weapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.seldeDor.better_tech_weapons.client.gui.BlockAssemblerGuiScreen;
import net.seldeDor.better_tech_weapons.client.gui.GunsWorkbenchGuiScreen;
import net.seldeDor.better_tech_weapons.client.gui.UpgradeBenchGuiScreen;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModBlocks;
import net.seldeDor.better_tech_weapons.world.inventory.BlockAssemblerGuiMenu;
import net.seldeDor.better_tech_weapons.world.inventory.GunsWorkbenchGuiMenu;
import net.seldeDor.better_tech_weapons.world.inventory.UpgradeBenchGuiMenu;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Launcher;

/** Tech bench, upgrade bench and block assembler at x 4200..4299. */
class BenchesTest {
	/**
	 * The same game that BlockPlay started.
	 */
	private final Launcher host = BlockPlay.host;

	@BeforeEach
	@AfterEach
	void fresh() {
		BlockPlay.fresh();
	}

	/** Places the bench and right-clicks it. */
	private void open(Item bench, int x) {
		BlockPos pos = new BlockPos(x, 65, 0);
		// BlockPlay puts bedrock under pos and places the bench on its top face.
		BlockPlay.place(host.serverPlayer, bench, pos);
		BlockPlay.use(pos);
	}

	private static void click(Map<String, Object> guistate, String... buttons) {
		// Clicks go in the order given, through the open screen at each widget's position.
		for (String button : buttons)
			BlockPlay.click(guistate.get("button:" + button));
	}

	private void give(Item item, int count) {
		// Adds the stack to the server player's inventory, so after fresh the first item given
		// lands in slot 0.
		host.serverPlayer.m_150109_().m_36054_(new ItemStack(item, count));
	}

	@Test
	void theTechBenchBrowsesItsTabsAndSlidesAndCraftsAFireStorm() {
		open(BetterTechWeaponsItems.TECH_BENCH.get(), 4200);
		assertInstanceOf(GunsWorkbenchGuiScreen.class, BlockPlay.screen());
		Map<String, Object> gui = GunsWorkbenchGuiMenu.guistate;
		CompoundTag data = host.serverPlayer.getPersistentData();
		// Opening tab 3, moving one slide on and pressing a button leaves Tab 3, Slide 1 and
		// Button 1 in the player's persistent data.
		click(gui, "imagebutton_null_workbench3", "button_empty1", "imagebutton_null_button1");
		assertEquals(3, data.m_128459_("Tab"));
		assertEquals(1, data.m_128459_("Slide"));
		assertEquals(1, data.m_128459_("Button"));
		// A further step forward stays at slide 1, the last one; a step back returns to 0.
		click(gui, "button_empty1");
		assertEquals(1, data.m_128459_("Slide"), "the last slide");
		click(gui, "button_empty");
		assertEquals(0, data.m_128459_("Slide"));

		Item fireStorm = BTW.MANAGER.getItem("fire_storm");
		give(Items.f_151052_, 19);
		give(Items.f_42416_, 3);
		// With 19 of Items.f_151052_ nothing is made. One more gives 20, and the craft then uses
		// all 20 and all 3 of Items.f_42416_.
		click(gui, "imagebutton_null_workbench", "imagebutton_null_button", "button_craft");
		assertEquals(0, BlockPlay.count(host.serverPlayer, fireStorm), "19 copper is short");
		give(Items.f_151052_, 1);
		click(gui, "button_craft");
		assertEquals(1, BlockPlay.count(host.serverPlayer, fireStorm));
		assertEquals(0, BlockPlay.count(host.serverPlayer, Items.f_151052_));
		assertEquals(0, BlockPlay.count(host.serverPlayer, Items.f_42416_));
	}

	@Test
	void theUpgradeBenchRaisesAGunsLevelForMaterials() {
		open(BetterTechWeaponsItems.UPGRADE_BENCH.get(), 4210);
		Item fireStorm = BTW.MANAGER.getItem("fire_storm");
		give(fireStorm, 1);
		give(Items.f_42416_, 3);
		give(Items.f_42451_, 5);
		assertInstanceOf(UpgradeBenchGuiScreen.class, BlockPlay.screen());
		// Two craft clicks, but only the first upgrade goes through.
		click(UpgradeBenchGuiMenu.guistate, "imagebutton_null_workbench", "imagebutton_null_button", "button_craft", "button_craft");
		ItemStack gun = host.serverPlayer.m_150109_().m_8020_(0);
		assertEquals(fireStorm, gun.m_41720_());
		// The counts work out as one upgrade costing 2 of Items.f_42416_ and 3 of Items.f_42451_:
		// 3 − 2 = 1 and 5 − 3 = 2 remain, too few for a second one.
		assertEquals(1, gun.m_41783_().m_128451_("Level"), "the second upgrade lacks materials");
		assertEquals(1, BlockPlay.count(host.serverPlayer, Items.f_42416_));
		assertEquals(2, BlockPlay.count(host.serverPlayer, Items.f_42451_));
	}

	@Test
	void theBlockAssemblerBuildsATeleport() {
		open(BetterTechWeaponsItems.BLOCK_ASSEMBLER.get(), 4220);
		give(Items.f_42416_, 10);
		give(Items.f_42415_, 3);
		give(Items.f_42451_, 5);
		// A tick passes before the screen is checked.
		host.runTicks(1);
		assertInstanceOf(BlockAssemblerGuiScreen.class, BlockPlay.screen());
		click(BlockAssemblerGuiMenu.guistate, "imagebutton_null_workbench", "imagebutton_null_button", "button_craft");
		// The tick after the craft lets the local player's inventory catch up; the next asserts
		// check both sides.
		host.runTicks(1);
		Item teleport = BetterTechWeaponsModBlocks.TELEPORT.get().m_5456_();
		assertEquals(1, BlockPlay.count(host.serverPlayer, teleport));
		assertEquals(1, BlockPlay.count(host.localPlayer, teleport), "the client shows the one teleport");
		// All 18 materials, 10 + 3 + 5, are used up.
		assertEquals(0, BlockPlay.count(host.serverPlayer, Items.f_42416_) + BlockPlay.count(host.serverPlayer, Items.f_42415_)
				+ BlockPlay.count(host.serverPlayer, Items.f_42451_));
	}
}
