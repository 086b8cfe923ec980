// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class Scoreboard {
	private final Map<String, PlayerTeam> teamsByPlayer = new HashMap<>();

	@Nullable
	public PlayerTeam m_83500_(String name) {
		return this.teamsByPlayer.get(name);
	}
}
