package net.seldeDor.better_tech_weapons;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import standin.Launcher;

/** What the player does with the mod's blocks and their screens, for the block tests (x 4000..6999). */
final class BlockPlay {
	static final Launcher host = Launcher.start();

	private BlockPlay() {
	}

	/** The player holds one of the item and right-clicks the top of a bedrock block under pos. */
	static InteractionResult place(Player player, Item item, BlockPos pos) {
		return placeOn(player, item, pos.m_7495_(), Direction.UP);
	}

	/** The player holds one of the item and right-clicks the given face of a bedrock block at against. */
	static InteractionResult placeOn(Player player, Item item, BlockPos against, Direction face) {
		host.serverLevel.m_7731_(against, Blocks.f_50752_.m_49966_(), 3);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
		return player.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit(against, face)));
	}

	/** The server player right-clicks the block at pos. */
	static InteractionResult use(BlockPos pos) {
		BlockState state = host.serverLevel.m_8055_(pos);
		return state.m_60734_().m_6227_(state, host.serverLevel, pos, host.serverPlayer, InteractionHand.MAIN_HAND, hit(pos, Direction.UP));
	}

	private static BlockHitResult hit(BlockPos pos, Direction face) {
		return new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), face, pos, false);
	}

	/** Shift-clicks the player's stack of the item into the block's slots of the open menu. */
	static void shiftIn(Player player, Item item, int blockSlots) {
		AbstractContainerMenu menu = player.f_36096_;
		for (int i = blockSlots; i < menu.f_38839_.size(); i++)
			if (menu.f_38839_.get(i).m_7993_().m_41720_() == item) {
				menu.m_7648_(player, i);
				return;
			}
		throw new IllegalStateException("no " + item + " in the inventory");
	}

	/** How many of the item the player holds. */
	static int count(Player player, Item item) {
		int total = 0;
		for (int i = 0; i < player.m_150109_().m_6643_(); i++)
			if (player.m_150109_().m_8020_(i).m_41720_() == item)
				total += player.m_150109_().m_8020_(i).m_41613_();
		return total;
	}

	static Screen screen() {
		return Minecraft.m_91087_().f_91080_;
	}

	/** A left click on the middle of the widget, through the open screen. */
	static void click(Object widget) {
		try {
			Field x = AbstractWidget.class.getDeclaredField("x");
			Field y = AbstractWidget.class.getDeclaredField("y");
			x.setAccessible(true);
			y.setAccessible(true);
			screen().m_6375_(x.getInt(widget) + 2, y.getInt(widget) + 2, 0);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Clicks the box and types the text into it. */
	static void type(Object box, String text) {
		click(box);
		for (char c : text.toCharArray())
			screen().m_5534_(c, 0);
		if (!text.equals(((EditBox) box).m_94155_()))
			throw new IllegalStateException("typed " + ((EditBox) box).m_94155_());
	}

	/** Runs a tick and returns the text the open screen drew in its frame. */
	static List<String> drawn() {
		host.runTicks(1);
		return Minecraft.m_91087_().f_91063_.lastGuiGraphics.getDrawnStrings();
	}

	/** No screen open, an empty inventory. */
	static void fresh() {
		close();
		host.serverPlayer.m_150109_().m_6211_();
		host.runTicks(1);
	}

	/** Escape on the open screen; the server side closes its menu too. */
	static void close() {
		if (screen() != null)
			screen().m_7933_(256, 0, 0);
	}
}
