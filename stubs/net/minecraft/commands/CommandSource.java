// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.commands;

public interface CommandSource {
	CommandSource f_80164_ = new CommandSource() {
	};
}
