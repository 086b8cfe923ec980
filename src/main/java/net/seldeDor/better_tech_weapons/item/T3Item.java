/*
 * Used on a block, delegates to T1Item.placeHead with the T_3_BASE block and the T_3_HEAD entity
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
 * Used on an empty T3 base, places the T3 head inside it.
 */
public class T3Item extends Item {
	public T3Item() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		return T1Item.placeHead(context, BetterTechWeaponsModBlocks.T_3_BASE.get(), BetterTechWeaponsEntities.T_3_HEAD.get());
	}
}
