// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.client.resources.model;

public class ModelManager {
}
