// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.scores;

public class PlayerTeam {
	private final String name;

	public PlayerTeam(String name) {
		this.name = name;
	}

	public String m_5758_() {
		return this.name;
	}
}
