/*
 * Item that, when used on a block, runs TechDoorItemRightclickedOnBlockProcedure with m_43725_,
 * the three coordinates of m_8083_ and m_43723_ taken from the context.
 */
package net.seldeDor.better_tech_weapons.item;

import net.seldeDor.better_tech_weapons.procedures.TechDoorItemRightclickedOnBlockProcedure;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;

public class TechDoorItemItem extends Item {
	public TechDoorItemItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		// The base call's result is discarded, and SUCCESS is returned whatever the base call or
		// the procedure did.
		super.m_6225_(context);
		TechDoorItemRightclickedOnBlockProcedure.execute(context.m_43725_(), context.m_8083_().m_123341_(), context.m_8083_().m_123342_(), context.m_8083_().m_123343_(), context.m_43723_());
		return InteractionResult.SUCCESS;
	}
}
