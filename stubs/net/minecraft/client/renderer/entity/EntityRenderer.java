// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Base renderer holding the dispatcher; unlike Minecraft, render draws nothing and block light is
 * always 0 rather than the level's.
 */
public abstract class EntityRenderer<T extends Entity> {
	/** entityRenderDispatcher */
	protected final EntityRenderDispatcher f_114476_;
	/** shadowRadius */
	protected float f_114477_;

	protected EntityRenderer(EntityRendererProvider.Context context) {
		this.f_114476_ = context.m_174022_();
	}

	// shouldRender
	public boolean m_5523_(T entity, Frustum camera, double camX, double camY, double camZ) {
		return camera.m_113029_(entity.m_20191_());
	}

	// render
	public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
	}

	// getTextureLocation
	public abstract ResourceLocation m_5478_(T entity);

	// getBlockLightLevel
	protected int m_6086_(T entity, BlockPos pos) {
		return 0;
	}

	// shouldShowName
	protected boolean m_6512_(T entity) {
		return entity.m_6052_();
	}
}
