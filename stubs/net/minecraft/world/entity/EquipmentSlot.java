// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
