// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.item;

/** Whether advanced tooltips are on; passed to Item.m_7373_. */
public interface TooltipFlag {
}
