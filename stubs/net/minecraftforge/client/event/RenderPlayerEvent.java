// Stand-in for the host (Forge), written for this project from the mod's callers.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class RenderPlayerEvent extends PlayerEvent {
	private final PlayerRenderer renderer;

	/**
	 * Unlike Forge's, no partial tick, pose stack, buffers or light are carried.
	 */
	protected RenderPlayerEvent(Player player, PlayerRenderer renderer) {
		super(player);
		this.renderer = renderer;
	}

	public PlayerRenderer getRenderer() {
		return renderer;
	}

	public static class Pre extends RenderPlayerEvent {
		public Pre(Player player, PlayerRenderer renderer) {
			super(player, renderer);
		}
	}

	public static class Post extends RenderPlayerEvent {
		public Post(Player player, PlayerRenderer renderer) {
			super(player, renderer);
		}
	}
}
