/*
 * JUnit tests of rules in the mod's API. They run against one game started before all tests, using
 * T1World's server level and player. They check the registry: spawn eggs exist only for mobs, and
 * the bandit has its own attribute values. They also check can food and tooltips, the paths
 * Location builds, and packets surviving encode and decode. The last test covers shooting, reload
 * order and the damage gained per level. Each world test stands the player at its own x so the
 * tests' blocks and entities stay apart.
 */
package net.seldeDor.better_tech_weapons;

import static net.seldeDor.better_tech_weapons.T1World.HOST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.netty.buffer.Unpooled;
import net.seldeDor.better_tech_weapons.api.guns.Gun;
import net.seldeDor.better_tech_weapons.api.guns.Magazine;
import net.seldeDor.better_tech_weapons.common.Location;
import net.seldeDor.better_tech_weapons.network.MouseHeldPacket;
import net.seldeDor.better_tech_weapons.network.SwitchModeMessage;
import net.seldeDor.better_tech_weapons.player.PlayerHeldMouseData;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import standin.Launcher;

class ApiRulesTest {
	@BeforeAll
	static void start() {
		// Starts the game once for the whole class; every test uses the same HOST world and
		// player.
		standin.Launcher.start();
	}

	@Test
	void autoManagerGivesMobsEggsAndTheirOwnAttributes() {
		// A mob gets a "_spawn_egg" item but no item under its bare name; a projectile entity gets
		// neither.
		assertNotNull(BTW.MANAGER.getItem("bandit_spawn_egg"));
		assertNull(BTW.MANAGER.getItem("bandit"));
		assertNull(BTW.MANAGER.getItem("fire_storm_projectile_spawn_egg"), "only mobs get eggs");
		assertNotNull(BTW.MANAGER.getEntityType("fire_storm_projectile"));
		assertNotNull(Launcher.attributes(BTW.MANAGER.getEntityType("bandit")));
		// Spawned in the server level so the registered attributes apply, then read back one by
		// one.
		LivingEntity bandit = (LivingEntity) BTW.MANAGER.getEntityType("bandit").m_20615_(HOST.serverLevel);
		assertEquals(20.0, bandit.m_21133_(Attributes.f_22276_));
		assertEquals(0.3, bandit.m_21133_(Attributes.f_22279_));
		assertEquals(3.0, bandit.m_21133_(Attributes.f_22281_));
		assertEquals(2.0, bandit.m_21133_(Attributes.f_22284_));
		assertEquals(32.0, bandit.m_21133_(Attributes.f_22277_));
	}

	@Test
	void cansEatLikeTheirContentAndEmptyCansNotAtAll() {
		Item beefCan = BTW.MANAGER.getItem("beef_can");
		Item emptyCan = BTW.MANAGER.getItem("empty_can");
		assertTrue(beefCan.m_41472_());
		assertFalse(emptyCan.m_41472_());
		// The beef can's food properties must equal those of Items.f_42580_, so eating it feeds
		// the same.
		assertEquals(Items.f_42580_.getFoodProperties(new ItemStack(Items.f_42580_), null), beefCan.getFoodProperties(new ItemStack(beefCan), null));
		List<Component> lines = new ArrayList<>();
		// The tooltip is asked for with null level and flag; its first line must name no content.
		emptyCan.m_7373_(new ItemStack(emptyCan), null, lines, null);
		assertEquals("Content: None", lines.get(0).getString());
		ItemStack last = new ItemStack(beefCan);
		// Eating the single can in the stack returns a stack whose item is the empty can.
		ItemStack left = beefCan.m_5922_(last, HOST.serverLevel, HOST.serverPlayer);
		assertEquals(emptyCan, left.m_41720_(), "eating the last can leaves the empty can in hand");
	}

	@Test
	void locationPathsJoinBaseFolderObjectAndSuffix() {
		// Each path joins the base folder, the object folder, the name and the suffix:
		// "fire_storm" becomes "textures/guns/texture_fire_storm.png".
		assertEquals("textures/guns/texture_fire_storm.png", Location.create(Location.Path.TEXTURE.GUNS, "fire_storm").getPath());
		assertEquals("sounds/guns/shot", Location.create(Location.Path.SOUND.GUNS, "shot").getPath());
		assertEquals("animations/entities/bandit.animation.json", Location.create(Location.Path.GEO_ANIM.ENTITIES, "bandit").getPath());
		assertEquals("geo/guns/stunner.geo.json", Location.create(Location.Path.GEO_MODEL.GUNS, "stunner").getPath());
		// The MOD.SELF path turns into a namespaced id, giving "better_tech_weapons:gun.hold".
		assertEquals("better_tech_weapons:gun.hold", Location.create(Location.Path.MOD.SELF, "gun.hold").get().toString());
	}

	@Test
	void packetsSurviveTheirEncodeAndDecode() {
		// A hand-built server-bound context, so each handler sees the server player as sender.
		NetworkEvent.Context toServer = new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, HOST.serverPlayer);
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		// The packet goes through encode, decode and handle, and the held flags must land on the
		// server player's data.
		MouseHeldPacket.encode(new MouseHeldPacket(false, true, true), buffer);
		MouseHeldPacket.handle(MouseHeldPacket.decode(buffer), () -> toServer);
		assertTrue(PlayerHeldMouseData.get(HOST.serverPlayer).isRightHeld());
		assertFalse(PlayerHeldMouseData.get(HOST.serverPlayer).isLeftHeld());
		// Resets the flag so later tests start with no button held.
		PlayerHeldMouseData.get(HOST.serverPlayer).setRightHeld(false);

		T1World.standAt(3700.5, 64, 0.5);
		ItemStack gun = T1World.hold(new ItemStack(BTW.MANAGER.getItem("fire_storm")));
		// Going to 1 and then to 0 checks both directions, since the second step must undo the
		// first: 1 expects AUTOMATIC, 0 expects SEMI_AUTOMATIC.
		for (int type : new int[] {1, 0}) {
			buffer = new FriendlyByteBuf(Unpooled.buffer());
			SwitchModeMessage.buffer(new SwitchModeMessage(type, 250), buffer);
			SwitchModeMessage.handler(new SwitchModeMessage(buffer), () -> toServer);
			assertEquals(type == 1 ? Gun.Mode.AUTOMATIC : Gun.Mode.SEMI_AUTOMATIC, Gun.process(gun, Gun::getMode, null));
		}
	}

	@Test
	void gunsShootOnlyWhenReadyAndLoadedAndReloadFromTheirOwnMagazineFirst() {
		T1World.standAt(3800.5, 64, 0.5);
		Gun gun = (Gun) BTW.MANAGER.getItem("stunner");
		ItemStack stack = T1World.hold(new ItemStack(gun));
		Vec3 ahead = new Vec3(1, 0, 0);
		// The boolean decides whether ammo is counted: with true the fresh gun fails, empty. With
		// false the same gun fires, and a second false shot straight after is refused while it
		// cools down.
		assertFalse(gun.shoot(stack, HOST.serverPlayer, ahead, true, 1, 1), "empty");
		assertTrue(gun.shoot(stack, HOST.serverPlayer, ahead, false, 1, 1), "mobs' guns never run dry");
		assertFalse(gun.shoot(stack, HOST.serverPlayer, ahead, false, 1, 1), "cooling down");

		ItemStack inGun = new ItemStack(gun.getMagazine());
		// The gun's own magazine is set to m_41776_ minus 5, and a second full magazine goes into
		// slot 9.
		inGun.m_41721_(inGun.m_41776_() - 5);
		Gun.GunInventory.setMagazine(stack, inGun);
		HOST.serverPlayer.m_150109_().m_6836_(9, new ItemStack(gun.getMagazine()));
		HOST.runTicks(20);
		gun.reload(stack, HOST.serverPlayer);
		// The asserts trace the reload to 12 rounds: the gun's own magazine comes out used up, and
		// the slot 9 magazine then reports 7 from m_41773_.
		assertEquals(12, Gun.process(stack, Gun::getAmmo, 0));
		assertTrue(Gun.GunInventory.getMagazine(stack).m_41619_(), "the gun's own magazine went first and is used up");
		assertEquals(7, HOST.serverPlayer.m_150109_().m_8020_(9).m_41773_());

		ItemStack magazine = new ItemStack(gun.getMagazine());
		// Asking for far more than a full magazine holds returns only m_41776_ and leaves the
		// stack empty.
		assertEquals(magazine.m_41776_(), Magazine.take(magazine, 1000));
		assertTrue(magazine.m_41619_());

		stack.m_41784_().m_128405_("Level", 2);
		// One tick passes between setting the Level tag and reading the damage.
		HOST.runTicks(1);
		// At level 2 the multiplier is 1 + 2 × 0.2 = 1.4, so base 7 gives 9.8; the 1e-4 tolerance
		// absorbs float rounding.
		assertEquals(7F * 1.4F, Gun.process(stack, Gun::getTotalDamage, 0F), 1e-4, "each level adds a fifth of the base damage");

	}
}
