package net.seldeDor.better_tech_weapons.item;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Places its entity on the clicked face, turned the way the player faces.
 */
public class ShadowViperItemItem extends Item {
	public ShadowViperItemItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		super.m_6225_(context);
		if (context.m_43725_() instanceof ServerLevel _level) {
			BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
			Entity entityToSpawn = BetterTechWeaponsEntities.SHADOW_VIPER.get().m_262496_(_level, pos, MobSpawnType.SPAWN_EGG);
			if (entityToSpawn != null) {
				Player player = context.m_43723_();
				if (player != null)
					entityToSpawn.m_146922_(player.m_146908_());
				if (player == null || !player.m_150110_().f_35937_)
					context.m_43722_().m_41774_(1);
			}
		}
		return InteractionResult.SUCCESS;
	}
}
