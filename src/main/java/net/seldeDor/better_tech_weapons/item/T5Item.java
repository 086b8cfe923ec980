/*
 * Item whose use on a block hands the whole outcome to T1Item.placeHead with the T5 base block and
 * the T5 head entity type, and returns that result; its properties are m_41487_(64) and
 * Rarity.COMMON.
 */
package net.seldeDor.better_tech_weapons.item;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModBlocks;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Used on an empty T5 base, places the T5 head inside it.
 */
public class T5Item extends Item {
	public T5Item() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		return T1Item.placeHead(context, BetterTechWeaponsModBlocks.T_5_BASE.get(), BetterTechWeaponsEntities.T_5_HEAD.get());
	}
}
