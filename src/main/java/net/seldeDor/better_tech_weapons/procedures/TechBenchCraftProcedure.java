package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.api.benches.TechBenchCraftable;
import net.seldeDor.better_tech_weapons.common.Tabs;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Crafts the item that Tabs.TECH_BENCH lists for the selected "Tab" and "Button" on the first
 * slide, when that item is TechBenchCraftable and the player's inventory holds its materials.
 */
public class TechBenchCraftProcedure {
	/**
	 * Same order as getCraftingMaterials: copper, iron, gold, diamond, redstone, gunpowder.
	 */
	private static final Item[] MATERIALS = {Items.f_151052_, Items.f_42416_, Items.f_42417_, Items.f_42415_, Items.f_42451_, Items.f_42403_};

	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null || world.m_5776_() || !(entity instanceof Player _player))
			return;
		int tab = (int) entity.getPersistentData().m_128459_("Tab");
		int button = (int) entity.getPersistentData().m_128459_("Button");
		if (entity.getPersistentData().m_128459_("Slide") != 0 || tab < 0 || tab >= Tabs.TECH_BENCH.length || button < 0)
			return;
		Item result;
		try {
			result = Tabs.TECH_BENCH[tab].getFrom(button);
		} catch (ArrayIndexOutOfBoundsException e) {
			// Tab.getFrom does not check bounds; a button past the tab's keys has nothing to craft.
			return;
		}
		if (!(result instanceof TechBenchCraftable craftable))
			return;
		int[] needed = craftable.getCraftingMaterials();
		Inventory inventory = _player.m_150109_();
		for (int i = 0; i < MATERIALS.length; i++) {
			if (needed[i] > 0 && count(inventory, MATERIALS[i]) < needed[i])
				return;
		}
		for (int i = 0; i < MATERIALS.length; i++) {
			Item material = MATERIALS[i];
			if (needed[i] > 0)
				inventory.m_36022_(p -> p.m_41720_() == material, needed[i], _player.f_36095_.m_39730_());
		}
		ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(result));
	}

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
