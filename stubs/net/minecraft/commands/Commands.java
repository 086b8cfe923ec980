// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.commands;

// The mod runs only sound commands (playsound, stopsound) and one teleport whose target is an
// entity's toString, which no selector parses. Sound does nothing here, so no command is run.
public class Commands {
	public int m_230957_(CommandSourceStack source, String command) {
		return 0;
	}
}
