// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
