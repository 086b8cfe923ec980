/*
 * Used on a block, delegates to T1Item.placeHead with the T_4_BASE block and the T_4_HEAD entity
 * type. The base check, occupancy check, spawn and item use all happen there.
 */
package net.seldeDor.better_tech_weapons.item;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModBlocks;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Used on an empty T4 base, places the T4 head inside it.
 */
public class T4Item extends Item {
	public T4Item() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		return T1Item.placeHead(context, BetterTechWeaponsModBlocks.T_4_BASE.get(), BetterTechWeaponsEntities.T_4_HEAD.get());
	}
}
