package net.seldeDor.better_tech_weapons.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class T5Item extends Item {
	public T5Item() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
