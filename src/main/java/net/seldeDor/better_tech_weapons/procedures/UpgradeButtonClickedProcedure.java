/*
 * Upgrades one weapon stack in the player's inventory, on the server only. It maps the stored
 * "Button" to a weapon item, finds the first slot holding that item, checks every material in the
 * button's COSTS row, then removes them and increments the stack's "Level" tag. A click either
 * takes the full cost and raises the level, or changes nothing.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;

/**
 * Raises the "Level" of the first stack of the weapon chosen by "Button" (0 to 3, on Tab 0 and
 * Slide 0) by one, up to 9, taking the costs the Upgrade*Count procedures show.
 */
public class UpgradeButtonClickedProcedure {
	/**
	 * Index i here lines up with column i of every COSTS row, so reordering one without the other
	 * changes which item each cost takes.
	 */
	private static final Item[] MATERIALS = {Items.f_151052_, Items.f_42416_, Items.f_42417_, Items.f_42415_, Items.f_42451_, Items.f_42403_};
	/**
	 * Per button, in MATERIALS order. Keep in step with the Upgrade*Count procedures.
	 */
	private static final int[][] COSTS = {{0, 2, 0, 0, 3, 0}, {0, 5, 0, 0, 3, 0}, {0, 3, 0, 0, 3, 0}, {0, 0, 2, 0, 0, 0}};

	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null || world.m_5776_() || !(entity instanceof Player _player))
			return;
		if (entity.getPersistentData().m_128459_("Tab") != 0 || entity.getPersistentData().m_128459_("Slide") != 0)
			return;
		// The stored value is a double, and the cast truncates it, so 1.7 selects button 1. Any
		// value outside 0 to 3 leaves weapon null and returns, which keeps COSTS[button] in range.
		int button = (int) entity.getPersistentData().m_128459_("Button");
		Item weapon = null;
		if (button == 0) {
			weapon = BTW.MANAGER.getItem("fire_storm");
		} else if (button == 1) {
			weapon = BetterTechWeaponsItems.HAILSPIKE.get();
		} else if (button == 2) {
			weapon = BTW.MANAGER.getItem("stunner");
		} else if (button == 3) {
			weapon = BetterTechWeaponsItems.DESERT_REAPER.get();
		}
		if (weapon == null)
			return;
		Inventory inventory = _player.m_150109_();
		// Starts as the empty stack so that, when no slot holds the weapon, the emptiness check
		// below stops the upgrade.
		ItemStack gun = ItemStack.f_41583_;
		for (int i = 0; i < inventory.m_6643_(); i++) {
			if (inventory.m_8020_(i).m_41720_() == weapon) {
				gun = inventory.m_8020_(i);
				break;
			}
		}
		// A stack at Level 8 goes to 9, and one at 9 or more is left alone. A missing tag reads as
		// 0, so the first upgrade sets it to 1.
		if (gun.m_41619_() || gun.m_41784_().m_128451_("Level") >= 9)
			return;
		int[] cost = COSTS[button];
		// Every material is checked before any is removed. For example, button 1 needs 5 iron and
		// 3 redstone; with 5 iron and only 2 redstone it returns and takes nothing.
		for (int i = 0; i < MATERIALS.length; i++) {
			if (cost[i] > 0 && count(inventory, MATERIALS[i]) < cost[i])
				return;
		}
		for (int i = 0; i < MATERIALS.length; i++) {
			Item material = MATERIALS[i];
			if (cost[i] > 0)
				inventory.m_36022_(p -> p.m_41720_() == material, cost[i], _player.f_36095_.m_39730_());
		}
		// The tag is written on the stack taken from the inventory slot, so the change lands on
		// the player's item.
		gun.m_41784_().m_128405_("Level", gun.m_41784_().m_128451_("Level") + 1);
	}

	/**
	 * Sums stack sizes over every slot, so stacks of 2 and 1 count as 3.
	 */
	private static int count(Inventory inventory, Item item) {
		int total = 0;
		for (int i = 0; i < inventory.m_6643_(); i++) {
			ItemStack stack = inventory.m_8020_(i);
			if (stack.m_41720_() == item)
				total += stack.m_41613_();
		}
		return total;
	}
}
