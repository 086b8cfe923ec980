/*
 * Right clicking throws a GranadeProjectileEntity. Only the server creates and adds the
 * projectile. Both sides apply the value 20 to this item through the player's m_36335_ and, unless
 * the player's f_35937_ flag is set, shrink the held stack by one.
 */
package net.seldeDor.better_tech_weapons.item;

import net.seldeDor.better_tech_weapons.entity.GranadeProjectileEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Thrown on right click; the projectile bounces and explodes by itself.
 */
public class GranadeItem extends Item {
	public GranadeItem() {
		super(new Item.Properties().m_41487_(16).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		// The client never builds a projectile, so each throw adds exactly one entity to the
		// world.
		if (!world.m_5776_()) {
			GranadeProjectileEntity projectile = new GranadeProjectileEntity(BetterTechWeaponsEntities.GRANADE_PROJECTILE.get(), world);
			projectile.m_5602_(entity);
			// Starts at the player's x and z, 0.1 below the height given by m_20188_.
			projectile.m_6034_(entity.m_20185_(), entity.m_20188_() - 0.1, entity.m_20189_());
			// Passes the three components of m_20154_ with 1.2f and 1.0f; both other grenade items
			// use the same numbers.
			projectile.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_, entity.m_20154_().f_82481_, 1.2f, 1.0f);
			world.m_7967_(projectile);
		}
		// Outside the server branch, so this runs on the client too.
		entity.m_36335_().m_41524_(this, 20);
		if (!entity.m_150110_().f_35937_)
			itemstack.m_41774_(1);
		// The flag is the same world.m_5776_() value that kept the client out of the spawn branch.
		return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
	}
}
