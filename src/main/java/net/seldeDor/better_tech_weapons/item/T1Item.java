/*
 * Holds the head-placing logic that T1Item through T4Item all call with their own base block and
 * head entity type. Using the item on any other block returns PASS. On a matching base, the server
 * spawns the head at the base's own position, but only when no Mob overlaps that block. It then
 * copies the player's yaw and uses one item unless the player's f_35937_ flag is set.
 */
package net.seldeDor.better_tech_weapons.item;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModBlocks;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;

/**
 * Used on an empty T1 base, places the T1 head inside it, turned the way the player faces.
 */
public class T1Item extends Item {
	public T1Item() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		// Pairs the T_1_BASE block with the T_1_HEAD entity type.
		return placeHead(context, BetterTechWeaponsModBlocks.T_1_BASE.get(), BetterTechWeaponsEntities.T_1_HEAD.get());
	}

	/**
	 * The heads stand inside their base block, where their attack conditions read the base's data.
	 */
	static InteractionResult placeHead(UseOnContext context, Block base, EntityType<?> head) {
		BlockPos pos = context.m_8083_();
		// The head goes into the clicked block itself, not the block next to its face, so the
		// clicked block must be the base.
		if (context.m_43725_().m_8055_(pos).m_60734_() != base)
			return InteractionResult.PASS;
		// An empty Mob list for the base's block box means no head is there yet; an occupied base,
		// or the client side, falls through to SUCCESS without spawning.
		if (context.m_43725_() instanceof ServerLevel _level && _level.m_45976_(Mob.class, new AABB(pos)).isEmpty()) {
			Entity entityToSpawn = head.m_262496_(_level, pos, MobSpawnType.SPAWN_EGG);
			if (entityToSpawn != null) {
				Player player = context.m_43723_();
				if (player != null)
					entityToSpawn.m_146922_(player.m_146908_());
				// With no player in the context, the item is always used up.
				if (player == null || !player.m_150110_().f_35937_)
					context.m_43722_().m_41774_(1);
			}
		}
		return InteractionResult.SUCCESS;
	}
}
