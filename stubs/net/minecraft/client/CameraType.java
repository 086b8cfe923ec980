// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.client;

public enum CameraType {
	FIRST_PERSON,
	THIRD_PERSON_BACK,
	THIRD_PERSON_FRONT
}
