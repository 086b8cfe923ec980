package net.seldeDor.better_tech_weapons;

import org.lwjgl.glfw.GLFW;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import standin.Launcher;

/** What t1's tests do as the player: stand somewhere in x 1000..3999, hold a stack, press a key. */
final class T1World {
	static final Launcher HOST = Launcher.start();

	private T1World() {
	}

	/** Puts the player at the spot, looking along +x, with an empty inventory and full health. */
	static void standAt(double x, double y, double z) {
		HOST.serverPlayer.m_150109_().m_6211_();
		HOST.serverPlayer.m_21153_(HOST.serverPlayer.m_21233_());
		HOST.serverPlayer.m_21219_();
		HOST.serverPlayer.m_7678_(x, y, z, -90F, 0F);
		HOST.serverPlayer.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
		HOST.runTicks(1);
	}

	/** Puts the stack in the selected hotbar slot of the server's inventory and lets it sync. */
	static ItemStack hold(ItemStack stack) {
		HOST.serverPlayer.m_150109_().m_6836_(HOST.serverPlayer.m_150109_().f_35977_, stack);
		HOST.runTicks(1);
		return HOST.serverPlayer.m_21205_();
	}

	static void press(int key) {
		GLFW.setKey(key, true);
		HOST.runTicks(1);
		GLFW.setKey(key, false);
		HOST.runTicks(1);
	}

	static <T extends Entity> T spawn(T entity, double x, double y, double z) {
		entity.m_6034_(x, y, z);
		HOST.serverLevel.m_7967_(entity);
		return entity;
	}
}
