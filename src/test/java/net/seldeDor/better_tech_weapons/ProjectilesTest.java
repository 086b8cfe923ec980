/*
 * Tests two straight-flying shots against a plain zombie. Each test fires along +x with fireAt,
 * runs four ticks, then checks the damage dealt, that no invulnerable time is left and that the
 * shot has been removed, before clearing its area.
 */
package net.seldeDor.better_tech_weapons;

import static net.seldeDor.better_tech_weapons.T3World.HOST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.AbstractArrow;

class ProjectilesTest {
	/** Fires the projectile along +x from 4 blocks in front of a zombie, with no gravity. */
	private static AbstractArrow fireAt(EntityType<? extends AbstractArrow> type, Monster zombie) {
		AbstractArrow shot = type.m_20615_(HOST.serverLevel);
		// Base damage is 3 before launch. At speed 2.5 the damage comes to 3 x 2.5 = 7.5, which
		// rounds up to 8, so the turret test expects 20 - 8 = 12 health.
		shot.m_36781_(3);
		shot.m_20242_(true);
		// The position is taken from the zombie's own, so the shot starts 4 blocks short on x and
		// 1 block up, at the zombie's middle.
		shot.m_6034_(zombie.m_20185_() - 4, zombie.m_20186_() + 1, zombie.m_20189_());
		shot.m_6686_(1, 0, 0, 2.5f, 0);
		HOST.serverLevel.m_7967_(shot);
		return shot;
	}

	@Test
	void turretShotHurtsWhatItHitsAndIsGone() {
		T3World.standAt(8500.5, 64, 20.5);
		Monster zombie = T3World.zombie(8506.5, 64, 0.5);
		AbstractArrow shot = fireAt(BetterTechWeaponsEntities.T_1_PROJECTILE.get(), zombie);
		HOST.runTicks(4);
		assertEquals(20 - 8, zombie.m_21223_(), 0.001, "speed 2.5 times damage 3, rounded up");
		assertEquals(0, zombie.f_19802_, "the hit leaves no invulnerable time");
		assertTrue(shot.m_213877_());
		T3World.clear(8500, 64, 0);
	}

	/** The beam flies at the speed its shooter stored (Vx, Vy, Vz). */
	@Test
	void smallLaserBeamIsDiscardedOnItsHit() {
		T3World.standAt(8600.5, 64, 20.5);
		Monster zombie = T3World.zombie(8606.5, 64, 0.5);
		AbstractArrow beam = fireAt(BetterTechWeaponsEntities.SMALL_LASER_BEAM.get(), zombie);
		// Vx and Vy are written after spawning but before any tick runs, so the first tick already
		// sees them. Vz is left unset.
		beam.getPersistentData().m_128347_("Vx", 2.5);
		beam.getPersistentData().m_128347_("Vy", -0.052);
		HOST.runTicks(4);
		assertTrue(zombie.m_21223_() < 20);
		assertEquals(0, zombie.f_19802_);
		assertTrue(beam.m_213877_());
		T3World.clear(8600, 64, 0);
	}
}
