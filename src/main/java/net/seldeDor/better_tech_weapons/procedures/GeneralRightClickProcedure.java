package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsSounds;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModBlocks;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

public class GeneralRightClickProcedure {
	/**
	 * Right click on a turret head: stores the head's block in the player's BlockX, BlockY and
	 * BlockZ, which the turret procedures read. A battery in hand adds one Fuel to the base; the
	 * ammo box of the base's tier moves all its rounds (what is left of its durability) into the
	 * base's Ammo. The turret screen is not opened here: it works only with api.entities.Turret
	 * mobs, and the heads are not Turrets.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity sourceentity) {
		if (sourceentity == null)
			return;
		BlockPos _bpos = BlockPos.m_274561_(x, y, z);
		sourceentity.getPersistentData().m_128347_("BlockX", _bpos.m_123341_());
		sourceentity.getPersistentData().m_128347_("BlockY", _bpos.m_123342_());
		sourceentity.getPersistentData().m_128347_("BlockZ", _bpos.m_123343_());
		BlockEntity base = world.m_7702_(_bpos);
		if (world.m_5776_() || base == null || !(sourceentity instanceof LivingEntity _living))
			return;
		ItemStack hand = _living.m_21205_();
		CompoundTag data = base.getPersistentData();
		if (hand.m_41720_() == BetterTechWeaponsItems.BATTERY.get()) {
			data.m_128347_("Fuel", data.m_128459_("Fuel") + 1);
			markChanged(world, _bpos, base);
			hand.m_41774_(1);
			if (world instanceof Level _level)
				_level.m_5594_(null, _bpos, BetterTechWeaponsSounds.PUT_BATTERY.get(), SoundSource.NEUTRAL, 1, 1);
		} else if (hand.m_41720_() == ammoOf(world.m_8055_(_bpos).m_60734_())) {
			data.m_128347_("Ammo", data.m_128459_("Ammo") + hand.m_41776_() - hand.m_41773_());
			markChanged(world, _bpos, base);
			hand.m_41774_(1);
		}
	}

	private static void markChanged(LevelAccessor world, BlockPos pos, BlockEntity base) {
		base.m_6596_();
		if (world instanceof Level _lvl)
			_lvl.m_7260_(pos, world.m_8055_(pos), world.m_8055_(pos), 3);
	}

	private static Item ammoOf(Block base) {
		if (base == BetterTechWeaponsModBlocks.T_1_BASE.get())
			return BetterTechWeaponsItems.RAILGUN_AMMO_BOX.get();
		if (base == BetterTechWeaponsModBlocks.T_2_BASE.get())
			return BetterTechWeaponsItems.HEAVY_AMMO_BOX.get();
		if (base == BetterTechWeaponsModBlocks.T_3_BASE.get())
			return BetterTechWeaponsItems.SHOTGUN_AMMO_BOX.get();
		if (base == BetterTechWeaponsModBlocks.T_4_BASE.get())
			return BetterTechWeaponsItems.ROCKET_BOX.get();
		if (base == BetterTechWeaponsModBlocks.T_5_BASE.get())
			return BetterTechWeaponsItems.BOX_OF_ENERGY_CELLS.get();
		return null;
	}
}
