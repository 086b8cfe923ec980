/*
 * Checks guns end to end through simulated keys and mouse buttons read via GLFW. It covers
 * reloading from a magazine in the inventory, the firing modes, the slower walk while aiming, the
 * M and Z keys, the attribute changes that come with holding a gun, and bullet damage and effects
 * on a bandit. Server and client hold separate copies of the gun stack, so several checks read
 * both to confirm the change was synced. Every test stands at its own x, and letGo releases every
 * input afterwards so that no held button carries over.
 */
package net.seldeDor.better_tech_weapons;

import static net.seldeDor.better_tech_weapons.T1World.HOST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.seldeDor.better_tech_weapons.api.guns.Bullet;
import net.seldeDor.better_tech_weapons.api.guns.Gun;
import net.seldeDor.better_tech_weapons.api.guns.animations.AnimationManager;
import net.seldeDor.better_tech_weapons.client.screens.GunInventoryScreen;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMobEffects;
import net.seldeDor.better_tech_weapons.player.PlayerHeldMouseData;
import net.seldeDor.better_tech_weapons.world.inventory.GunInventoryMenu;
import net.minecraft.client.Minecraft;
import net.minecraftforge.common.ForgeMod;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

class GunsTest {
	@BeforeAll
	static void start() {
		standin.Launcher.start();
	}

	@AfterEach
	void letGo() {
		GLFW.setMouseButton(GLFW.GLFW_MOUSE_BUTTON_LEFT, false);
		GLFW.setMouseButton(GLFW.GLFW_MOUSE_BUTTON_RIGHT, false);
		GLFW.setKey(GLFW.GLFW_KEY_W, false);
		// Calls the same method on the client and the server copy of the player; the two ticks
		// then let the released inputs reach the server.
		HOST.localPlayer.m_6915_();
		HOST.serverPlayer.m_6915_();
		HOST.runTicks(2);
	}

	/** Holds the gun with a full magazine next to it and reloads with R, then waits out the reload. */
	private static ItemStack loaded(String gun, String magazine) {
		T1World.hold(new ItemStack(BTW.MANAGER.getItem(gun)));
		// The magazine goes into inventory slot 9, where the R reload finds it.
		HOST.serverPlayer.m_150109_().m_6836_(9, new ItemStack(BTW.MANAGER.getItem(magazine)));
		T1World.press(GLFW.GLFW_KEY_R);
		// 60 ticks cover the reload, and the returned stack is the server's copy of the held gun.
		HOST.runTicks(60);
		return HOST.serverPlayer.m_21205_();
	}

	private static int ammo(ItemStack stack) {
		// Returns -1 as the default when the stack gives no ammo count.
		return Gun.process(stack, Gun::getAmmo, -1);
	}

	@Test
	void reloadFillsTheGunFromTheMagazineInTheInventory() {
		T1World.standAt(1000.5, 64, 0.5);
		ItemStack gun = loaded("fire_storm", "fire_storm_magazine");
		assertEquals(30, ammo(gun));
		ItemStack magazine = HOST.serverPlayer.m_150109_().m_8020_(9);
		// Taking 30 rounds leaves the magazine at a damage of 30.
		assertEquals(30, magazine.m_41773_(), "each round is a point of the magazine's damage");
		assertEquals(30, ammo(HOST.localPlayer.m_21205_()), "the client copy shows the new ammo");
	}

	@Test
	void automaticKeepsFiringWhileTheLeftButtonIsHeld() {
		T1World.standAt(1100.5, 64, 0.5);
		ItemStack gun = loaded("fire_storm", "fire_storm_magazine");
		GLFW.setMouseButton(GLFW.GLFW_MOUSE_BUTTON_LEFT, true);
		// Held for 10 ticks with a shot every 3 ticks, the gun fires four times and goes from 30
		// to 26 rounds; the 5 ticks after release confirm that firing stopped.
		HOST.runTicks(10);
		GLFW.setMouseButton(GLFW.GLFW_MOUSE_BUTTON_LEFT, false);
		HOST.runTicks(5);
		assertEquals(26, ammo(gun), "a shot every 3 ticks while held");
	}

	@Test
	void semiAutomaticFiresOncePerPress() {
		T1World.standAt(1200.5, 64, 0.5);
		ItemStack gun = loaded("stunner", "stunner_magazine");
		GLFW.setMouseButton(GLFW.GLFW_MOUSE_BUTTON_LEFT, true);
		// Held for 40 ticks, the stunner fires only once and leaves 11 rounds; releasing the
		// button and pressing it again is needed for the next shot, which leaves 10.
		HOST.runTicks(40);
		assertEquals(11, ammo(gun));
		GLFW.setMouseButton(GLFW.GLFW_MOUSE_BUTTON_LEFT, false);
		HOST.runTicks(2);
		GLFW.setMouseButton(GLFW.GLFW_MOUSE_BUTTON_LEFT, true);
		HOST.runTicks(2);
		assertEquals(10, ammo(gun));
	}

	@Test
	void aimingWithTheRightButtonSlowsTheWalk() {
		T1World.standAt(1300.5, 64, 0.5);
		T1World.hold(new ItemStack(BTW.MANAGER.getItem("fire_storm")));
		GLFW.setKey(GLFW.GLFW_KEY_W, true);
		HOST.runTicks(1);
		// The walking input factor, taken before aiming starts.
		float walking = HOST.localPlayer.f_108618_.f_108567_;
		GLFW.setMouseButton(GLFW.GLFW_MOUSE_BUTTON_RIGHT, true);
		HOST.runTicks(2);
		// Aiming shows both in the client flag and in the server's record of the held right
		// button.
		assertTrue(AnimationManager.IS_CLIENT_AIMING);
		assertTrue(PlayerHeldMouseData.get(HOST.serverPlayer).isRightHeld());
		// weight 3.5: 1 - 0.063 walking, minus 0.2247 more while aiming
		assertEquals(0.937F, walking, 1e-4);
		assertEquals(0.7123F, HOST.localPlayer.f_108618_.f_108567_, 1e-4);
	}

	@Test
	void onlyTheFireStormSwitchesItsModeOncePerPress() {
		T1World.standAt(1400.5, 64, 0.5);
		ItemStack fireStorm = T1World.hold(new ItemStack(BTW.MANAGER.getItem("fire_storm")));
		// One press of M takes the fire storm from automatic to semi-automatic on both copies, and
		// a second press brings it back.
		T1World.press(GLFW.GLFW_KEY_M);
		assertEquals(Gun.Mode.SEMI_AUTOMATIC, Gun.process(HOST.serverPlayer.m_21205_(), Gun::getMode, null));
		assertEquals(Gun.Mode.SEMI_AUTOMATIC, Gun.process(HOST.localPlayer.m_21205_(), Gun::getMode, null));
		T1World.press(GLFW.GLFW_KEY_M);
		assertEquals(Gun.Mode.AUTOMATIC, Gun.process(fireStorm, Gun::getMode, null));

		// The stunner stays semi-automatic however often M is pressed.
		ItemStack stunner = T1World.hold(new ItemStack(BTW.MANAGER.getItem("stunner")));
		T1World.press(GLFW.GLFW_KEY_M);
		assertEquals(Gun.Mode.SEMI_AUTOMATIC, Gun.process(stunner, Gun::getMode, null));
		T1World.press(GLFW.GLFW_KEY_M);
		assertEquals(Gun.Mode.SEMI_AUTOMATIC, Gun.process(HOST.serverPlayer.m_21205_(), Gun::getMode, null));
	}

	@Test
	void zOpensTheGunInventoryOnlyWithAGunInHand() {
		T1World.standAt(1500.5, 64, 0.5);
		// A magazine in hand is not a gun, so Z opens nothing; with the stunner it opens the menu
		// on the server and the screen on the client.
		T1World.hold(new ItemStack(BTW.MANAGER.getItem("fire_storm_magazine")));
		T1World.press(GLFW.GLFW_KEY_Z);
		assertFalse(HOST.serverPlayer.f_36096_ instanceof GunInventoryMenu);
		T1World.hold(new ItemStack(BTW.MANAGER.getItem("stunner")));
		T1World.press(GLFW.GLFW_KEY_Z);
		assertInstanceOf(GunInventoryMenu.class, HOST.serverPlayer.f_36096_);
		assertInstanceOf(GunInventoryScreen.class, Minecraft.m_91087_().f_91080_);
	}

	@Test
	void holdingAGunTakesAwayReachAndAttackCooldownUntilPutAway() {
		T1World.standAt(1550.5, 64, 0.5);
		T1World.hold(new ItemStack(BTW.MANAGER.getItem("fire_storm")));
		HOST.runTicks(1);
		// While a gun is held, block reach and entity reach read 0 and Attributes.f_22283_ reads
		// 1024.
		assertEquals(0, HOST.serverPlayer.m_21051_(ForgeMod.BLOCK_REACH.get()).m_22135_());
		assertEquals(0, HOST.serverPlayer.m_21051_(ForgeMod.ENTITY_REACH.get()).m_22135_());
		assertEquals(1024, HOST.serverPlayer.m_21051_(Attributes.f_22283_).m_22135_());
		T1World.hold(ItemStack.f_41583_);
		HOST.runTicks(1);
		// Putting the gun away restores 4.5, 3 and 4.
		assertEquals(4.5, HOST.serverPlayer.m_21051_(ForgeMod.BLOCK_REACH.get()).m_22135_());
		assertEquals(3, HOST.serverPlayer.m_21051_(ForgeMod.ENTITY_REACH.get()).m_22135_());
		assertEquals(4, HOST.serverPlayer.m_21051_(Attributes.f_22283_).m_22135_());
	}

	@Test
	void aBulletAtHeadHeightDealsTheHeadshotDamage() {
		T1World.standAt(1700.5, 64, 10.5);
		// The bandit stands four blocks east of the player's x at z 0.5, while the player stands
		// apart at z 10.5.
		Mob target = T1World.spawn((Mob) BTW.MANAGER.getEntityType("bandit").m_20615_(HOST.serverLevel), 1704.5, 64, 0.5);
		// Builds a stunner bullet without firing it, so its damage, start and speed are set by
		// hand.
		Bullet bullet = ((Gun) BTW.MANAGER.getItem("stunner")).getBullet(HOST.serverLevel);
		bullet.setDamage(4, 2);
		// Starting at the target's eye height makes the hit a headshot.
		bullet.m_6034_(1700.5, target.m_20188_(), 0.5);
		// At 2 blocks per tick along x, the bullet covers the 4 blocks within the 3 ticks that are
		// run.
		bullet.m_20256_(new Vec3(2, 0, 0));
		HOST.serverLevel.m_7967_(bullet);
		HOST.runTicks(3);
		assertTrue(target.m_21233_() - target.m_21223_() > 4, "twice 4 before armour, not 4");
		// Removes the bandit so it does not stay behind for other tests.
		target.m_146870_();
	}

	@Test
	void bulletsApplyTheirGunsEffect() {
		T1World.standAt(1600.5, 64, 0.5);
		Mob target = T1World.spawn((Mob) BTW.MANAGER.getEntityType("bandit").m_20615_(HOST.serverLevel), 1604.5, 64, 0.5);
		loaded("fire_storm", "fire_storm_magazine");
		GLFW.setMouseButton(GLFW.GLFW_MOUSE_BUTTON_LEFT, true);
		// Four ticks of automatic fire reach the bandit 4 blocks east.
		HOST.runTicks(4);
		GLFW.setMouseButton(GLFW.GLFW_MOUSE_BUTTON_LEFT, false);
		assertTrue(target.m_21023_(BetterTechWeaponsModMobEffects.COMBUSTION.get()));
		// The fire storm's hits give combustion at amplifier 2 and also hurt the bandit.
		assertEquals(2, target.m_21124_(BetterTechWeaponsModMobEffects.COMBUSTION.get()).m_19564_());
		assertTrue(target.m_21223_() < target.m_21233_());

		// Stunner hits on the same bandit must then add paralysis.
		loaded("stunner", "stunner_magazine");
		HOST.serverPlayer.m_146926_(0F); // aims again after the recoil
		GLFW.setMouseButton(GLFW.GLFW_MOUSE_BUTTON_LEFT, true);
		HOST.runTicks(4);
		assertTrue(target.m_21023_(BetterTechWeaponsModMobEffects.PARALYSIS.get()));
		target.m_146870_();
	}
}
