// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ClientPacketListener {
	/** Filled by the host for each player that joins. */
	public final Map<UUID, PlayerInfo> playerInfos = new HashMap<>();

	// getPlayerInfo
	public PlayerInfo m_104949_(UUID id) {
		return playerInfos.get(id);
	}
}
