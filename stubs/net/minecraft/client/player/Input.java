// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.client.player;

public class Input {
	/** leftImpulse */
	public float f_108566_;
	/** forwardImpulse */
	public float f_108567_;
}
