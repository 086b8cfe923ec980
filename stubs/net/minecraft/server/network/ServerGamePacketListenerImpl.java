// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.server.network;

import net.minecraft.server.level.ServerPlayer;

/** The server end of a player's connection; here it only moves the player it serves. */
public class ServerGamePacketListenerImpl {
	private final ServerPlayer player;

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
	}

	public void m_9774_(double x, double y, double z, float yRot, float xRot) {
		this.player.m_6034_(x, y, z);
		this.player.m_146922_(yRot);
		this.player.m_146926_(xRot);
	}
}
