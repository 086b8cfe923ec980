/*
 * Drives the tech bench, block assembler and teleport screens through BlockPlay and checks the
 * strings each one draws. open places a block with the host's server player and uses it, opening
 * that block's screen. Buttons and text fields are looked up by key in each menu's guistate map.
 * BlockPlay.fresh runs both before and after every test, resetting what the screens share.
 */
package net.seldeDor.better_tech_weapons;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModBlocks;
import net.seldeDor.better_tech_weapons.world.inventory.BlockAssemblerGuiMenu;
import net.seldeDor.better_tech_weapons.world.inventory.GunsWorkbenchGuiMenu;
import net.seldeDor.better_tech_weapons.world.inventory.TeleportGuiMenu;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Launcher;

/** What the bench, assembler and teleport screens draw; blocks at x 4400..4499. */
class ScreenDisplaysTest {
	/**
	 * The same launcher BlockPlay works with, so inventory changes and ticks reach the player who
	 * opened the screen.
	 */
	private final Launcher host = BlockPlay.host;

	@BeforeEach
	@AfterEach
	void fresh() {
		BlockPlay.fresh();
	}

	private void open(Item block, int x) {
		// Every screen block sits at y 65, z 0, with x two apart from the previous one.
		BlockPos pos = new BlockPos(x, 65, 0);
		BlockPlay.place(host.serverPlayer, block, pos);
		BlockPlay.use(pos);
	}

	/**
	 * Each text must equal a drawn string exactly, not just appear inside one. The failure message
	 * lists everything that was drawn.
	 */
	private static void assertDrawn(List<String> drawn, String... texts) {
		for (String text : texts)
			assertTrue(drawn.contains(text), "\"" + text + "\" in " + drawn);
	}

	@Test
	void theScreensDrawTheChosenEntryItsCostsAndTheDestination() {
		open(BetterTechWeaponsItems.TECH_BENCH.get(), 4400);
		// The two stacks go in before the entry is chosen, and the tick passes them on, so the
		// drawn costs reflect what the player holds.
		host.serverPlayer.m_150109_().m_36054_(new ItemStack(Items.f_151052_, 20));
		host.serverPlayer.m_150109_().m_36054_(new ItemStack(Items.f_42416_, 2));
		host.runTicks(1);
		BlockPlay.click(GunsWorkbenchGuiMenu.guistate.get("button:imagebutton_null_workbench"));
		BlockPlay.click(GunsWorkbenchGuiMenu.guistate.get("button:imagebutton_null_button"));
		// enough copper is plain, the short iron is grey
		assertDrawn(BlockPlay.drawn(), "Red Storm", "20", "\u00A783", "0");
		// Each screen is closed before the next block is opened.
		BlockPlay.close();

		open(BetterTechWeaponsItems.BLOCK_ASSEMBLER.get(), 4402);
		BlockPlay.click(BlockAssemblerGuiMenu.guistate.get("button:imagebutton_null_workbench"));
		BlockPlay.click(BlockAssemblerGuiMenu.guistate.get("button:imagebutton_null_button1"));
		assertDrawn(BlockPlay.drawn(), "Tech Door");
		BlockPlay.close();

		open(BetterTechWeaponsModBlocks.TELEPORT.get().m_5456_(), 4404);
		assertDrawn(BlockPlay.drawn(), "Insert X, Y and Z");
		// Since floor(-2.5) = -3, typing z -2.5 points at this block, which sits at y 70, z -3.
		host.serverLevel.m_7731_(new BlockPos(4410, 70, -3), Blocks.f_50752_.m_49966_(), 3);
		BlockPlay.type(TeleportGuiMenu.guistate.get("text:x_cord"), "4410");
		BlockPlay.type(TeleportGuiMenu.guistate.get("text:y_cord"), "70");
		BlockPlay.type(TeleportGuiMenu.guistate.get("text:z_cord"), "-2.5");
		// the block the player would land in, which is the one that obstructs
		assertDrawn(BlockPlay.drawn(), "Destination: 4410 70 -3", "\u00A74Destination obstructed");
	}
}
