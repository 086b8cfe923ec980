/*
 * An item with no behaviour of its own, defined only by its constructor's properties.
 */
package net.seldeDor.better_tech_weapons.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RepairKitItem extends Item {
	public RepairKitItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
