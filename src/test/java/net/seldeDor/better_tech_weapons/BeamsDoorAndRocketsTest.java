/*
 * JUnit tests of the mod's ranged attacks and the tech door, run in the world shared through
 * T3World's HOST. Each attack test spawns a shooter near a target. hurtBy then keeps the shooter's
 * target set tick by tick until the target reports that shooter as its m_21188_, or the tick limit
 * runs out. The door test right-clicks a door part and follows the door through opening and
 * closing. Each test works in its own slice of x and clears its area at the end.
 */
package net.seldeDor.better_tech_weapons;

import static net.seldeDor.better_tech_weapons.T3World.HOST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.seldeDor.better_tech_weapons.entity.T5HeadEntity;
import net.seldeDor.better_tech_weapons.entity.TechDoorAirEntity;
import net.seldeDor.better_tech_weapons.entity.TechDoorEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Beams and rockets that reach what they are shot at, and the tech door's right-click (x 21000..21999). */
class BeamsDoorAndRocketsTest {
	/** Keeps the shooter on the target until the target is hurt by it, for at most the given ticks. */
	private static LivingEntity hurtBy(Mob shooter, LivingEntity target, int ticks) {
		// The target is set again every tick, in case the shooter's own logic moves it to
		// something else.
		for (int i = 0; i < ticks && target.m_21188_() != shooter; i++) {
			shooter.m_6710_(target);
			HOST.runTicks(1);
		}
		// Returns whatever m_21188_ reports at the end, so a failed run shows up as a different
		// entity or null in the caller's assertSame.
		return target.m_21188_();
	}

	@Test
	void roboticIllagersBeamFliesOnAndHurtsThePlayer() {
		// The player stands 8 blocks east of the illager, so the beam has to travel to reach them.
		T3World.standAt(21008.5, 64, 0.5);
		Mob illager = (Mob) T3World.spawn(BetterTechWeaponsEntities.ROBOTIC_ILLAGER.get(), 21000.5, 64, 0.5);
		// Up to 200 ticks for the beam to arrive and land.
		assertSame(illager, hurtBy(illager, HOST.serverPlayer, 200));
		T3World.clear(21000, 64, 0);
	}

	@Test
	void antiAircraftTurretsBeamsHurtTheBomber() {
		T3World.standAt(21200.5, 64, 10.5);
		// The base is placed first, and the turret is then spawned on that same spot.
		T3World.useOn(BetterTechWeaponsItems.ANTI_AIRCRAFT_TURRET_BASE.get(), new BlockPos(21200, 64, 0));
		Mob turret = (Mob) T3World.spawn(BetterTechWeaponsEntities.ANTI_AIRCRAFT_TURRET.get(), 21200.5, 64, 0.5);
		// The bomber starts 35 blocks east of the turret and 12 blocks higher.
		LivingEntity bomber = T3World.spawn(BetterTechWeaponsEntities.BOMBER.get(), 21235.5, 76, 0.5);
		assertSame(turret, hurtBy(turret, bomber, 200));
		// Health below its maximum confirms real damage, beyond m_21188_ being set.
		assertTrue(bomber.m_21223_() < bomber.m_21233_());
		T3World.clear(21200, 64, 0);
	}

	@Test
	void rightClickingADoorPartOpensItsDoorForItsTime() {
		T3World.standAt(21400.5, 65, 5.5);
		T3World.useOn(BetterTechWeaponsItems.TECH_DOOR_ITEM.get(), new BlockPos(21400, 65, 0));
		// One tick after placing, so the door and its part can be found within 3 blocks of the
		// placed block's centre.
		HOST.runTicks(1);
		TechDoorEntity door = T3World.near(TechDoorEntity.class, 21400.5, 65, 0.5, 3).get(0);
		TechDoorAirEntity part = T3World.near(TechDoorAirEntity.class, 21400.5, 65, 0.5, 3).get(0);
		// The click goes to the part, not the door, and must open the door it belongs to.
		HOST.serverPlayer.m_36157_(part, InteractionHand.MAIN_HAND);
		HOST.runTicks(30);
		assertFalse(door.m_5829_(), "open: the player walks through");
		assertFalse(part.m_5829_());
		// After 30 + 101 = 131 ticks in all, the door's flags are back to false and 0 and it is
		// solid again.
		HOST.runTicks(101);
		assertFalse(door.getPersistentData().m_128471_("Clicked"));
		assertEquals(0, door.getPersistentData().m_128459_("OpenTheDoor"));
		assertTrue(door.m_5829_(), "closed again");
		T3World.clear(21400, 65, 0);
	}

	@Test
	void roboticRaikersRocketsHurtThePlayer() {
		T3World.standAt(21610.5, 64, 0.5);
		Mob raiker = (Mob) T3World.spawn(BetterTechWeaponsEntities.ROBOTIC_RAIKER.get(), 21600.5, 64, 0.5);
		assertSame(raiker, hurtBy(raiker, HOST.serverPlayer, 200));
		T3World.clear(21600, 64, 0);
	}

	@Test
	void t5HeadsLaserShotFliesOnAndHurtsTheMonster() {
		T3World.standAt(21800.5, 64, 10.5);
		BlockPos base = new BlockPos(21800, 64, 0);
		// The base is placed, then the held T_5 is used on its top face to set the head on it.
		T3World.useOn(BetterTechWeaponsItems.T_5_BASE.get(), base);
		HOST.serverPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BetterTechWeaponsItems.T_5.get()));
		BetterTechWeaponsItems.T_5.get().m_6225_(new UseOnContext(HOST.serverPlayer, InteractionHand.MAIN_HAND,
				new BlockHitResult(new Vec3(21800.5, 65, 0.5), Direction.UP, base, false)));
		T5HeadEntity head = T3World.near(T5HeadEntity.class, 21800.5, 64, 0.5, 0.5).get(0);
		// Fuel and ammo sit in the base block entity's persistent data, not on the head.
		CompoundTag data = HOST.serverLevel.m_7702_(base).getPersistentData();
		data.m_128347_("Fuel", 5);
		data.m_128347_("Ammo", 3);
		// Power and monster targeting are switched on through the head's synced data.
		head.m_20088_().m_135381_(T5HeadEntity.DATA_Power, true);
		head.m_20088_().m_135381_(T5HeadEntity.DATA_Monsters, true);
		LivingEntity zombie = T3World.zombie(21808.5, 64, 0.5);
		// Waits at most 100 ticks, stopping as soon as the zombie loses health.
		for (int i = 0; i < 100 && zombie.m_21223_() == zombie.m_21233_(); i++)
			HOST.runTicks(1);
		assertTrue(zombie.m_21223_() < zombie.m_21233_(), "the shot reaches the zombie 8 blocks away");
		T3World.clear(21800, 64, 0);
	}
}
