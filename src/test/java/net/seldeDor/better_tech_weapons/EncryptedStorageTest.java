/*
 * Drives the encrypted chest and furnace through the steps a player takes: placing, the password
 * prompt, the storage GUI and item transfers. BlockPlay supplies the clicks, the typing and the
 * screen reads. The password is stored on the block itself, as a "Password" tag on the stack in
 * the chest's slot 14 and the furnace's slot 3. The tests expect only the player who placed the
 * block to set the first password. After that, anyone who types the matching password gets the
 * storage menu, while a wrong password leaves the prompt open. The world is reset through
 * BlockPlay.fresh before and after every test.
 */
package net.seldeDor.better_tech_weapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.seldeDor.better_tech_weapons.client.gui.EncryptedChestGuiScreen;
import net.seldeDor.better_tech_weapons.client.gui.EncryptedFurnaceGuiScreen;
import net.seldeDor.better_tech_weapons.client.gui.InsertThePasswordGuiForFurnacesScreen;
import net.seldeDor.better_tech_weapons.client.gui.InsertThePasswordGuiScreen;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.seldeDor.better_tech_weapons.network.InsertThePasswordGuiButtonMessage;
import net.seldeDor.better_tech_weapons.network.InsertThePasswordGuiForFurnacesButtonMessage;
import net.seldeDor.better_tech_weapons.procedures.FireCondition8Procedure;
import net.seldeDor.better_tech_weapons.procedures.FurnaceFuel14Procedure;
import net.seldeDor.better_tech_weapons.procedures.LockConditionProcedure;
import net.seldeDor.better_tech_weapons.procedures.PasswordConditionProcedure;
import net.seldeDor.better_tech_weapons.world.inventory.EncryptedChestGuiMenu;
import net.seldeDor.better_tech_weapons.world.inventory.EncryptedFurnaceGuiMenu;
import net.seldeDor.better_tech_weapons.world.inventory.InsertThePasswordGuiForFurnacesMenu;
import net.seldeDor.better_tech_weapons.world.inventory.InsertThePasswordGuiMenu;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Launcher;

/** Encrypted chest and furnace at x 4100..4199. */
class EncryptedStorageTest {
	private final Launcher host = BlockPlay.host;

	/**
	 * Running both before and after each test means a failing test leaves no blocks or open
	 * screens behind for the next one.
	 */
	@BeforeEach
	@AfterEach
	void fresh() {
		BlockPlay.fresh();
	}

	/**
	 * Creates a second server player with a fresh random id, used as an owner or a stranger; the
	 * name Alex is what the chest later shows as its owner.
	 */
	private ServerPlayer otherPlayer() {
		return new ServerPlayer(host.serverLevel.m_7654_(), host.serverLevel, new GameProfile(UUID.randomUUID(), "Alex"));
	}

	private IItemHandler items(BlockPos pos) {
		// Looks the item handler up with a null side; the sided lookups are checked separately and
		// come back empty.
		return host.serverLevel.m_7702_(pos).getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null);
	}

	/** Right-click, type the password, confirm. */
	private void unlock(BlockPos pos, String password, java.util.Map<String, Object> guistate) {
		// Using the block opens the password prompt, whose box and confirm button are taken from
		// the guistate map the caller passes.
		BlockPlay.use(pos);
		BlockPlay.type(guistate.get("text:password"), password);
		BlockPlay.click(guistate.get("button:button_confirm"));
		// One tick lets the server's answer reach the client screen.
		host.runTicks(1);
	}

	@Test
	void othersUnlockTheChestWithTheOwnersPasswordAndFindItsItems() {
		BlockPos pos = new BlockPos(4100, 65, 0);
		ServerPlayer owner = otherPlayer();
		BlockPlay.place(owner, BetterTechWeaponsItems.ENCRYPTED_CHEST.get(), pos);
		// the owner sets the password (his packet reaches the server) and stores a diamond
		InsertThePasswordGuiButtonMessage.handleButtonAction(owner, 0, 4100, 65, 0, "sesame");
		// After the owner's first password, the server gives the owner the chest menu straight
		// away.
		assertInstanceOf(EncryptedChestGuiMenu.class, owner.f_36096_);
		// Three diamonds go into the owner's inventory and are then shift-moved into the chest.
		owner.m_150109_().m_36054_(new ItemStack(Items.f_42415_, 3));
		BlockPlay.shiftIn(owner, Items.f_42415_, 14);
		BlockPlay.close();

		// The host player stands two blocks south of the chest to use it.
		host.serverPlayer.m_6034_(4100.5, 65, 2.5);
		// A wrong password comes first, so both the client screen and the server menu must still
		// be the prompt's.
		unlock(pos, "open please", InsertThePasswordGuiMenu.guistate);
		assertInstanceOf(InsertThePasswordGuiScreen.class, BlockPlay.screen(), "a wrong password keeps the prompt");
		assertInstanceOf(InsertThePasswordGuiMenu.class, host.serverPlayer.f_36096_);
		BlockPlay.close();

		unlock(pos, "sesame", InsertThePasswordGuiMenu.guistate);
		EncryptedChestGuiScreen screen = assertInstanceOf(EncryptedChestGuiScreen.class, BlockPlay.screen());
		// Slot 0 of the client screen's menu shows the 3 diamonds the owner stored.
		assertEquals(3, screen.m_6262_().f_38839_.get(0).m_7993_().m_41613_(), "the client sees the stored diamonds");
		// The owner's name is drawn behind its formatting prefix.
		assertTrue(BlockPlay.drawn().contains("\u00A78Owner: Alex"));
		assertInstanceOf(EncryptedChestGuiMenu.class, host.serverPlayer.f_36096_);
		// Shift-moving slot 0 on the server's menu brings all three diamonds into the player's
		// inventory and leaves the chest slot empty.
		host.serverPlayer.f_36096_.m_7648_(host.serverPlayer, 0);
		assertEquals(3, BlockPlay.count(host.serverPlayer, Items.f_42415_));
		assertTrue(items(pos).getStackInSlot(0).m_41619_());
		// A handler exists for the null side but not for the top, so hoppers cannot pull items
		// from the chest.
		assertFalse(host.serverLevel.m_7702_(pos).getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).isPresent(), "a hopper beside it takes nothing");
		// Breaks the chest with drops; one tick later the player's open menu must no longer be the
		// chest's.
		host.serverLevel.m_46961_(pos, true);
		host.runTicks(1);
		assertFalse(host.serverPlayer.f_36096_ instanceof EncryptedChestGuiMenu, "breaking the chest closes it");
	}

	@Test
	void theOwnerLocksTheFurnaceWhichSmeltsWhileTheScreenFollowsIt() {
		BlockPos pos = new BlockPos(4110, 65, 0);
		host.serverPlayer.m_6034_(4110.5, 65, 2.5);
		// The host places the furnace and so becomes its owner.
		BlockPlay.place(host.serverPlayer, BetterTechWeaponsItems.ENCRYPTED_FURNACE.get(), pos);
		BlockPlay.use(pos);
		// A fresh furnace opens on the password prompt; confirming "hot" switches straight to the
		// furnace screen and stores the password in slot 3.
		assertInstanceOf(InsertThePasswordGuiForFurnacesScreen.class, BlockPlay.screen());
		BlockPlay.type(InsertThePasswordGuiForFurnacesMenu.guistate.get("text:password"), "hot");
		BlockPlay.click(InsertThePasswordGuiForFurnacesMenu.guistate.get("button:button_confirm"));
		assertInstanceOf(EncryptedFurnaceGuiScreen.class, BlockPlay.screen());
		assertEquals("hot", items(pos).getStackInSlot(3).m_41784_().m_128461_("Password"));

		host.serverPlayer.m_150109_().m_36054_(new ItemStack(Items.f_151050_));
		host.serverPlayer.m_150109_().m_36054_(new ItemStack(Items.f_42413_));
		assertInstanceOf(EncryptedFurnaceGuiMenu.class, host.serverPlayer.f_36096_);
		// Shift-moving raw iron and coal sends the iron to input slot 0 and the coal to fuel slot
		// 1.
		BlockPlay.shiftIn(host.serverPlayer, Items.f_151050_, 3);
		BlockPlay.shiftIn(host.serverPlayer, Items.f_42413_, 3);
		assertEquals(Items.f_42413_, items(pos).getStackInSlot(1).m_41720_(), "fuel goes to the fuel slot");

		// Halfway through the 200 ticks one iron takes to cook, the arrow condition reads half and
		// the coal has left the fuel slot to burn.
		host.runTicks(100);
		assertTrue(FurnaceFuel14Procedure.execute(host.clientLevel, 4110, 65, 0), "the fire is still full");
		assertTrue(FireCondition8Procedure.execute(host.clientLevel, 4110, 65, 0), "the arrow is half way");
		assertTrue(items(pos).getStackInSlot(1).m_41619_(), "the coal burns");
		host.runTicks(100);
		// At 200 ticks the raw iron has become an iron ingot in output slot 2, the input is empty
		// and the arrow condition is off again.
		assertEquals(Items.f_42416_, items(pos).getStackInSlot(2).m_41720_());
		assertTrue(items(pos).getStackInSlot(0).m_41619_());
		assertFalse(FireCondition8Procedure.execute(host.clientLevel, 4110, 65, 0));

		// Eight raw iron and a lava bucket follow while the first coal's remaining burn time is
		// still running.
		host.serverPlayer.m_150109_().m_36054_(new ItemStack(Items.f_151050_, 8));
		host.serverPlayer.m_150109_().m_36054_(new ItemStack(Items.f_42448_));
		BlockPlay.shiftIn(host.serverPlayer, Items.f_151050_, 3);
		BlockPlay.shiftIn(host.serverPlayer, Items.f_42448_, 3);
		host.runTicks(1500); // the coal's 1600 ticks run out with the eighth iron left
		assertEquals(Items.f_42446_, items(pos).getStackInSlot(1).m_41720_(), "the lava burns and leaves its bucket");
		// As with the chest, there is no handler from below, so a hopper underneath takes nothing
		// out.
		assertFalse(host.serverLevel.m_7702_(pos).getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.DOWN).isPresent(), "a hopper below it takes nothing");
	}

	@Test
	void onlyTheOwnerSetsTheFirstPasswordAndItCannotBeEmpty() {
		BlockPos chest = new BlockPos(4120, 65, 0);
		BlockPos furnace = new BlockPos(4122, 65, 0);
		BlockPlay.place(host.serverPlayer, BetterTechWeaponsItems.ENCRYPTED_CHEST.get(), chest);
		BlockPlay.place(host.serverPlayer, BetterTechWeaponsItems.ENCRYPTED_FURNACE.get(), furnace);
		ServerPlayer other = otherPlayer();
		// A stranger's confirm messages for both blocks are ignored: the chest still reports a
		// lock, the furnace's Password tag stays empty and no storage menu opens for him.
		InsertThePasswordGuiButtonMessage.handleButtonAction(other, 0, 4120, 65, 0, "mine");
		InsertThePasswordGuiForFurnacesButtonMessage.handleButtonAction(other, 0, 4122, 65, 0, "mine");
		assertTrue(LockConditionProcedure.execute(host.serverLevel, 4120, 65, 0), "another player sets no password");
		assertEquals("", items(furnace).getStackInSlot(3).m_41784_().m_128461_("Password"));
		assertFalse(other.f_36096_ instanceof EncryptedChestGuiMenu || other.f_36096_ instanceof EncryptedFurnaceGuiMenu);

		// An empty string from the owner is turned down the same way, and no chest menu opens.
		InsertThePasswordGuiButtonMessage.handleButtonAction(host.serverPlayer, 0, 4120, 65, 0, "");
		assertTrue(LockConditionProcedure.execute(host.serverLevel, 4120, 65, 0), "an empty password is refused");
		assertFalse(host.serverPlayer.f_36096_ instanceof EncryptedChestGuiMenu);

		// A second confirm does not replace the stored password, so "first" stays in slot 14.
		InsertThePasswordGuiButtonMessage.handleButtonAction(host.serverPlayer, 0, 4120, 65, 0, "first");
		InsertThePasswordGuiButtonMessage.handleButtonAction(host.serverPlayer, 0, 4120, 65, 0, "second");
		assertTrue(PasswordConditionProcedure.execute(host.serverLevel, 4120, 65, 0));
		assertEquals("first", items(chest).getStackInSlot(14).m_41784_().m_128461_("Password"), "the first password stays");
	}

	@Test
	void theFurnaceInputRefusesFuelAndTheOutputTakesNothing() {
		BlockPos pos = new BlockPos(4130, 65, 0);
		BlockPlay.place(host.serverPlayer, BetterTechWeaponsItems.ENCRYPTED_FURNACE.get(), pos);
		// Builds the furnace menu directly from a buffer holding the block position, so each slot
		// can be asked what it accepts without opening a screen.
		EncryptedFurnaceGuiMenu menu = new EncryptedFurnaceGuiMenu(0, host.serverPlayer.m_150109_(),
				new net.minecraft.network.FriendlyByteBuf(io.netty.buffer.Unpooled.buffer()).m_130064_(pos));
		// Input slot 0 refuses coal but takes raw iron, fuel slot 1 takes coal, and output slot 2
		// accepts nothing put into it.
		assertFalse(menu.f_38839_.get(0).m_5857_(new ItemStack(Items.f_42413_)), "coal");
		assertTrue(menu.f_38839_.get(0).m_5857_(new ItemStack(Items.f_151050_)), "raw iron");
		assertTrue(menu.f_38839_.get(1).m_5857_(new ItemStack(Items.f_42413_)), "fuel slot");
		assertFalse(menu.f_38839_.get(2).m_5857_(new ItemStack(Items.f_151050_)), "output");
	}
}
