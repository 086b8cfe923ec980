/*
 * Tests faction rules and the turret attack-condition procedures. The first test builds
 * Factionable zombies through member. It checks that Faction.isMember compares faction names for
 * factionables and entity types for everything else, and that isFriendly compares the faction
 * objects themselves. The second test places a T_2_BASE with useOn, then changes flags and numbers
 * in its block entity's persistent data, calling the procedures directly after each change.
 */
package net.seldeDor.better_tech_weapons;

import static net.seldeDor.better_tech_weapons.T3World.HOST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.seldeDor.better_tech_weapons.api.entities.Faction;
import net.seldeDor.better_tech_weapons.api.entities.Factionable;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.seldeDor.better_tech_weapons.procedures.ConditionAttack2Procedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionAttack3Procedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionAttack4Procedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionAttack5Procedure;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;

class RulesTest {
	/** A zombie that can be given a faction. */
	private static Monster member(Faction faction) {
		// A local class, so each call captures its own faction argument. Passing null gives a
		// factionable with no faction.
		class Member extends Monster implements Factionable {
			Member() {
				super(EntityType.f_20501_, HOST.serverLevel);
			}

			@Override
			public Faction getFaction() {
				return faction;
			}
		}
		return new Member();
	}

	@Test
	void factionMembershipGoesByNameForFactionablesAndByTypeOtherwise() {
		// rebels lists SIMPLE_SOLDIER as a member type. otherRebels has the same name and no
		// types, and is a separate object.
		Faction rebels = new Faction("rebels", BetterTechWeaponsEntities.SIMPLE_SOLDIER.get());
		Faction otherRebels = new Faction("rebels");
		assertTrue(rebels.isMember(member(otherRebels)), "a factionable is matched by its faction's name");
		assertFalse(rebels.isMember(member(new Faction("empire", EntityType.f_20501_))), "its type is ignored");
		assertTrue(new Faction("undead", EntityType.f_20501_).isMember(member(null)), "without a faction, its type decides");
		assertTrue(rebels.isMember(BetterTechWeaponsEntities.SIMPLE_SOLDIER.get().m_20615_(HOST.serverLevel)));
		assertFalse(rebels.isMember(BetterTechWeaponsEntities.COMMANDER.get().m_20615_(HOST.serverLevel)));

		// Friendship outcomes: the same faction object gives true, an equal name on another object
		// gives false, both null gives true, and exactly one null gives false.
		Factionable a = (Factionable) member(rebels);
		assertTrue(a.isFriendly((Factionable) member(rebels)));
		assertFalse(a.isFriendly((Factionable) member(otherRebels)), "friendship compares the faction objects");
		assertTrue(((Factionable) member(null)).isFriendly((Factionable) member(null)));
		assertFalse(a.isFriendly((Factionable) member(null)));
	}

	@Test
	void turretAttackConditionsNeedTheirSwitchPowerFuelAndAmmo() {
		T3World.standAt(7700.5, 64, 5.5);
		BlockPos pos = new BlockPos(7700, 64, 0);
		assertFalse(ConditionAttack5Procedure.execute(HOST.serverLevel, 7700.5, 64, 0.5), "no base, no attack");
		T3World.useOn(BetterTechWeaponsItems.T_2_BASE.get(), pos);
		// The procedures get the block's centre, 7700.5, 64, 0.5, while the flags are written into
		// the persistent data of the block entity at pos.
		CompoundTag data = HOST.serverLevel.m_7702_(pos).getPersistentData();
		data.m_128379_("Power", true);
		data.m_128347_("Fuel", 1);
		data.m_128347_("Ammo", 1);
		assertTrue(ConditionAttack5Procedure.execute(HOST.serverLevel, 7700.5, 64, 0.5));
		// Power, Fuel and Ammo are enough for ConditionAttack5. ConditionAttack2 turns true only
		// after Creatures, Monsters and AttackerEntities are also set.
		assertFalse(ConditionAttack2Procedure.execute(HOST.serverLevel, 7700.5, 64, 0.5));
		data.m_128379_("Creatures", true);
		data.m_128379_("Monsters", true);
		data.m_128379_("AttackerEntities", true);
		assertTrue(ConditionAttack2Procedure.execute(HOST.serverLevel, 7700.5, 64, 0.5));
		assertTrue(ConditionAttack3Procedure.execute(HOST.serverLevel, 7700.5, 64, 0.5));
		assertTrue(ConditionAttack4Procedure.execute(HOST.serverLevel, 7700.5, 64, 0.5));
		// Each check from here changes one value and restores it before the next, so each false
		// result has a single cause.
		data.m_128347_("Ammo", 0);
		assertFalse(ConditionAttack3Procedure.execute(HOST.serverLevel, 7700.5, 64, 0.5), "out of ammo");
		data.m_128347_("Ammo", 1);
		data.m_128347_("Fuel", 0);
		assertFalse(ConditionAttack4Procedure.execute(HOST.serverLevel, 7700.5, 64, 0.5), "out of fuel");
		data.m_128347_("Fuel", 1);
		data.m_128379_("Power", false);
		assertFalse(ConditionAttack2Procedure.execute(HOST.serverLevel, 7700.5, 64, 0.5), "switched off");
		// Calling the procedures has left no Monster within 5 blocks of the base.
		assertEquals(0, T3World.near(Monster.class, 7700, 64, 0, 5).size());
	}
}
