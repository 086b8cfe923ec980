// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** Builds each entity type's renderer from its registered provider the first time it is asked for. */
public class EntityRenderDispatcher {
	private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
	private PlayerRenderer playerRenderer;

	private EntityRendererProvider.Context context() {
		return new EntityRendererProvider.Context(this, new EntityModelSet());
	}

	// getRenderer
	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
		if (entity instanceof AbstractClientPlayer) {
			if (playerRenderer == null)
				playerRenderer = new PlayerRenderer(context(), false);
			return (EntityRenderer<? super T>) (EntityRenderer<?>) playerRenderer;
		}
		EntityType<?> type = entity.m_6095_();
		return (EntityRenderer<? super T>) renderers.computeIfAbsent(type, t -> {
			EntityRendererProvider<?> provider = EntityRenderers.providers().get(t);
			return provider == null ? null : provider.m_174009_(context());
		});
	}
}
