// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import standin.Launcher;

public class DefaultAttributes {
	private static AttributeSupplier player;
	private static AttributeSupplier fallback;

	/** What the mod gave the type in EntityAttributeCreationEvent; the player's own; else a monster's. */
	public static AttributeSupplier m_22297_(EntityType<?> type) {
		AttributeSupplier supplier = Launcher.attributes(type);
		if (supplier != null)
			return supplier;
		if (type == EntityType.f_20532_) {
			if (player == null)
				player = Player.m_36340_().m_22265_();
			return player;
		}
		if (fallback == null)
			fallback = Monster.m_33035_().m_22265_();
		return fallback;
	}
}
