/*
 * Exercises the Shadow Viper on a running server. Placed from its item, it must bring a cabin and
 * a bow entity that share its code and are kept at fixed offsets. Ridden, it is driven with keys
 * pressed through GLFW.setKey, and its speed, turning and hover height are checked. Each test lays
 * its own floor at its own x and calls T3World.clear, while getOff runs after every test.
 */
package net.seldeDor.better_tech_weapons;

import static net.seldeDor.better_tech_weapons.T3World.HOST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.seldeDor.better_tech_weapons.entity.ShadowViperBowEntity;
import net.seldeDor.better_tech_weapons.entity.ShadowViperCabinEntity;
import net.seldeDor.better_tech_weapons.entity.ShadowViperEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/** The Shadow Viper (x 11000..11999). */
class VehicleTest {
	@AfterEach
	void getOff() {
		GLFW.setKey(GLFW.GLFW_KEY_I, false);
		GLFW.setKey(GLFW.GLFW_KEY_D, false);
		HOST.serverPlayer.m_8127_();
		HOST.runTicks(3);
	}

	/**
	 * Lays a square of (2r + 1) by (2r + 1) blocks at height y centred on x and on z 0, whatever x
	 * is; r 3 gives 7 by 7, 49 blocks.
	 */
	private static void floor(int x, int y, int r) {
		for (int dx = -r; dx <= r; dx++)
			for (int dz = -r; dz <= r; dz++)
				HOST.serverLevel.m_7731_(new BlockPos(x + dx, y, dz), Blocks.f_50752_.m_49966_(), 3);
	}

	@Test
	void placedViperKeepsItsCabinAboveAndItsBowAhead() {
		T3World.standAt(11000.5, 65, 8.5);
		floor(11000, 64, 3);
		T3World.useOn(BetterTechWeaponsItems.SHADOW_VIPER_ITEM.get(), new BlockPos(11000, 65, 0));
		List<ShadowViperEntity> vipers = T3World.near(ShadowViperEntity.class, 11000.5, 65, 0.5, 2);
		assertEquals(1, vipers.size());
		assertTrue(HOST.serverPlayer.m_21205_().m_41619_(), "the item is used up");
		ShadowViperEntity viper = vipers.get(0);
		List<ShadowViperCabinEntity> cabins = T3World.near(ShadowViperCabinEntity.class, 11000.5, 65, 0.5, 2);
		List<ShadowViperBowEntity> bows = T3World.near(ShadowViperBowEntity.class, 11000.5, 65, 0.5, 2);
		assertEquals(1, cabins.size(), "the item places the cabin with the viper");
		assertEquals(1, bows.size(), "and the bow");
		ShadowViperCabinEntity cabin = cabins.get(0);
		ShadowViperBowEntity bow = bows.get(0);
		// The cabin and the bow must carry the same code as the viper they belong to.
		assertEquals(viper.m_20088_().m_135370_(ShadowViperEntity.DATA_Code), cabin.m_20088_().m_135370_(ShadowViperCabinEntity.DATA_Code));
		assertEquals(viper.m_20088_().m_135370_(ShadowViperEntity.DATA_Code), bow.m_20088_().m_135370_(ShadowViperBowEntity.DATA_Code));
		HOST.runTicks(2);
		// Standing, the cabin is 1.3 above the viper and the bow 2.65 blocks ahead along the
		// viper's look in x and z.
		assertEquals(viper.m_20186_() + 1.3, cabin.m_20186_(), 0.001, "the cabin sits on the standing viper");
		assertEquals(viper.m_20185_() + viper.m_20154_().f_82479_ * 2.65, bow.m_20185_(), 0.001, "the bow is 2.65 ahead");
		assertEquals(viper.m_20189_() + viper.m_20154_().f_82481_ * 2.65, bow.m_20189_(), 0.001);
		HOST.serverPlayer.m_36157_(viper, InteractionHand.MAIN_HAND);
		HOST.runTicks(2);
		assertEquals(viper.m_20186_() + 3.5, cabin.m_20186_(), 0.001, "lifted while ridden");
		HOST.runTicks(30);
		HOST.serverPlayer.m_8127_();
		HOST.runTicks(1);
		// Height is sampled one tick after getting off; three more ticks must add exactly 1.2, so
		// a lift that repeats would fail.
		double y = HOST.serverPlayer.m_20186_();
		HOST.runTicks(3);
		assertEquals(y + 1.2, HOST.serverPlayer.m_20186_(), 0.001, "getting off lifts the rider 1.2, once");
		T3World.clear(11000, 65, 0);
	}

	@Test
	void riderSpeedsUpWithIAndTurnsRightWithD() {
		T3World.standAt(11100.5, 65, 8.5);
		floor(11100, 64, 6);
		// Spawned at 67.75, the viper is 2.75 above the floor's top face at 65, the hover height
		// the FirstTime check relies on.
		ShadowViperEntity viper = T3World.spawn(BetterTechWeaponsEntities.SHADOW_VIPER.get(), 11100.5, 67.75, 0.5);
		HOST.serverPlayer.m_36157_(viper, InteractionHand.MAIN_HAND);
		HOST.runTicks(1);
		assertSame(viper, HOST.serverPlayer.m_20202_());
		Vec3 start = viper.m_20182_();
		GLFW.setKey(GLFW.GLFW_KEY_I, true);
		HOST.runTicks(19);
		Vec3 before = viper.m_20182_();
		HOST.runTicks(1);
		double speed = viper.getPersistentData().m_128459_("Speed");
		assertTrue(speed > 0.1, "I speeds it up by 0.006 a tick: " + speed);
		assertTrue(viper.getPersistentData().m_128471_("FirstTime"), "hovering 2.75 above the ground it cruises");
		Vec3 look = viper.m_20154_();
		// Expected horizontal step in one tick is speed × (1 + Up × 0.01) × the horizontal length
		// of the look; with Up 0 it is speed times that length.
		double lift = 1 + viper.getPersistentData().m_128459_("Up") * 0.01;
		double step = Math.hypot(viper.m_20185_() - before.f_82479_, viper.m_20189_() - before.f_82481_);
		assertEquals(speed * lift * Math.hypot(look.f_82479_, look.f_82481_), step, 0.01, "in a tick it moves along its look by its speed and lift");
		assertTrue(viper.m_20189_() - start.f_82481_ > 1, "and has flown ahead along its look (+z): " + viper.m_20182_());
		float yaw = viper.m_146908_();
		GLFW.setKey(GLFW.GLFW_KEY_D, true);
		// Ten ticks of D must raise the yaw by more than 15 degrees.
		HOST.runTicks(10);
		assertTrue(viper.m_146908_() > yaw + 15, "D turns it right: " + viper.m_146908_());
		T3World.clear(11100, 65, 0);
	}

	@Test
	void mountedViperWithNoKeyHoldsItsHeight() {
		T3World.standAt(11200.5, 65, 8.5);
		floor(11200, 64, 3);
		T3World.useOn(BetterTechWeaponsItems.SHADOW_VIPER_ITEM.get(), new BlockPos(11200, 65, 0));
		ShadowViperEntity viper = T3World.near(ShadowViperEntity.class, 11200.5, 65, 0.5, 2).get(0);
		HOST.serverPlayer.m_36157_(viper, InteractionHand.MAIN_HAND);
		// A hundred ridden ticks with no key pressed must leave the viper within 1 block of y 65.
		HOST.runTicks(100);
		assertEquals(65, viper.m_20186_(), 1, "minecraft:no_entities keeps its push off itself and its parts");
		T3World.clear(11200, 65, 0);
	}
}
