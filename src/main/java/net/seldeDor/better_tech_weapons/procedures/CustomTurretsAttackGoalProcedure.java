package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class CustomTurretsAttackGoalProcedure extends NearestAttackableTargetGoal<Player> {
	public CustomTurretsAttackGoalProcedure(Mob mob, int distance) {
		super(mob, Player.class, distance, false, false, entity -> {
			//x Is The Player Variable
			if (entity instanceof Player x) {
				Level level = mob.m_9236_();
				//Gets The Block Entity At The Mob's Position (Helpful For Data Storage)
				BlockPos _pos = mob.m_20183_();
				BlockEntity _blockEntity = level.m_7702_(_pos);
				// With no block entity at the mob's position, no conditions can be read, so every
				// player is a target.
				if (_blockEntity == null) {
					return true;
				}
				//Gets The Owner
				String _ownerName = _blockEntity.getPersistentData().m_128461_("OwnerName");
				// An attack needs all four: the Player flag, the Power flag, Fuel above 0 and Ammo
				// above 0.
				double _player = _blockEntity.getPersistentData().m_128471_("Player") ? 1 : 0;
				double _power = _blockEntity.getPersistentData().m_128471_("Power") ? 1 : 0;
				double _fuel = _blockEntity.getPersistentData().m_128459_("Fuel");
				double _ammo = _blockEntity.getPersistentData().m_128459_("Ammo");
				//This Determines The Conditions For The Turrets To Attack Any Player If Any Player Enters The Turrets Area
				boolean conditionAttack1 = _player == 1 && _power == 1 && _fuel > 0 && _ammo > 0;
				if (!conditionAttack1) {
					return false;
				}
				// With no owner name, every player is targeted. Otherwise only the player whose
				// name matches exactly, case included, is spared.
				if (_ownerName != null && !_ownerName.isEmpty()) {
					//Owner And Player Name Parity Check
					return !x.m_5446_().getString().equals(_ownerName);
				}
				return true;
			}
			// Non-players are never targeted.
			return false;
		});
	}
}
