// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public interface CraftingContainer extends Container {
}
