/*
 * Follows a t1_turret from its spawn egg to its first shot. The owner loads a battery and a
 * railgun ammo box by right-clicking, and a second player is refused the screen. The owner then
 * opens TurretGeneralGuiScreen and switches on power and monster targeting with two buttons. After
 * 30 ticks the turret must target and hurt a zombie, and its saved Ammo must show one round spent.
 */
package net.seldeDor.better_tech_weapons;

import static net.seldeDor.better_tech_weapons.T3World.HOST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import net.seldeDor.better_tech_weapons.client.gui.TurretGeneralGuiScreen;
import net.seldeDor.better_tech_weapons.common.Factions;
import net.seldeDor.better_tech_weapons.entities.turret.T1TurretEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.seldeDor.better_tech_weapons.world.inventory.TurretGeneralGuiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

/** The t1_turret mob from its egg to its screen and its shots (x 20000..20999). */
class T1TurretTest {
	/**
	 * Puts held in the player's main hand and interacts with the turret using that hand, as a
	 * right-click would.
	 */
	private static void rightClick(ServerPlayer player, T1TurretEntity turret, ItemStack held) {
		player.m_21008_(InteractionHand.MAIN_HAND, held);
		player.m_36157_(turret, InteractionHand.MAIN_HAND);
	}

	@Test
	void theOwnerLoadsAndSwitchesOnTheTurretAndItShootsTheZombie() {
		T3World.standAt(20000.5, 64, 10.5);
		// The egg is found by its t1_turret name and used on top of the block at 20000, 63, 0.
		T3World.useOn(BTW.MANAGER.getItem("t1_turret"), new BlockPos(20000, 64, 0));
		List<T1TurretEntity> placed = T3World.near(T1TurretEntity.class, 20000.5, 64, 0.5, 1);
		assertEquals(1, placed.size(), "the egg places one turret");
		T1TurretEntity turret = placed.get(0);
		assertEquals("Dev", turret.getOwnerName());
		assertTrue(Factions.TURRETS.members().contains(turret.m_6095_()), "Factions.TURRETS holds the registered type");

		rightClick(HOST.serverPlayer, turret, new ItemStack(BetterTechWeaponsItems.BATTERY.get()));
		rightClick(HOST.serverPlayer, turret, new ItemStack(BetterTechWeaponsItems.RAILGUN_AMMO_BOX.get()));
		assertTrue(HOST.serverPlayer.m_21205_().m_41619_(), "the box is used up");

		// A second player with a random UUID. It is only used for the interaction and is never
		// added to the level.
		ServerPlayer stranger = new ServerPlayer(HOST.serverLevel.m_7654_(), HOST.serverLevel, new GameProfile(UUID.randomUUID(), "Stranger"));
		rightClick(stranger, turret, ItemStack.f_41583_);
		// The player's inventory menu and open menu stay the same object only while no other
		// screen has opened for it.
		assertSame(stranger.f_36095_, stranger.f_36096_, "a private turret opens for its owner only");

		rightClick(HOST.serverPlayer, turret, ItemStack.f_41583_);
		assertInstanceOf(TurretGeneralGuiScreen.class, BlockPlay.screen());
		BlockPlay.click(TurretGeneralGuiMenu.guistate.get("button:imagebutton_null5"));
		BlockPlay.click(TurretGeneralGuiMenu.guistate.get("button:imagebutton_null2"));
		assertTrue(turret.isPowered() && turret.canTargetMonsters(), "power and monsters switched on");
		BlockPlay.close();

		// A block under the zombie at y 63 keeps it standing at y 64 in the turret's line.
		HOST.serverLevel.m_7731_(new BlockPos(20006, 63, 0), Blocks.f_50752_.m_49966_(), 3);
		Monster zombie = T3World.zombie(20006.5, 64, 0.5);
		HOST.runTicks(30);
		assertSame(zombie, turret.m_5448_());
		assertTrue(zombie.m_21223_() < zombie.m_21233_(), "the shot hit the zombie");
		CompoundTag saved = new CompoundTag();
		turret.m_7380_(saved);
		// One round spent leaving 31 means the box loaded 32.
		assertEquals(31, saved.m_128451_("Ammo"), "one shot, one round");
		T3World.clear(20000, 64, 0);
	}
}
