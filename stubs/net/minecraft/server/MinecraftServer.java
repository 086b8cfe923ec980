// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.server;

import net.minecraft.commands.Commands;

public class MinecraftServer {
	private final Commands commands = new Commands();

	public Commands m_129892_() {
		return this.commands;
	}
}
