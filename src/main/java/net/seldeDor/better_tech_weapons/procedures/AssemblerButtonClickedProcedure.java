/*
 * Exchanges ingredients for a crafted item, choosing the recipe from the entity's persistent
 * "Tab", "Slide" and "Button" numbers. With Tab and Slide both 0, Button 0 needs one slot each of
 * at least 10 Items.f_42416_, 3 Items.f_42415_ and 5 Items.f_42451_, and gives TELEPORT. Button 1
 * needs 20 Items.f_42416_ and 10 Items.f_42451_, and gives TECH_DOOR_ITEM. The ITEM_HANDLER
 * capability is scanned first, and a Player loses the amounts and gets one result only when every
 * requirement is met. These thresholds are the numbers the Iron, Diamond and Redstone count
 * procedures return for each button.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModBlocks;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

public class AssemblerButtonClickedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Each LocalN flag marks one requirement as counted, so a second qualifying stack of the
		// same item cannot raise LocalCraft twice.
		boolean Local1 = false;
		boolean Local2 = false;
		boolean Local3 = false;
		boolean Local4 = false;
		boolean Local5 = false;
		boolean Local6 = false;
		ItemStack ItemResult = ItemStack.f_41583_;
		// LocalCraft counts distinct requirements met; it must equal the recipe's ingredient count
		// before anything is removed.
		double LocalCraft = 0;
		double Slot = 0;
		LocalCraft = 0;
		Slot = 0;
		ItemResult = new ItemStack(Blocks.f_50016_).m_41777_();
		Local1 = false;
		Local2 = false;
		Local3 = false;
		Local4 = false;
		Local5 = false;
		Local6 = false;
		if (entity.getPersistentData().m_128459_("Tab") == 0 && entity.getPersistentData().m_128459_("Slide") == 0) {
			if (entity.getPersistentData().m_128459_("Button") == 0) {
				{
					AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
					entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(_iitemhandlerref::set);
					if (_iitemhandlerref.get() != null) {
						for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
							ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).m_41777_();
							// Each test reads one slot's m_41613_() on its own, so amounts split
							// across slots are not summed: stacks of 6 and 6 of Items.f_42416_
							// never meet the 10 needed.
							if ((itemstackiterator.m_41720_() == Items.f_42416_)
									&& (itemstackiterator.m_41613_()) >= (10) && !(Local1)) {
								LocalCraft = LocalCraft + 1;
								Local1 = true;
							}
							if ((itemstackiterator.m_41720_() == Items.f_42415_)
									&& (itemstackiterator.m_41613_()) >= (3) && !(Local2)) {
								LocalCraft = LocalCraft + 1;
								Local2 = true;
							}
							if ((itemstackiterator.m_41720_() == Items.f_42451_)
									&& (itemstackiterator.m_41613_()) >= (5) && !(Local3)) {
								LocalCraft = LocalCraft + 1;
								Local3 = true;
							}
						}
					}
				}
				// 3 means all three Button 0 ingredients were found. A non-Player entity with the
				// capability can pass the scan, but the instanceof checks then skip both removal
				// and reward.
				if (LocalCraft == 3) {
					if (entity instanceof Player _player) {
						// The predicate compares only m_41720_(), and the number passed with it
						// equals the threshold checked in the scan above.
						ItemStack _stktoremove = new ItemStack(Items.f_42416_);
						_player.m_150109_().m_36022_(
								p -> _stktoremove.m_41720_() == p.m_41720_(), 10,
								_player.f_36095_.m_39730_());
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Items.f_42415_);
						_player.m_150109_().m_36022_(
								p -> _stktoremove.m_41720_() == p.m_41720_(), 3,
								_player.f_36095_.m_39730_());
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Items.f_42451_);
						_player.m_150109_().m_36022_(
								p -> _stktoremove.m_41720_() == p.m_41720_(), 5,
								_player.f_36095_.m_39730_());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(BetterTechWeaponsModBlocks.TELEPORT.get())
								.m_41777_();
						_setstack.m_41764_(1);
						// giveItemToPlayer inserts into the player's inventory and drops the stack
						// in the world when it does not fit.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			} else if (entity.getPersistentData().m_128459_("Button") == 1) {
				{
					AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
					entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(_iitemhandlerref::set);
					if (_iitemhandlerref.get() != null) {
						for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
							ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).m_41777_();
							// In this branch Local1 tracks Items.f_42416_ and Local2 tracks
							// Items.f_42451_; the reuse is harmless because only one branch runs
							// per call.
							if ((itemstackiterator.m_41720_() == Items.f_42416_)
									&& (itemstackiterator.m_41613_()) >= (20) && !(Local1)) {
								LocalCraft = LocalCraft + 1;
								Local1 = true;
							}
							if ((itemstackiterator.m_41720_() == Items.f_42451_)
									&& (itemstackiterator.m_41613_()) >= (10) && !(Local2)) {
								LocalCraft = LocalCraft + 1;
								Local2 = true;
							}
						}
					}
				}
				// 2 means both Button 1 ingredients were found; Button values other than 0 and 1
				// leave the call with no effect.
				if (LocalCraft == 2) {
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Items.f_42416_);
						_player.m_150109_().m_36022_(
								p -> _stktoremove.m_41720_() == p.m_41720_(), 20,
								_player.f_36095_.m_39730_());
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Items.f_42451_);
						_player.m_150109_().m_36022_(
								p -> _stktoremove.m_41720_() == p.m_41720_(), 10,
								_player.f_36095_.m_39730_());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(BetterTechWeaponsItems.TECH_DOOR_ITEM.get())
								.m_41777_();
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			}
		}
	}
}
