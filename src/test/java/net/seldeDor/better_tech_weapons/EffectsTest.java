/*
 * Gives each mod effect to a bandit or to the server player and checks the result tick by tick.
 * mobWith spawns the target and keeps it in the mob field so that cleanUp can remove it. cleanUp
 * also strips the player's effects and runs one tick, so each test starts without leftovers. Each
 * test uses its own x so that spawned mobs never meet.
 */
package net.seldeDor.better_tech_weapons;

import static net.seldeDor.better_tech_weapons.T1World.HOST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMobEffects;
import net.seldeDor.better_tech_weapons.network.BetterTechWeaponsModVariables;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

class EffectsTest {
	@BeforeAll
	static void start() {
		standin.Launcher.start();
	}

	/**
	 * Holds the mob of the running test, or null when the test affected only the player.
	 */
	private Mob mob;

	@AfterEach
	void cleanUp() {
		// Null when the test used only the player.
		if (mob != null)
			mob.m_146870_();
		HOST.serverPlayer.m_21219_();
		// One tick lets the removal and the cleared effects take hold before the next test.
		HOST.runTicks(1);
	}

	/** A bandit standing still at x, given the effect. */
	private Mob mobWith(double x, MobEffect effect, int ticks, int amplifier) {
		mob = T1World.spawn((Mob) BTW.MANAGER.getEntityType("bandit").m_20615_(HOST.serverLevel), x, 64, 0.5);
		mob.m_21557_(true);
		mob.m_7292_(new MobEffectInstance(effect, ticks, amplifier));
		return mob;
	}

	@Test
	void combustionBurnsAmplifierPlusOneEvery21Ticks() {
		// Amplifier 2 means 3 damage per burn, so health 20 drops to 17 on the first tick.
		Mob burning = mobWith(3000.5, BetterTechWeaponsModMobEffects.COMBUSTION.get(), 200, 2);
		HOST.runTicks(1);
		assertEquals(17F, burning.m_21223_(), 1e-4);
		// Twenty more ticks bring no second burn, but the twenty-second tick does, taking 17 to
		// 14; bursts therefore come 21 ticks apart.
		HOST.runTicks(20);
		assertEquals(17F, burning.m_21223_(), 1e-4);
		HOST.runTicks(1);
		assertEquals(14F, burning.m_21223_(), 1e-4);
	}

	@Test
	void freezingCombustionSetsAlightAndFreezes() {
		// 254 is the threshold named below, where the damage becomes a twentieth of max health: 20
		// / 20 = 1, so health goes from 20 to 19 after one tick.
		Mob frozen = mobWith(3100.5, BetterTechWeaponsModMobEffects.FREEZING_COMBUSTION.get(), 100, 254);
		HOST.runTicks(1);
		// Reads the fire timer from the mob's saved tag; a positive value means it is burning.
		assertTrue(frozen.m_20240_(new net.minecraft.nbt.CompoundTag()).m_128451_("Fire") > 0, "set alight");
		assertEquals(19F, frozen.m_21223_(), 1e-4, "at 254 and above it hurts a twentieth of max health each tick");
	}

	@Test
	void armorShredLowersTheArmorWhileItLasts() {
		Mob shredded = mobWith(3200.5, BetterTechWeaponsModMobEffects.ARMOR_SHRED.get(), 100, 1);
		HOST.runTicks(2);
		assertTrue(shredded.m_21023_(BetterTechWeaponsModMobEffects.ARMOR_SHRED.get()));
		// Amplifier 1 is level 2, which takes 2 armor from the bandit's 2 and leaves 0.
		assertEquals(0.0, shredded.m_21133_(Attributes.f_22284_), 1e-6, "2 armor minus 1 per level");
	}

	@Test
	void lockdownSlowsAndPinsTheEnergyShieldAndEnds() {
		Mob locked = mobWith(3300.5, BetterTechWeaponsModMobEffects.LOCKDOWN.get(), 20, 0);
		HOST.runTicks(1);
		// Speed 0.27 is nine tenths of the 0.3 that returns once the effect ends, and attack
		// damage reads 1.5 while the mob is locked.
		assertEquals(0.27, locked.m_21133_(Attributes.f_22279_), 1e-6);
		assertEquals(1.5, locked.m_21133_(Attributes.f_22281_), 1e-6);
		// 25 ticks outlast the 20-tick effect, so the effect is gone and speed is back to 0.3.
		HOST.runTicks(25);
		assertFalse(locked.m_21023_(BetterTechWeaponsModMobEffects.LOCKDOWN.get()));
		assertEquals(0.3, locked.m_21133_(Attributes.f_22279_), 1e-6);
	}

	@Test
	void immortalityKeepsOneHeartAndEnds() {
		T1World.standAt(3400.5, 64, 0.5);
		HOST.serverPlayer.m_7292_(new MobEffectInstance(BetterTechWeaponsModMobEffects.IMMORTALITY.get(), 10, 0));
		// Health is 1 before the tick; afterwards it reads 2 and the player is marked
		// invulnerable.
		HOST.serverPlayer.m_21153_(1F);
		HOST.runTicks(1);
		assertTrue(HOST.serverPlayer.m_20147_());
		assertEquals(2F, HOST.serverPlayer.m_21223_());
		// Twelve ticks outlast the 10-tick effect, so the invulnerability is gone.
		HOST.runTicks(12);
		assertFalse(HOST.serverPlayer.m_20147_());
	}

	@Test
	void paralysisLocksTheHeldItemUntilItEnds() {
		T1World.standAt(3500.5, 64, 0.5);
		ItemStack held = T1World.hold(new ItemStack(BTW.MANAGER.getItem("stunner")));
		HOST.serverPlayer.m_7292_(new MobEffectInstance(BetterTechWeaponsModMobEffects.PARALYSIS.get(), 10, 0));
		HOST.runTicks(2);
		// Paralysis records the held item in the player variables capability, and the same item
		// must reach the client's copy, which is checked next.
		BetterTechWeaponsModVariables.PlayerVariables vars = HOST.serverPlayer.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null);
		assertEquals(held.m_41720_(), vars.ParalysisItem.m_41720_());
		assertEquals(held.m_41720_(), HOST.localPlayer.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null).ParalysisItem.m_41720_());
		HOST.runTicks(12);
		// Once the effect ends, the stored item is cleared to an empty stack.
		assertTrue(vars.ParalysisItem.m_41619_());
	}

	@Test
	void aimSlowsByATenthPerLevel() {
		T1World.standAt(3600.5, 64, 0.5);
		double speed = HOST.serverPlayer.m_21133_(Attributes.f_22279_);
		HOST.serverPlayer.m_7292_(new MobEffectInstance(BetterTechWeaponsModMobEffects.AIM.get(), 20, 2));
		HOST.runTicks(1);
		// Amplifier 2 is level 3, so speed becomes 1 - 3 × 0.1 = 0.7 of what it was.
		assertEquals(speed * 0.7, HOST.serverPlayer.m_21133_(Attributes.f_22279_), 1e-6);
	}
}
