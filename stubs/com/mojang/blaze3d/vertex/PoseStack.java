// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Quaternionf;

public class PoseStack {
	private final Deque<float[]> stack = new ArrayDeque<>();
	private float[] pose = {0, 0, 0, 1, 1, 1};

	// pushPose
	public void m_85836_() {
		stack.push(pose.clone());
	}

	// popPose
	public void m_85849_() {
		pose = stack.pop();
	}

	// translate
	public void m_252880_(float x, float y, float z) {
		pose[0] += x * pose[3];
		pose[1] += y * pose[4];
		pose[2] += z * pose[5];
	}

	// scale
	public void m_85841_(float x, float y, float z) {
		pose[3] *= x;
		pose[4] *= y;
		pose[5] *= z;
	}

	// mulPose: rotations are not kept; nothing is drawn
	public void m_252781_(Quaternionf rotation) {
	}
}
