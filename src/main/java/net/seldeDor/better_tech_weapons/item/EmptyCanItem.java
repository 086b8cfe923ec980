/*
 * Declares a plain item with no behaviour of its own, built with m_41487_(64) and Rarity.COMMON.
 */
package net.seldeDor.better_tech_weapons.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class EmptyCanItem extends Item {
	public EmptyCanItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
