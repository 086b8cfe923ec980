/*
 * Runs two mobs whose tests depend on travel over many ticks in the shared host, each loop running
 * one tick at a time until the expected result shows or a tick limit runs out. One test waits for
 * a bomber spawned 10 blocks away to hurt the player, then checks where it is; the other empties
 * an anti-aircraft turret and waits for a resupplier to reach it and refill it.
 */
package net.seldeDor.better_tech_weapons;

import static net.seldeDor.better_tech_weapons.T3World.HOST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.seldeDor.better_tech_weapons.entity.AmmunitionResupplierEntity;
import net.seldeDor.better_tech_weapons.entity.AntiAircraftTurretEntity;
import net.seldeDor.better_tech_weapons.entity.BomberEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

/** Mobs that move: the bomber flies to its target, the resupplier walks to a rebel (x 24000..24999). */
class MobMovesTest {
	@Test
	void bomberTenBlocksAwayFliesOverThePlayerAndBombsIt() {
		T3World.standAt(24000.5, 64, 0.5);
		// A block under the player at y 63.
		HOST.serverLevel.m_7731_(new BlockPos(24000, 63, 0), Blocks.f_50752_.m_49966_(), 3);
		BomberEntity bomber = T3World.spawn(BetterTechWeaponsEntities.BOMBER.get(), 24010.5, 64, 0.5);
		float health = HOST.serverPlayer.m_21223_();
		// Up to 120 single ticks, stopping as soon as the player's health drops below its starting
		// value.
		for (int i = 0; i < 120 && HOST.serverPlayer.m_21223_() >= health; i++)
			HOST.runTicks(1);
		assertTrue(HOST.serverPlayer.m_21223_() < health, "its bomb hurts the player");
		// The bomber started at x 24010.5 and must now be within 4 blocks of the player's x, and
		// higher than y 70.
		assertEquals(24000.5, bomber.m_20185_(), 4, "it flew over the player");
		assertTrue(bomber.m_20186_() > 70, "and keeps above it: " + bomber.m_20186_());
		T3World.clear(24000, 64, 0);
	}

	@Test
	void resupplierFiveBlocksFromAnEmptyAntiAircraftTurretWalksToItAndRefillsIt() {
		T3World.standAt(24100.5, 64, 30.5);
		// The turret base is placed before the turret spawns on the same spot.
		T3World.useOn(BetterTechWeaponsItems.ANTI_AIRCRAFT_TURRET_BASE.get(), new BlockPos(24100, 64, 0));
		AntiAircraftTurretEntity turret = T3World.spawn(BetterTechWeaponsEntities.ANTI_AIRCRAFT_TURRET.get(), 24100.5, 64, 0.5);
		// Ammo 4 and Shoot 100 set up the turret so that within 2 ticks its last volley fires and
		// NeedAmmo turns true.
		turret.getPersistentData().m_128347_("Ammo", 4);
		turret.getPersistentData().m_128347_("Shoot", 100);
		HOST.runTicks(2);
		assertTrue(turret.getPersistentData().m_128471_("NeedAmmo"), "its last volley fired, it is out of ammo");
		AmmunitionResupplierEntity supplier = T3World.spawn(BetterTechWeaponsEntities.AMMUNITION_RESUPPLIER.get(), 24105.5, 64, 0.5);
		// The supplier looks for a rebel on one tick in 30, by chance.
		for (int i = 0; i < 600 && turret.getPersistentData().m_128471_("NeedAmmo"); i++)
			HOST.runTicks(1);
		assertFalse(turret.getPersistentData().m_128471_("NeedAmmo"), "the turret is refilled");
		// After the refill the Ammo tag reads 0 again.
		assertEquals(0, turret.getPersistentData().m_128459_("Ammo"));
		// Spawned at x 24105.5, the supplier must end below 24103, so it moved at least 2.5 blocks
		// toward the turret at 24100.5.
		assertTrue(supplier.m_20185_() < 24103, "the supplier walked up to it: " + supplier.m_20185_());
		T3World.clear(24100, 64, 0);
	}
}
