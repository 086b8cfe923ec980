/*
 * Drives the teleport block and the box through the shared BlockPlay harness as a player would:
 * placing blocks, using them, typing into named text fields and clicking. It checks that a
 * teleport whose head space is blocked is refused while a free spot moves the player, and that
 * items put in the box survive closing and reopening.
 */
package net.seldeDor.better_tech_weapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.seldeDor.better_tech_weapons.client.gui.BoxGuiScreen;
import net.seldeDor.better_tech_weapons.client.gui.TeleportGuiScreen;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModBlocks;
import net.seldeDor.better_tech_weapons.world.inventory.TeleportGuiMenu;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Launcher;

/** Teleport block and box at x 4300..4399. */
class TeleportTest {
	/**
	 * Shared with BlockPlay, so the server player and level read here are the ones its helpers act
	 * on.
	 */
	private final Launcher host = BlockPlay.host;

	/**
	 * Running on both sides of each test keeps state from leaking between tests.
	 */
	@BeforeEach
	@AfterEach
	void fresh() {
		BlockPlay.fresh();
	}

	/**
	 * Needs a teleport block already placed at (4300, 65, 0); the fields and the button are looked
	 * up by key in the menu's static guistate.
	 */
	private void go(String x, String y, String z) {
		BlockPlay.use(new BlockPos(4300, 65, 0));
		assertInstanceOf(TeleportGuiScreen.class, BlockPlay.screen());
		BlockPlay.type(TeleportGuiMenu.guistate.get("text:x_cord"), x);
		BlockPlay.type(TeleportGuiMenu.guistate.get("text:y_cord"), y);
		BlockPlay.type(TeleportGuiMenu.guistate.get("text:z_cord"), z);
		BlockPlay.click(TeleportGuiMenu.guistate.get("button:button_confirm"));
	}

	@Test
	void theTeleportTakesThePlayerToTheTypedFreeSpot() {
		Item teleport = BetterTechWeaponsModBlocks.TELEPORT.get().m_5456_();
		BlockPlay.place(host.serverPlayer, teleport, new BlockPos(4300, 65, 0));
		host.serverLevel.m_7731_(new BlockPos(4320, 71, 7), Blocks.f_50752_.m_49966_(), 3);
		// Starting at x 0.5 lets an unchanged x show that the refused teleport left the player
		// where they were.
		host.serverPlayer.m_6021_(0.5, 64, 0.5);
		go("4320", "70", "7");
		assertEquals(0.5, host.serverPlayer.m_20185_(), "the head would be in bedrock: no teleport");
		BlockPlay.close();
		go("4310", "70", "-5");
		// Typed block coordinates land on the block centre in x and z: 4310 gives 4310.5 and -5
		// gives -4.5, while y stays 70.
		assertEquals(4310.5, host.serverPlayer.m_20185_());
		assertEquals(70, host.serverPlayer.m_20186_());
		assertEquals(-4.5, host.serverPlayer.m_20189_());
		// The screen is only expected to be gone after one tick has run, not straight after the
		// click.
		host.runTicks(1);
		assertNull(BlockPlay.screen(), "the screen closed");
	}

	@Test
	void theBoxKeepsWhatIsPutInIt() {
		BlockPos pos = new BlockPos(4330, 65, 0);
		BlockPlay.place(host.serverPlayer, BetterTechWeaponsItems.BOX.get(), pos);
		BlockPlay.use(pos);
		host.serverPlayer.m_150109_().m_36054_(new ItemStack(Items.f_42417_, 7));
		BlockPlay.shiftIn(host.serverPlayer, Items.f_42417_, 27);
		BlockPlay.close();
		assertSame(host.serverPlayer.f_36095_, host.serverPlayer.f_36096_, "escape closes the server's menu too");
		assertEquals(0, BlockPlay.count(host.serverPlayer, Items.f_42417_));
		BlockPlay.use(pos);
		BoxGuiScreen screen = assertInstanceOf(BoxGuiScreen.class, BlockPlay.screen());
		// The 7 items must show up both in slot 0 of the reopened screen's menu and in slot 0 of
		// the block entity's item handler.
		assertEquals(7, screen.m_6262_().f_38839_.get(0).m_7993_().m_41613_());
		assertEquals(7, host.serverLevel.m_7702_(pos).getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null).getStackInSlot(0).m_41613_());
	}
}
