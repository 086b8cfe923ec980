// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.server.level;

import java.util.OptionalInt;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class ServerPlayer extends Player {
	private static int containerCounter;

	public final ServerPlayerGameMode f_8941_;
	// Set by whoever logs the player in.
	public ServerGamePacketListenerImpl f_8906_;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.f_8941_ = new ServerPlayerGameMode(this);
	}

	/** Closing on the server closes this player's screen on the client too (vanilla sends it a packet). */
	@Override
	public void m_6915_() {
		super.m_6915_();
		LocalPlayer local = Minecraft.m_91087_().f_91074_;
		if (this == standin.Launcher.serverPlayer() && local != null && Minecraft.m_91087_().f_91080_ != null)
			local.m_6915_();
	}

	/** A menu that is no longer valid for this player (its block gone, say) closes, as vanilla checks every tick. */
	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.f_36096_ != this.f_36095_ && !this.f_36096_.m_6875_(this))
			this.m_6915_();
	}

	/**
	 * The server builds the menu and makes it the open one; the client builds its own menu of the
	 * same type and opens the screen registered for that type.
	 */
	@Override
	public OptionalInt m_5893_(@Nullable MenuProvider provider) {
		if (provider == null)
			return OptionalInt.empty();
		if (this.f_36096_ != this.f_36095_)
			this.m_6915_();
		containerCounter = containerCounter % 100 + 1;
		int windowId = containerCounter;
		AbstractContainerMenu menu = provider.m_7208_(windowId, this.m_150109_(), this);
		if (menu == null)
			return OptionalInt.empty();
		this.f_36096_ = menu;
		LocalPlayer local = Minecraft.m_91087_().f_91074_;
		if (local != null) {
			MenuType<?> type = menu.m_6772_();
			AbstractContainerMenu clientMenu = type.create(windowId, local.m_150109_(), null);
			MenuScreens.open(type, clientMenu, provider.m_5446_());
		}
		return OptionalInt.of(windowId);
	}
}
