/*
 * Checks turret behaviour on a running server through the T3World helpers, each test in its own
 * stretch of x with the player standing 10 blocks off in z and T3World.clear called at the end.
 * headOnBase builds a loaded T1 turret the way a player would: base item, head item, batteries,
 * then an ammo box. It checks that fuel and ammo end up in the base block entity's persistent
 * data, which later assertions read back. The tests cover the T1 head's switches, targeting and
 * fire rate, the anti-aircraft turret's beams at a bomber, and an incendiary burst that must spare
 * the base and the head.
 */
package net.seldeDor.better_tech_weapons;

import static net.seldeDor.better_tech_weapons.T3World.HOST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.seldeDor.better_tech_weapons.entity.AntiAircraftTurretEntity;
import net.seldeDor.better_tech_weapons.entity.BigGreenLaserBeamEntity;
import net.seldeDor.better_tech_weapons.entity.BomberEntity;
import net.seldeDor.better_tech_weapons.entity.T1HeadEntity;
import net.seldeDor.better_tech_weapons.entity.T1ProjectileEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModBlocks;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.block.Blocks;

class TurretsTest {
	/** A T1 base placed by its item and the T1 item used on it; the base holds the fuel and ammo. */
	private static T1HeadEntity headOnBase(BlockPos base, int fuel, int ammo) {
		T3World.useOn(BetterTechWeaponsItems.T_1_BASE.get(), base);
		HOST.serverPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BetterTechWeaponsItems.T_1.get()));
		// The hit is on the top face of the base, at its centre, as if the player clicked it from
		// above.
		BlockHitResult hit = new BlockHitResult(new Vec3(base.m_123341_() + 0.5, base.m_123342_() + 1, base.m_123343_() + 0.5), Direction.UP, base, false);
		// Using the item twice on the same spot checks that a base already holding a head takes no
		// second one.
		BetterTechWeaponsItems.T_1.get().m_6225_(new UseOnContext(HOST.serverPlayer, InteractionHand.MAIN_HAND, hit));
		BetterTechWeaponsItems.T_1.get().m_6225_(new UseOnContext(HOST.serverPlayer, InteractionHand.MAIN_HAND, hit));
		List<T1HeadEntity> heads = T3World.near(T1HeadEntity.class, base.m_123341_() + 0.5, base.m_123342_(), base.m_123343_() + 0.5, 0.5);
		assertEquals(1, heads.size(), "the item places one head in the empty base, and no second one");
		T1HeadEntity head = heads.get(0);
		// The hand holds exactly fuel batteries and the head is used once per battery; with fuel 0
		// the loop does nothing.
		HOST.serverPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BetterTechWeaponsItems.BATTERY.get(), fuel));
		for (int i = 0; i < fuel; i++)
			head.m_6071_(HOST.serverPlayer, InteractionHand.MAIN_HAND);
		ItemStack box = new ItemStack(BetterTechWeaponsItems.RAILGUN_AMMO_BOX.get());
		// Sets the box so that exactly ammo rounds are left: for ammo 3 its value becomes the
		// maximum less 3.
		box.m_41721_(box.m_41776_() - ammo);
		HOST.serverPlayer.m_21008_(InteractionHand.MAIN_HAND, box);
		head.m_6071_(HOST.serverPlayer, InteractionHand.MAIN_HAND);
		// Fuel and Ammo are stored as doubles in the base's persistent data, so they are compared
		// with a zero tolerance.
		CompoundTag data = HOST.serverLevel.m_7702_(base).getPersistentData();
		assertEquals(fuel, data.m_128459_("Fuel"), 0.0, "each battery is one fuel");
		assertEquals(ammo, data.m_128459_("Ammo"), 0.0, "the box's rounds go into the base");
		assertTrue(HOST.serverPlayer.m_21205_().m_41619_(), "the box is used up");
		return head;
	}

	@Test
	void poweredHeadShootsTheMonsterItsScreenSwitchedOn() {
		T3World.standAt(7000.5, 64, 10.5);
		BlockPos base = new BlockPos(7000, 64, 0);
		T1HeadEntity head = headOnBase(base, 5, 3);
		// The zombie stands 6 blocks along +x from the head, so a shot at it must travel in +x.
		Monster zombie = T3World.zombie(7006.5, 64, 0.5);
		HOST.runTicks(25);
		assertNull(head.m_5448_(), "switched off, it leaves the monster alone");

		// Both switches are set straight on the head's synced data, as its screen would, and then
		// two ticks let the head copy them into the base.
		head.m_20088_().m_135381_(T1HeadEntity.DATA_Power, true);
		head.m_20088_().m_135381_(T1HeadEntity.DATA_Monsters, true);
		HOST.runTicks(2);
		CompoundTag data = HOST.serverLevel.m_7702_(base).getPersistentData();
		assertTrue(data.m_128471_("Power") && data.m_128471_("Monsters"), "the head writes its switches into the base");
		assertSame(zombie, head.m_5448_());
		int shots = 0;
		// Each shot is counted on the tick it is found within 10 blocks and then discarded, so no
		// shot is counted twice over the 25 ticks.
		for (int i = 0; i < 25; i++) {
			HOST.runTicks(1);
			for (T1ProjectileEntity shot : T3World.near(T1ProjectileEntity.class, 7000, 64, 0, 10)) {
				assertSame(head, shot.m_19749_());
				assertTrue(shot.m_20184_().f_82479_ > 2, "aimed along +x at the zombie");
				shots++;
				shot.m_146870_();
			}
		}
		assertEquals(1, shots, "one shot every 20 ticks");
		// The base started with 3 rounds, so one shot leaves 2.
		assertEquals(2, data.m_128459_("Ammo"), 0.0, "each shot uses one ammo");
		assertEquals(2, head.m_20088_().m_135370_(T1HeadEntity.DATA_Ammo), "the head shows the base's ammo");
		T3World.clear(7000, 64, 0);
	}

	@Test
	void antiAircraftTurretFiresGreenBeamsAtAFlyingMonster() {
		T3World.standAt(7200.5, 64, 10.5);
		BlockPos base = new BlockPos(7200, 64, 0);
		T3World.useOn(BetterTechWeaponsItems.ANTI_AIRCRAFT_TURRET_BASE.get(), base);
		// The turret entity is spawned on its own at the base's centre; the bomber starts 35
		// blocks along +x and 12 blocks up.
		AntiAircraftTurretEntity turret = T3World.spawn(BetterTechWeaponsEntities.ANTI_AIRCRAFT_TURRET.get(), 7200.5, 64, 0.5);
		BomberEntity bomber = T3World.spawn(BetterTechWeaponsEntities.BOMBER.get(), 7235.5, 76, 0.5);
		boolean fired = false;
		// The loop stops at the first tick on which a beam is found within 12 blocks of (7200, 70,
		// 0), or after 160 ticks.
		for (int i = 0; i < 160 && !fired; i++) {
			HOST.runTicks(1);
			fired = !T3World.near(BigGreenLaserBeamEntity.class, 7200, 70, 0, 12).isEmpty();
		}
		assertSame(bomber, turret.m_5448_());
		assertTrue(fired);
		assertFalse(turret.m_213877_());
		T3World.clear(7200, 64, 0);
	}

	@Test
	void incendiaryBurstBesideABaseBurnsAroundItAndLeavesTheBaseAndHead() {
		T3World.standAt(7400.5, 64, 10.5);
		BlockPos base = new BlockPos(7400, 64, 0);
		T1HeadEntity head = headOnBase(base, 1, 1);
		AbstractArrow incendiary = BetterTechWeaponsEntities.INCENDIARY_GRANADE_PROJECTILE.get().m_20615_(HOST.serverLevel);
		// The grenade starts one block along +x and +z from the base, just above a solid block
		// placed under it so it comes to rest there.
		incendiary.m_6034_(7401.5, 64.2, 1.5);
		HOST.serverLevel.m_7731_(new BlockPos(7401, 63, 1), Blocks.f_50752_.m_49966_(), 3);
		HOST.serverLevel.m_7967_(incendiary);
		// After 63 ticks the burst must have set fire on the grenade's own block while the base
		// block and the head are still there.
		HOST.runTicks(63);
		assertSame(Blocks.f_50083_, HOST.serverLevel.m_8055_(new BlockPos(7401, 64, 1)).m_60734_(), "fire where it burst");
		assertSame(BetterTechWeaponsModBlocks.T_1_BASE.get(), HOST.serverLevel.m_8055_(base).m_60734_(), "btw:base_turrets keeps the base");
		assertTrue(head.m_6084_());
		T3World.clear(7400, 64, 0);
	}
}
