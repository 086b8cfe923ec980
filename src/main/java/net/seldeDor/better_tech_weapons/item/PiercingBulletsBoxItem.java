/*
 * An ammunition box holding 50 rounds. Its tooltip adds the text from GeneralAmmoBoxInfoProcedure
 * as one line after the base item's lines.
 */
package net.seldeDor.better_tech_weapons.item;

import java.util.List;

import net.seldeDor.better_tech_weapons.procedures.GeneralAmmoBoxInfoProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Its rounds are its durability: each round taken from it is a point of damage.
 */
public class PiercingBulletsBoxItem extends Item {
	public PiercingBulletsBoxItem() {
		// 50 is the round count of a full box.
		super(new Item.Properties().m_41503_(50).m_41497_(Rarity.COMMON));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237113_(GeneralAmmoBoxInfoProcedure.execute(itemstack)));
	}
}
