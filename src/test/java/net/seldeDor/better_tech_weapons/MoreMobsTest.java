/*
 * Drives several mobs and spawn rules in the shared host, each test in its own x column from 10000
 * up and each ending with T3World.clear at its spot. Tests mostly set NBT or synced data directly,
 * run a fixed number of ticks, and then read tags, data values, targets and effects back; floor
 * lays a square of blocks and gecko spawns a gecko from its egg and returns it. The last test
 * calls the natural spawn condition procedures directly, using the first bomber placed as the
 * obstacle for the second.
 */
package net.seldeDor.better_tech_weapons;

import static net.seldeDor.better_tech_weapons.T3World.HOST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.seldeDor.better_tech_weapons.entity.AmmunitionResupplierEntity;
import net.seldeDor.better_tech_weapons.entity.BombEntity;
import net.seldeDor.better_tech_weapons.entity.BomberEntity;
import net.seldeDor.better_tech_weapons.entity.CommanderEntity;
import net.seldeDor.better_tech_weapons.entity.CryoPlasmaEntity;
import net.seldeDor.better_tech_weapons.entity.DummyEntity;
import net.seldeDor.better_tech_weapons.entity.GeckoEnergyShieldEntity;
import net.seldeDor.better_tech_weapons.entity.GeckoEntity;
import net.seldeDor.better_tech_weapons.entity.UgandaKnucklesEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMobEffects;
import net.seldeDor.better_tech_weapons.procedures.BomberNaturalEntitySpawningConditionProcedure;
import net.seldeDor.better_tech_weapons.procedures.GeckoNaturalEntitySpawningConditionProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

/** The resupplier, bomber, gecko, uganda knuckles, dummy and natural spawns (x 10000..10999). */
class MoreMobsTest {
	/**
	 * Lays a (2r+1) by (2r+1) square at height y, so r = 4 gives a 9 × 9 floor of 81 blocks.
	 */
	private static void floor(int x, int y, int z, int r) {
		for (int dx = -r; dx <= r; dx++)
			for (int dz = -r; dz <= r; dz++)
				HOST.serverLevel.m_7731_(new BlockPos(x + dx, y, z + dz), Blocks.f_50752_.m_49966_(), 3);
	}

	/**
	 * Uses the spawn egg on the block at (x, 64, 0) and returns the first gecko within 2 blocks;
	 * get(0) throws if none spawned.
	 */
	private static GeckoEntity gecko(int x) {
		T3World.useOn(BetterTechWeaponsItems.GECKO_SPAWN_EGG.get(), new BlockPos(x, 64, 0));
		return T3World.near(GeckoEntity.class, x + 0.5, 64, 0.5, 2).get(0);
	}

	/** The pair's code is set as the search would, and the rebel stands within reach, so the handover comes at once. */
	@Test
	void resupplierRefillsThePairedRebelThatNeedsAmmo() {
		T3World.standAt(10000.5, 64, 20.5);
		AmmunitionResupplierEntity supplier = T3World.spawn(BetterTechWeaponsEntities.AMMUNITION_RESUPPLIER.get(), 10000.5, 64, 0.5);
		CommanderEntity rebel = T3World.spawn(BetterTechWeaponsEntities.COMMANDER.get(), 10001.2, 64, 0.5);
		rebel.getPersistentData().m_128379_("NeedAmmo", true);
		rebel.getPersistentData().m_128347_("MaxMagazines", 3);
		rebel.getPersistentData().m_128347_("Code", 7);
		supplier.getPersistentData().m_128347_("Code", 7);
		// Two ticks are enough because the pair codes already match and the rebel is only 0.7
		// blocks away.
		HOST.runTicks(2);
		assertEquals(0, rebel.getPersistentData().m_128459_("MaxMagazines"), "its magazines are full again");
		assertFalse(rebel.getPersistentData().m_128471_("NeedAmmo"), "the rebel no longer needs ammo");
		assertEquals(0, supplier.getPersistentData().m_128459_("Code"), "the pair is done");
		assertTrue(supplier.m_21023_(MobEffects.f_19597_), "both stand still for the handover");
		T3World.clear(10000, 64, 0);
	}

	@Test
	void bomberDropsABombThatBlastsTheTargetBelow() {
		T3World.standAt(10100.5, 64, 30.5);
		// A 9 × 9 floor at y 63 under the zombie.
		floor(10100, 63, 0, 4);
		Monster zombie = T3World.zombie(10100.5, 64, 0.5);
		// The bomber starts 3 blocks east of the zombie and 8 blocks above it.
		BomberEntity bomber = T3World.spawn(BetterTechWeaponsEntities.BOMBER.get(), 10103.5, 72, 0.5);
		boolean dropped = false;
		// Up to 5 single ticks, repeating the bomber's call with the zombie each tick, until a
		// bomb owned by the bomber appears within 3 blocks of it.
		for (int i = 0; i < 5 && !dropped; i++) {
			bomber.m_6710_(zombie);
			HOST.runTicks(1);
			dropped = T3World.near(BombEntity.class, 10103.5, 72, 0.5, 3).stream().anyMatch(b -> b.m_19749_() == bomber);
		}
		assertTrue(dropped, "a bomb falls from the bomber");
		// BombCooldown is set to 40 on the drop; a tolerance of 1 allows for one tick passing
		// first.
		assertEquals(40, bomber.getPersistentData().m_128459_("BombCooldown"), 1);
		// 40 ticks are enough for the bomb to fall and explode.
		HOST.runTicks(40);
		assertTrue(zombie.m_21223_() <= 0, "the blast 3 blocks away kills it");
		assertTrue(T3World.near(BombEntity.class, 10103.5, 68, 0.5, 8).isEmpty(), "the bomb is gone");
		T3World.clear(10100, 64, 0);
	}

	@Test
	void geckoSpawnsWithItsShieldAndFiresCryoPlasmaAtItsTarget() {
		T3World.standAt(10200.5, 64, 30.5);
		GeckoEntity gecko = gecko(10200);
		// Spawning from the egg also places one shield within 3 blocks.
		List<GeckoEnergyShieldEntity> shields = T3World.near(GeckoEnergyShieldEntity.class, 10200.5, 64, 0.5, 3);
		assertEquals(1, shields.size());
		assertSame(gecko, shields.get(0).m_20202_(), "the shield rides its gecko");
		Monster zombie = T3World.zombie(10205.5, 64, 0.5);
		boolean fired = false;
		for (int i = 0; i < 15 && !fired; i++) {
			gecko.m_6710_(zombie);
			HOST.runTicks(1);
			// The volley must reach exactly 20 projectiles owned by the gecko within 8 blocks; any
			// other count keeps the loop going for up to 15 ticks.
			fired = T3World.near(CryoPlasmaEntity.class, 10202, 64, 0.5, 8).stream().filter(p -> p.m_19749_() == gecko).count() == 20;
		}
		assertTrue(fired, "a volley of 20 cryo plasma within 11 ticks");
		T3World.clear(10200, 64, 0);
	}

	@Test
	void geckoShieldRegeneratesTwentyPointsUpTo120AndLockdownEmptiesIt() {
		T3World.standAt(10300.5, 64, 30.5);
		GeckoEntity gecko = gecko(10300);
		// Starts the shield at 110 to show the cap at work.
		gecko.m_20088_().m_135381_(GeckoEntity.DATA_EnergyShieldHealth, 110);
		// After 100 ticks no regeneration has happened yet; 2 more ticks add 20 points: 110 + 20 =
		// 130, held at 120, with the same value copied to the EnergyShield tag.
		HOST.runTicks(100);
		assertEquals(110, gecko.m_20088_().m_135370_(GeckoEntity.DATA_EnergyShieldHealth));
		HOST.runTicks(2);
		assertEquals(120, gecko.m_20088_().m_135370_(GeckoEntity.DATA_EnergyShieldHealth), "130 is held at 120");
		assertEquals(120, gecko.getPersistentData().m_128459_("EnergyShield"));
		// The lockdown effect empties both the synced shield value and the EnergyShield tag within
		// one tick.
		gecko.m_7292_(new MobEffectInstance(BetterTechWeaponsModMobEffects.LOCKDOWN.get(), 200, 0));
		HOST.runTicks(1);
		assertEquals(0, gecko.m_20088_().m_135370_(GeckoEntity.DATA_EnergyShieldHealth));
		assertEquals(0, gecko.getPersistentData().m_128459_("EnergyShield"));
		T3World.clear(10300, 64, 0);
	}

	@Test
	void whistleSendsANearbyGeckoAfterTheCaller() {
		T3World.standAt(10400.5, 64, 10.5);
		GeckoEntity gecko = gecko(10400);
		ItemStack whistle = new ItemStack(BetterTechWeaponsItems.GECKO_CALL_WHISTLE.get());
		HOST.serverPlayer.m_21008_(InteractionHand.MAIN_HAND, whistle);
		// Using the whistle at once sets isNear on the caller, meaning a gecko was found nearby.
		whistle.m_41682_(HOST.serverLevel, HOST.serverPlayer, InteractionHand.MAIN_HAND);
		assertTrue(HOST.serverPlayer.getPersistentData().m_128471_("isNear"));
		// After 22 ticks the gecko's target is the caller and isComing is set.
		HOST.runTicks(22);
		assertSame(HOST.serverPlayer, gecko.m_5448_(), "the gecko comes for the caller");
		assertTrue(HOST.serverPlayer.getPersistentData().m_128471_("isComing"));
		gecko.m_6710_(null);
		T3World.clear(10400, 64, 0);
	}

	@Test
	void ugandaKnucklesGetASkinAndAllTurnOnWhoeverHurtsOne() {
		T3World.standAt(10500.5, 64, 6.5);
		T3World.useOn(BetterTechWeaponsItems.UGANDA_KNUCKLES_SPAWN_EGG.get(), new BlockPos(10500, 64, 0));
		// Two eggs used 3 blocks apart; the search at x 10501 with radius 4 takes in both.
		T3World.useOn(BetterTechWeaponsItems.UGANDA_KNUCKLES_SPAWN_EGG.get(), new BlockPos(10503, 64, 0));
		List<UgandaKnucklesEntity> knuckles = T3World.near(UgandaKnucklesEntity.class, 10501, 64, 0, 4);
		assertEquals(2, knuckles.size());
		for (UgandaKnucklesEntity k : knuckles)
			assertTrue(k.getTexture().equals("texture_uganda_knuckles") || k.getTexture().equals("texture_uganda_knuckles_special"));
		// Only the first is hurt, by the player for 2 points, yet the loop expects both to target
		// the player and carry the effect.
		knuckles.get(0).m_6469_(new DamageSource(HOST.serverLevel.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268511_), HOST.serverPlayer), 2);
		for (UgandaKnucklesEntity k : knuckles) {
			assertSame(HOST.serverPlayer, k.m_5448_(), "each one targets the attacker");
			assertTrue(k.m_21023_(MobEffects.f_19597_));
			k.m_6710_(null);
		}
		T3World.clear(10500, 64, 0);
	}

	@Test
	void dummyIsPlacedFacingThePlayerAndTakesHits() {
		T3World.standAt(10600.5, 64, 6.5);
		// The player's yaw is set to 37 before placing, and the dummy must face the same way.
		HOST.serverPlayer.m_146922_(37);
		T3World.useOn(BetterTechWeaponsItems.DUMMY_ITEM.get(), new BlockPos(10600, 64, 0));
		List<DummyEntity> dummies = T3World.near(DummyEntity.class, 10600.5, 64, 0.5, 2);
		assertEquals(1, dummies.size());
		assertEquals(37, dummies.get(0).m_146908_(), 0.001);
		assertTrue(HOST.serverPlayer.m_21205_().m_41619_(), "the item is used up");
		// 5 damage leaves 95 health, so the dummy started at 100 and was not destroyed.
		dummies.get(0).m_6469_(HOST.serverLevel.m_269111_().m_269264_(), 5);
		assertEquals(95, dummies.get(0).m_21223_(), 0.001);
		T3World.clear(10600, 64, 0);
	}

	@Test
	void naturalSpawnsNeedTheSkyAndKeepBombersAwayFromVehicles() {
		// The condition passes in the open column at (10700, 64, 0) and fails once a block at y 70
		// roofs it.
		assertTrue(GeckoNaturalEntitySpawningConditionProcedure.execute(HOST.serverLevel, 10700, 64, 0), "open sky outside savanna");
		HOST.serverLevel.m_7731_(new BlockPos(10700, 70, 0), Blocks.f_50752_.m_49966_(), 3);
		assertFalse(GeckoNaturalEntitySpawningConditionProcedure.execute(HOST.serverLevel, 10700, 64, 0), "under a roof");
		HOST.serverLevel.m_7731_(new BlockPos(10700, 70, 0), Blocks.f_50016_.m_49966_(), 3);

		Entity bomber = T3World.spawn(BetterTechWeaponsEntities.BOMBER.get(), 10700.5, 80, 0.5);
		// Worked example: the first bomber at (10700.5, 0.5) moves to the first free grid point
		// -7, -7, giving x 10693.5 and z -6.5.
		BomberNaturalEntitySpawningConditionProcedure.execute(HOST.serverLevel, 10700.5, 80, 0.5, bomber);
		assertEquals(10693.5, bomber.m_20185_(), 0.001, "the first free grid point is -7, -7");
		assertEquals(-6.5, bomber.m_20189_(), 0.001);
		Entity other = T3World.spawn(BetterTechWeaponsEntities.BOMBER.get(), 10700.5, 80, 0.5);
		// The first bomber now occupies -7, -7, so the second moves on to -7, 0: x 10693.5, z 0.5.
		BomberNaturalEntitySpawningConditionProcedure.execute(HOST.serverLevel, 10700.5, 80, 0.5, other);
		assertEquals(10693.5, other.m_20185_(), 0.001, "a vehicle at -7, -7 moves it on to -7, 0");
		assertEquals(0.5, other.m_20189_(), 0.001);
		assertNotEquals(bomber.m_20189_(), other.m_20189_());
		T3World.clear(10700, 80, 0);
	}
}
