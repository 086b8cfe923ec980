/*
 * Checks that each of four armed mobs fires its own kind of projectile at a zombie 8 blocks away.
 * Each row gives an entity id and its own x column; the loop runs single ticks, repeating the
 * shooter's call with the zombie each tick, until a projectile of the expected class owned by that
 * shooter is found within 12 blocks, for up to 200 ticks.
 */
package net.seldeDor.better_tech_weapons;

import static net.seldeDor.better_tech_weapons.T3World.HOST;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Supplier;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.seldeDor.better_tech_weapons.entity.ExplosiveRocketEntity;
import net.seldeDor.better_tech_weapons.entity.SmallGreenLaserBeamEntity;
import net.seldeDor.better_tech_weapons.entity.SmallLaserBeamEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;

class MobsTest {
	@ParameterizedTest
	@CsvSource({"simple_soldier, 8000", "commander, 8100", "robotic_illager, 8200", "robotic_raiker, 8300"})
	void shooterFiresItsBeamsAtItsTarget(String id, int x) {
		T3World.standAt(x + 0.5, 64, 20.5);
		Mob shooter = (Mob) T3World.spawn(type(id), x + 0.5, 64, 0.5);
		Monster zombie = T3World.zombie(x + 8.5, 64, 0.5);
		// "robotic_r" must be tested before "robotic", since "robotic_raiker" also starts with
		// "robotic"; the two non-robotic ids fall through to the green laser.
		Class<? extends Entity> beam = id.startsWith("robotic_r") ? ExplosiveRocketEntity.class
				: id.startsWith("robotic") ? SmallLaserBeamEntity.class : SmallGreenLaserBeamEntity.class;
		boolean fired = false;
		for (int i = 0; i < 200 && !fired; i++) {
			shooter.m_6710_(zombie);
			HOST.runTicks(1);
			// Only projectiles whose m_19749_ is this shooter count, so a beam from another mob
			// nearby does not pass the test.
			fired = T3World.near(beam, x, 64, 0, 12).stream().anyMatch(b -> ((net.minecraft.world.entity.projectile.Projectile) b).m_19749_() == shooter);
		}
		assertTrue(fired, id + " shot at its target");
		T3World.clear(x, 64, 0);
	}

	private static EntityType<?> type(String id) {
		// The default arm covers robotic_raiker and any other id not listed.
		Supplier<EntityType<?>> s = switch (id) {
			case "simple_soldier" -> BetterTechWeaponsEntities.SIMPLE_SOLDIER::get;
			case "commander" -> BetterTechWeaponsEntities.COMMANDER::get;
			case "robotic_illager" -> BetterTechWeaponsEntities.ROBOTIC_ILLAGER::get;
			default -> BetterTechWeaponsEntities.ROBOTIC_RAIKER::get;
		};
		return s.get();
	}
}
