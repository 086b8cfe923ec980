/*
 * Runs one item feature at a time inside the shared game host by pressing keys and mouse buttons
 * through GLFW, using items directly and running a set number of ticks, then checking NBT tags,
 * inventory slots, effects and tooltip text. HOST is static and outlives every test, so each test
 * that places things stands at its own x column (2000, 2100, … 2700), which keeps one test's
 * entities out of another's AABB search. Tests that change config, equipment or player variables
 * set them back themselves, and letGo releases the inputs after every test.
 */
package net.seldeDor.better_tech_weapons;

import static net.seldeDor.better_tech_weapons.T1World.HOST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.seldeDor.better_tech_weapons.api.guns.Gun;
import net.seldeDor.better_tech_weapons.configuration.ClientConfig;
import net.seldeDor.better_tech_weapons.configuration.ServerConfig;
import net.seldeDor.better_tech_weapons.entities.bandit.BanditEntity;
import net.seldeDor.better_tech_weapons.entity.GranadeProjectileEntity;
import net.seldeDor.better_tech_weapons.entity.HailspikeProjectileEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMobEffects;
import net.seldeDor.better_tech_weapons.network.BetterTechWeaponsModVariables;
import net.seldeDor.better_tech_weapons.procedures.CustomAmmoCounterConditionProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.common.MinecraftForge;

class ItemsTest {
	@BeforeAll
	static void start() {
		// The host must be running before any test touches HOST, items or registries.
		standin.Launcher.start();
	}

	/**
	 * Anonymous flag with no overrides, so it takes the interface defaults; lines() passes it to
	 * every tooltip request.
	 */
	private static final TooltipFlag NORMAL = new TooltipFlag() {
	};

	/**
	 * Releases the left button and shift that some tests leave held and runs one tick, so the next
	 * test does not begin mid-click or mid-shift.
	 */
	@AfterEach
	void letGo() {
		GLFW.setMouseButton(GLFW.GLFW_MOUSE_BUTTON_LEFT, false);
		GLFW.setKey(GLFW.GLFW_KEY_LEFT_SHIFT, false);
		HOST.serverPlayer.m_21219_();
		HOST.runTicks(1);
	}

	/**
	 * Renders a stack's tooltip for the client player and flattens each component to its plain
	 * string, so tests can compare whole lines, formatting codes included.
	 */
	private static List<String> lines(ItemStack stack) {
		return stack.m_41651_(HOST.localPlayer, NORMAL).stream().map(Component::getString).toList();
	}

	@Test
	void hailspikeReloadsOneCryoCellThenChargesAndFires() {
		// The player stands at x 2000.5, and the projectile search box below spans x 1990 to 2100
		// around this spot.
		T1World.standAt(2000.5, 64, 0.5);
		ItemStack hailspike = T1World.hold(new ItemStack(BetterTechWeaponsItems.HAILSPIKE.get()));
		// Slot 9 holds the ammo; the reload takes one cell from it, so the box ends with damage 1
		// and the gun with 1 round.
		HOST.serverPlayer.m_150109_().m_6836_(9, new ItemStack(BetterTechWeaponsItems.BOX_OF_CRYO_CELLS.get()));
		T1World.press(GLFW.GLFW_KEY_R);
		assertEquals(1, hailspike.m_41784_().m_128451_("currentAmmo"));
		assertEquals(1, HOST.serverPlayer.m_150109_().m_8020_(9).m_41773_());
		// 70 ticks pass after the reload before the click.
		HOST.runTicks(70);
		GLFW.setMouseButton(GLFW.GLFW_MOUSE_BUTTON_LEFT, true);
		// The button is held for 2 ticks and then released, which should start the charge and set
		// PreShoot.
		HOST.runTicks(2);
		GLFW.setMouseButton(GLFW.GLFW_MOUSE_BUTTON_LEFT, false);
		assertTrue(hailspike.m_41784_().m_128471_("PreShoot"), "a click starts the charge");
		// After 85 more ticks the charged shot has used the single round (ammo 1 to 0) and a
		// projectile exists near the player.
		HOST.runTicks(85);
		assertEquals(0, hailspike.m_41784_().m_128451_("currentAmmo"));
		assertFalse(HOST.serverLevel.m_6443_(HailspikeProjectileEntity.class, new AABB(1990, 0, -50, 2100, 200, 50), e -> true).isEmpty());
	}

	@Test
	void desertReaperReloadsFromTheFirstPiercingBulletsBox() {
		T1World.standAt(2100.5, 64, 0.5);
		ItemStack reaper = T1World.hold(new ItemStack(BetterTechWeaponsItems.DESERT_REAPER.get()));
		ItemStack box = new ItemStack(BetterTechWeaponsItems.PIERCING_BULLETS_BOX.get());
		// Damage set to max minus 3 leaves 3 rounds in this box.
		box.m_41721_(box.m_41776_() - 3);
		HOST.serverPlayer.m_150109_().m_6836_(9, box);
		HOST.serverPlayer.m_150109_().m_6836_(10, new ItemStack(BetterTechWeaponsItems.PIERCING_BULLETS_BOX.get()));
		// Slot 9 is read first: its 3 rounds load and the emptied stack is gone, while the full
		// box in slot 10 is untouched.
		T1World.press(GLFW.GLFW_KEY_R);
		assertEquals(3, reaper.m_41784_().m_128451_("currentAmmo"));
		assertTrue(HOST.serverPlayer.m_150109_().m_8020_(9).m_41619_(), "the emptied box is used up");
		HOST.runTicks(65);
		// The second reload, 65 ticks later, tops up from slot 10: 3 + 2 = 5 rounds, so that box
		// ends with damage 2.
		T1World.press(GLFW.GLFW_KEY_R);
		assertEquals(5, reaper.m_41784_().m_128451_("currentAmmo"));
		assertEquals(2, HOST.serverPlayer.m_150109_().m_8020_(10).m_41773_());
	}

	@Test
	void ammoBoxTooltipShowsTheRoundsLeft() {
		ItemStack box = new ItemStack(BetterTechWeaponsItems.HEAVY_AMMO_BOX.get());
		// With damage 4 the tooltip reports 60 rounds left.
		box.m_41721_(4);
		assertTrue(lines(box).contains("\u00A78Current Ammo: 60 rounds"));
	}

	@Test
	void grenadeIsThrownAndExplodes() {
		T1World.standAt(2200.5, 64, 0.5);
		ItemStack grenades = T1World.hold(new ItemStack(BetterTechWeaponsItems.GRANADE.get(), 16));
		// Used straight on the server side; one throw takes the stack from 16 to 15 and spawns
		// exactly one grenade owned by the player.
		grenades.m_41682_(HOST.serverLevel, HOST.serverPlayer, InteractionHand.MAIN_HAND);
		assertEquals(15, grenades.m_41613_());
		AABB around = new AABB(2150, 0, -50, 2250, 200, 50);
		List<GranadeProjectileEntity> thrown = HOST.serverLevel.m_6443_(GranadeProjectileEntity.class, around, e -> true);
		assertEquals(1, thrown.size());
		assertEquals(HOST.serverPlayer, thrown.get(0).m_19749_());
		// An immediate second use changes nothing because of the cooldown; 70 ticks later the
		// grenade has exploded and is removed, and a third use succeeds (15 to 14).
		grenades.m_41682_(HOST.serverLevel, HOST.serverPlayer, InteractionHand.MAIN_HAND);
		assertEquals(15, grenades.m_41613_(), "no second throw while the item cools down");
		HOST.runTicks(70);
		assertTrue(thrown.get(0).m_213877_(), "it explodes and is gone");
		grenades.m_41682_(HOST.serverLevel, HOST.serverPlayer, InteractionHand.MAIN_HAND);
		assertEquals(14, grenades.m_41613_(), "thrown again once the cooldown is over");
	}

	@Test
	void cansGiveTheirContentAndAnEmptyCanAndTheTruffleGivesImmortality() {
		T1World.standAt(2300.5, 64, 0.5);
		ItemStack cans = T1World.hold(new ItemStack(BTW.MANAGER.getItem("golden_apple_can"), 3));
		// Use duration is 32 ticks, so 33 ticks after starting to eat the first can is finished: 3
		// cans become 2.
		assertEquals(32, cans.m_41720_().m_8105_(cans), "eats as long as a golden apple");
		cans.m_41682_(HOST.serverLevel, HOST.serverPlayer, InteractionHand.MAIN_HAND);
		HOST.runTicks(33);
		assertEquals(2, HOST.serverPlayer.m_21205_().m_41613_());
		// Slot 1 of the inventory receives the empty can.
		assertEquals(BTW.MANAGER.getItem("empty_can"), HOST.serverPlayer.m_150109_().m_8020_(1).m_41720_(), "the empty can goes to the inventory");

		ItemStack truffle = T1World.hold(new ItemStack(BTW.MANAGER.getItem("black_truffle"), 2));
		truffle.m_41682_(HOST.serverLevel, HOST.serverPlayer, InteractionHand.MAIN_HAND);
		// The truffle finishes within 21 ticks, gives the immortality effect and leaves 1 of 2.
		HOST.runTicks(21);
		assertTrue(HOST.serverPlayer.m_21023_(BetterTechWeaponsModMobEffects.IMMORTALITY.get()));
		assertEquals(1, truffle.m_41613_());
	}

	@Test
	void energeticChestplateKeepsAnEnergyShieldAndTheVestGivesArmor() {
		T1World.standAt(2400.5, 64, 0.5);
		HOST.serverPlayer.m_8061_(EquipmentSlot.CHEST, new ItemStack(BetterTechWeaponsItems.ENERGETIC_ARMOR_CHESTPLATE.get()));
		// Two ticks let the armor's tick logic store a 50-point shield in the player's persistent
		// data.
		HOST.runTicks(2);
		assertEquals(50.0, HOST.serverPlayer.getPersistentData().m_128459_("EnergyShield"));
		// Swapping to the vest sets EnergyShield back to 0 and the armor value checked is 7.
		HOST.serverPlayer.m_8061_(EquipmentSlot.CHEST, new ItemStack(BetterTechWeaponsItems.BULLETPROOF_VEST_CHESTPLATE.get()));
		HOST.runTicks(2);
		assertEquals(0.0, HOST.serverPlayer.getPersistentData().m_128459_("EnergyShield"));
		assertEquals(7, HOST.serverPlayer.m_21230_());
		// The slot is reset so the chest item does not carry into later tests.
		HOST.serverPlayer.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
	}

	@Test
	void spaceJumpsAndTheEnergeticLeggingsJumpHigher() {
		T1World.standAt(2450.5, 65, 0.5);
		// A floor block under the player at y 64 lets the jump start from the ground; one tick
		// settles the player on it.
		HOST.serverLevel.m_7731_(new BlockPos(2450, 64, 0), Blocks.f_50752_.m_49966_(), 3);
		HOST.runTicks(1);
		T1World.press(GLFW.GLFW_KEY_SPACE);
		// 0.42 is the vertical speed expected from a plain jump.
		assertEquals(0.42, HOST.localPlayer.m_20184_().f_82480_, 1e-6, "a plain jump");
		HOST.serverPlayer.m_8061_(EquipmentSlot.LEGS, new ItemStack(BetterTechWeaponsItems.ENERGETIC_ARMOR_LEGGINGS.get()));
		// Motion is reset and a tick run before the second jump, so the second reading comes from
		// a fresh jump.
		HOST.serverPlayer.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
		HOST.runTicks(1);
		T1World.press(GLFW.GLFW_KEY_SPACE);
		// Worked number: 0.42 × 1.5 = 0.63, the leggings' extra jump height.
		assertEquals(0.63, HOST.localPlayer.m_20184_().f_82480_, 1e-6, "half again as high");
		HOST.serverPlayer.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
	}

	@Test
	void vTogglesNightVisionOnlyWithTheGlassesOn() {
		T1World.standAt(2500.5, 64, 0.5);
		// Without the glasses V does nothing.
		T1World.press(GLFW.GLFW_KEY_V);
		assertFalse(HOST.serverPlayer.m_21023_(MobEffects.f_19611_));
		HOST.serverPlayer.m_8061_(EquipmentSlot.HEAD, new ItemStack(BetterTechWeaponsItems.NIGHT_VISION_GLASSES_HELMET.get()));
		HOST.runTicks(1);
		// With the glasses on, V turns the effect on and stores NightVisionGlasses true; pressing
		// V again turns the effect off.
		T1World.press(GLFW.GLFW_KEY_V);
		assertTrue(HOST.serverPlayer.m_21023_(MobEffects.f_19611_));
		assertTrue(HOST.serverPlayer.getPersistentData().m_128471_("NightVisionGlasses"));
		T1World.press(GLFW.GLFW_KEY_V);
		assertFalse(HOST.serverPlayer.m_21023_(MobEffects.f_19611_));
		HOST.serverPlayer.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
	}

	@Test
	void configsDecideGunDurabilityAndTheAmmoCounter() {
		T1World.standAt(2600.5, 64, 0.5);
		// The try/finally puts both config values back even when an assertion fails, since other
		// tests share them.
		ServerConfig.DURABILITY.set(true);
		ClientConfig.AMMO_COUNTER.set(false);
		try {
			ItemStack gun = T1World.hold(new ItemStack(BTW.MANAGER.getItem("fire_storm")));
			HOST.serverPlayer.m_150109_().m_6836_(9, new ItemStack(BTW.MANAGER.getItem("fire_storm_magazine")));
			T1World.press(GLFW.GLFW_KEY_R);
			// 50 ticks pass for the reload, then the button is held; letGo releases it after the
			// test.
			HOST.runTicks(50);
			GLFW.setMouseButton(GLFW.GLFW_MOUSE_BUTTON_LEFT, true);
			HOST.runTicks(2);
			// With DURABILITY true, the shots fired in these 2 ticks leave the gun at damage 1.
			assertEquals(1, gun.m_41773_(), "a shot costs durability");
			// With AMMO_COUNTER false the counter's show condition returns false.
			assertFalse(CustomAmmoCounterConditionProcedure.execute());
		} finally {
			ServerConfig.DURABILITY.set(false);
			ClientConfig.AMMO_COUNTER.set(true);
		}
	}

	@Test
	void tooltipsOfGunsTurretsAndDocuments() {
		ItemStack gun = new ItemStack(BTW.MANAGER.getItem("stunner"));
		List<String> plain = lines(gun);
		// The plain tooltip shows damage, current/maximum ammo (0 of 12 in a new gun) and a shift
		// hint; the full list is the failure message.
		assertTrue(plain.containsAll(List.of("\u00A78\u25B6 Damage: 7.0", "\u00A78\u25B6 Ammo: 0/12", "\u00A77Press Shift for tooltip")), plain.toString());
		// Shift is still held when the turret's tooltip is read, and its fourth line (index 3) is
		// the turret type; shift is released before the document check.
		GLFW.setKey(GLFW.GLFW_KEY_LEFT_SHIFT, true);
		assertTrue(lines(gun).contains("\u00A78\u25B6 Ability: Paralysis"));
		assertEquals("\u00A78Turret Type: Laser Shot", lines(new ItemStack(BetterTechWeaponsItems.T_5.get())).get(3));
		GLFW.setKey(GLFW.GLFW_KEY_LEFT_SHIFT, false);
		ItemStack document = new ItemStack(BetterTechWeaponsItems.DOCUMENT.get());
		// The tooltip prints the Password tag as stored.
		document.m_41784_().m_128359_("Password", "1234");
		assertTrue(lines(document).contains("\u00A78Password: 1234"));
	}

	@Test
	void banditSpawnEggPlacesAnArmedBandit() {
		T1World.standAt(2700.5, 65, 0.5);
		BlockPos floor = new BlockPos(2702, 64, 0);
		// Flags value 3 is passed to the block set call, here and in the other block placements.
		HOST.serverLevel.m_7731_(floor, Blocks.f_50752_.m_49966_(), 3);
		ItemStack egg = T1World.hold(new ItemStack(BTW.MANAGER.getItem("bandit_spawn_egg")));
		// The egg is used on the top face of the floor block, as a click at (2702.5, 65, 0.5)
		// would be.
		egg.m_41661_(new UseOnContext(HOST.serverPlayer, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(2702.5, 65, 0.5), Direction.UP, floor, false)));
		// Searches 3 blocks around the floor block and expects one bandit.
		List<BanditEntity> bandits = HOST.serverLevel.m_6443_(BanditEntity.class, new AABB(floor).m_82400_(3), e -> true);
		assertEquals(1, bandits.size());
		ItemStack gun = bandits.get(0).m_21205_();
		assertEquals(BTW.MANAGER.getItem("fire_storm"), gun.m_41720_());
		// The bandit's gun comes loaded with 30 rounds and its GunRange tag is 30.
		assertEquals(30, Gun.process(gun, Gun::getAmmo, 0));
		assertEquals(30.0, bandits.get(0).getPersistentData().m_128459_("GunRange"));
		// Looks up the client renderer for this bandit and reads the texture it would draw with.
		assertEquals("better_tech_weapons:textures/entities/texture_bandit.png",
				Minecraft.m_91087_().m_91290_().m_114382_(bandits.get(0)).m_5478_(bandits.get(0)).toString(), "every bandit wears its type's texture");
		// The bandit and the floor block are removed so later tests in this host do not see them.
		bandits.get(0).m_146870_();
		HOST.serverLevel.m_46961_(floor, false);
	}

	@Test
	void playerVariablesSyncToTheClientAndSurviveRespawn() {
		BetterTechWeaponsModVariables.PlayerVariables server = HOST.serverPlayer.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null);
		server.ShakeIt = 5;
		server.Brightness = 0.9;
		// Sending the variables copies ShakeIt and Brightness to the client player's capability,
		// read back below.
		server.syncPlayerVariables(HOST.serverPlayer);
		BetterTechWeaponsModVariables.PlayerVariables client = HOST.localPlayer.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null);
		assertEquals(5.0, client.ShakeIt);
		assertEquals(0.9, client.Brightness);

		// Two fresh ServerPlayer objects with the same profile stand in as the player before and
		// after death; only the first gets ShakeIt 5.
		ServerPlayer dead = new ServerPlayer(HOST.serverLevel.m_7654_(), HOST.serverLevel, HOST.serverPlayer.m_36316_());
		dead.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null).ShakeIt = 5;
		ServerPlayer reborn = new ServerPlayer(HOST.serverLevel.m_7654_(), HOST.serverLevel, HOST.serverPlayer.m_36316_());
		// Posting the clone event through the Forge bus lets the mod's handler copy the variables
		// from dead to reborn.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(reborn, dead));
		assertEquals(5.0, reborn.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null).ShakeIt, "kept across respawn");
		// The shared server capability is set back to 0 and 0.5 so its values do not leak into
		// later tests.
		server.ShakeIt = 0;
		server.Brightness = 0.5;
	}
}
