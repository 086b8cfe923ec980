// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock {
}
