/*
 * Tests for the remaining projectile families, each test working in its own 100-block slice of x
 * so that their blocks and mobs stay apart. A test builds a little ground with column, spawns
 * goal-less zombies through T3World, then launches a shot with fire or places one by hand. It runs
 * a few server ticks and reads health, effects, counted fire blocks or the removed flag. Every
 * test ends with T3World.clear at its own spot, so no entities are left for the next test.
 */
package net.seldeDor.better_tech_weapons;

import static net.seldeDor.better_tech_weapons.T3World.HOST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMobEffects;
import net.seldeDor.better_tech_weapons.network.BetterTechWeaponsModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.block.Blocks;

/** The other projectiles, one family a test (x 12000..12799). */
class MoreProjectilesTest {
	/** Launches the projectile along +x from 4 blocks before the spot, level with a zombie's middle, without gravity. */
	private static AbstractArrow fire(EntityType<? extends AbstractArrow> type, Entity owner, double x, double y, double z) {
		// The shot is created in the shared server level. The owner may be null, as in the rocket
		// and spike tests, which gives a shot with no shooter.
		AbstractArrow shot = type.m_20615_(HOST.serverLevel);
		shot.m_5602_(owner);
		// With gravity off the shot keeps its starting height of y + 1 all the way, so it meets a
		// zombie standing at y.
		shot.m_20242_(true);
		// It starts 4 blocks short on x. At 2.5 blocks a tick it covers those 4 blocks during its
		// second tick, inside the 4 ticks most tests here run.
		shot.m_6034_(x - 4, y + 1, z);
		// The direction is (1, 0, 0) at speed 2.5 with zero spread, so every run follows the same
		// straight line.
		shot.m_6686_(1, 0, 0, 2.5f, 0);
		HOST.serverLevel.m_7967_(shot);
		return shot;
	}

	/**
	 * Reads the Hit value from the owner's player-variables capability, which the hailspike test
	 * checks after each shot. Because of orElse(null), an owner without that capability ends in a
	 * NullPointerException here.
	 */
	private static double hit(Entity owner) {
		return owner.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).Hit;
	}

	/**
	 * Fills one x, z column from top - depth + 1 up to top inclusive, with the same block
	 * T3World.useOn puts under its target. For example, top 63 and depth 6 fills y 58..63, and
	 * depth 1 sets only y 63.
	 */
	private static void column(int x, int z, int top, int depth) {
		for (int y = top - depth + 1; y <= top; y++)
			HOST.serverLevel.m_7731_(new BlockPos(x, y, z), Blocks.f_50752_.m_49966_(), 3);
	}

	/**
	 * Counts blocks of type Blocks.f_50083_ in the cube of side 2r + 1 around x, y, z. With r = 2
	 * that is 5 x 5 x 5 = 125 positions, and with r = 3 it is 343.
	 */
	private static int fires(int x, int y, int z, int r) {
		int n = 0;
		for (int dx = -r; dx <= r; dx++)
			for (int dy = -r; dy <= r; dy++)
				for (int dz = -r; dz <= r; dz++)
					if (HOST.serverLevel.m_8055_(new BlockPos(x + dx, y + dy, z + dz)).m_60734_() == Blocks.f_50083_)
						n++;
		return n;
	}

	@Test
	void explosiveRocketBlastsWhatItHitsAndSetsFireAround() {
		T3World.standAt(12000.5, 64, 30.5);
		// Lays a one-block-thick pad at y 63 under x 12003..12008 and z -2..2, which is 6 by 5
		// blocks, so the blast has ground around it on which fire can be set.
		for (int z = -2; z <= 2; z++)
			for (int x = 12003; x <= 12008; x++)
				column(x, z, 63, 1);
		Monster zombie = T3World.zombie(12006.5, 64, 0.5);
		fire(BetterTechWeaponsEntities.EXPLOSIVE_ROCKET.get(), null, 12006.5, 64, 0.5);
		HOST.runTicks(4);
		assertTrue(zombie.m_21223_() <= 0, "30 on top of the blast");
		// Fire is looked for within 2 of (12005, 65, 0), the layer just above the pad near the
		// impact.
		assertTrue(fires(12005, 65, 0, 2) > 0);
		T3World.clear(12000, 64, 0);
	}

	@Test
	void bombOnDeepGroundMakesTheSmallBlast() {
		T3World.standAt(12100.5, 64, 30.5);
		// Six blocks deep under the drop point count as deep ground. The zombie stands two blocks
		// over, on a single block of its own.
		column(12100, 0, 63, 6);
		column(12102, 0, 63, 1);
		Monster zombie = T3World.zombie(12102.5, 64, 0.5);
		// The bomb is made by hand rather than through fire, so gravity stays on. It falls from y
		// 70, starting at 0.5 blocks a tick downward.
		AbstractArrow bomb = BetterTechWeaponsEntities.BOMB.get().m_20615_(HOST.serverLevel);
		bomb.m_6034_(12100.5, 70, 0.5);
		bomb.m_20256_(new net.minecraft.world.phys.Vec3(0, -0.5, 0));
		HOST.serverLevel.m_7967_(bomb);
		HOST.runTicks(20);
		// 20 ticks are enough for it to land and be removed.
		assertTrue(bomb.m_213877_());
		assertTrue(zombie.m_21223_() > 0 && zombie.m_21223_() <= 8, "12 from the small blast, not 80: " + zombie.m_21223_());
		assertEquals(Blocks.f_50752_, HOST.serverLevel.m_8055_(new BlockPos(12100, 63, 0)).m_60734_(), "the top of the column falls back, not deleted");
		T3World.clear(12100, 64, 0);
	}

	@Test
	void cryoPlasmaBlastsBesideItsFirstStepAndFreezesWhatItHits() {
		T3World.standAt(12200.5, 64, 30.5);
		// The shooter stands 10 blocks off the line on z. The shot starts at x 12202.5, so its
		// first tick of 2.5 ends at x 12205.0, level with the zombie placed beside the line.
		Monster shooter = T3World.zombie(12200.5, 64, 10.5);
		Monster beside = T3World.zombie(12205, 64, 1.3);
		Monster target = T3World.zombie(12206.5, 64, 0.5);
		fire(BetterTechWeaponsEntities.CRYO_PLASMA.get(), shooter, 12206.5, 64, 0.5);
		HOST.runTicks(4);
		assertTrue(beside.m_21223_() <= 0, "200 to everything within 1 of where its first tick ends");
		assertTrue(target.m_21023_(BetterTechWeaponsModMobEffects.FREEZING_COMBUSTION.get()));
		// The amplifier read from the effect instance must be exactly 254.
		assertEquals(254, target.m_21124_(BetterTechWeaponsModMobEffects.FREEZING_COMBUSTION.get()).m_19564_());
		assertEquals(20, shooter.m_21223_(), 0.001, "the shooter is spared");
		T3World.clear(12200, 64, 0);
	}

	@Test
	void bigLaserBeamLeavesAnUnbreakableBlock() {
		T3World.standAt(12600.5, 64, 30.5);
		Monster shooter = T3World.zombie(12600.5, 64, 10.5);
		// The block sits at y 65, the height the beam flies at, so the beam strikes it.
		column(12606, 0, 65, 1);
		fire(BetterTechWeaponsEntities.BIG_GREEN_LASER_BEAM.get(), shooter, 12606.5, 64, 0.5);
		HOST.runTicks(4);
		assertEquals(Blocks.f_50752_, HOST.serverLevel.m_8055_(new BlockPos(12606, 65, 0)).m_60734_());
		T3World.clear(12600, 64, 0);
	}

	@Test
	void lightSpikeIsGoneOnItsSecondTickAndNoProjectileOnceItLands() {
		T3World.standAt(12300.5, 64, 30.5);
		// The spike flies at z 10.5, away from the column placed later, so it meets nothing. Any
		// removal can only come from its own tick count: it is still there after tick one and gone
		// after tick two.
		AbstractArrow spike = fire(BetterTechWeaponsEntities.LIGHT_SPIKE.get(), null, 12310.5, 64, 10.5);
		HOST.runTicks(1);
		assertFalse(spike.m_213877_());
		HOST.runTicks(1);
		assertTrue(spike.m_213877_());
		column(12306, 0, 65, 1);
		// NO_PROJECTILE is aimed at the block at y 65 and must be removed within 4 ticks, once it
		// lands.
		AbstractArrow none = fire(BetterTechWeaponsEntities.NO_PROJECTILE.get(), null, 12306.5, 64, 0.5);
		HOST.runTicks(4);
		assertTrue(none.m_213877_());
		T3World.clear(12300, 64, 0);
	}

	@Test
	void hailspikeShotShattersAWeakTargetAndDesertReaperShredsArmour() {
		T3World.standAt(12400.5, 64, 30.5);
		Monster zombie = T3World.zombie(12406.5, 64, 0.5);
		// The host player is the owner of both shots so that hit can read the player's value. It
		// is 15 after the hailspike and 3 after the desert reaper, which means the second shot
		// overwrites the first.
		fire(BetterTechWeaponsEntities.HAILSPIKE_PROJECTILE.get(), HOST.serverPlayer, 12406.5, 64, 0.5);
		HOST.runTicks(4);
		assertTrue(zombie.m_213877_(), "20 health is below 200 less the pierce so far");
		assertEquals(15, hit(HOST.serverPlayer), 0.001, "the cross-hair shows a hit");

		// The second zombie stands on its own line at z 5.5, clear of where the first shot flew.
		Monster armoured = T3World.zombie(12406.5, 64, 5.5);
		fire(BetterTechWeaponsEntities.DESERT_REAPER_PROJECTILE.get(), HOST.serverPlayer, 12406.5, 64, 5.5);
		HOST.runTicks(4);
		assertTrue(armoured.m_21023_(BetterTechWeaponsModMobEffects.ARMOR_SHRED.get()));
		assertEquals(3, hit(HOST.serverPlayer), 0.001);
		T3World.clear(12400, 64, 0);
	}

	@Test
	void incendiaryGrenadeSetsFireAndLockdownGrenadeLocksDownAfterThreeSeconds() {
		T3World.standAt(12500.5, 64, 30.5);
		// Each grenade is placed at rest 0.2 above its one-block pad. After 55 ticks neither has
		// acted, and by tick 63 both must have gone off. That places the fuse between ticks 56 and
		// 63, around the 60 ticks of three seconds.
		column(12500, 0, 63, 1);
		column(12510, 0, 63, 1);
		AbstractArrow incendiary = BetterTechWeaponsEntities.INCENDIARY_GRANADE_PROJECTILE.get().m_20615_(HOST.serverLevel);
		incendiary.m_6034_(12500.5, 64.2, 0.5);
		HOST.serverLevel.m_7967_(incendiary);
		AbstractArrow lockdown = BetterTechWeaponsEntities.LOCKDOWN_GRANADE_PROJECTILE.get().m_20615_(HOST.serverLevel);
		lockdown.m_6034_(12510.5, 64.2, 0.5);
		HOST.serverLevel.m_7967_(lockdown);
		// This zombie stands one block from the lockdown grenade, so it is inside its reach when
		// the grenade goes off.
		Monster zombie = T3World.zombie(12511.5, 64, 0.5);
		HOST.runTicks(55);
		assertEquals(0, fires(12500, 64, 0, 3));
		assertFalse(zombie.m_21023_(BetterTechWeaponsModMobEffects.LOCKDOWN.get()));
		HOST.runTicks(8);
		assertTrue(incendiary.m_213877_() && lockdown.m_213877_());
		assertTrue(fires(12500, 64, 0, 3) > 0);
		assertTrue(zombie.m_21023_(BetterTechWeaponsModMobEffects.LOCKDOWN.get()));
		T3World.clear(12500, 64, 0);
	}
}
