/*
 * Used on a block, the server spawns a ShadowViperEntity one block out from the clicked face. Only
 * when that spawn yields a viper does it also spawn a cabin and a bow at the same position. One
 * random code is written into each part's DATA_Code synched data. The player's yaw is copied to
 * the viper alone, and one item is used unless the player's f_35937_ flag is set.
 */
package net.seldeDor.better_tech_weapons.item;

import net.seldeDor.better_tech_weapons.entity.ShadowViperBowEntity;
import net.seldeDor.better_tech_weapons.entity.ShadowViperCabinEntity;
import net.seldeDor.better_tech_weapons.entity.ShadowViperEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Places the Shadow Viper on the clicked face, turned the way the player faces, with its cabin and
 * bow, all three sharing one random DATA_Code so the parts stay on their own viper.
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
			// If the spawn returns null or some other type, no parts are made and the item is
			// kept, yet SUCCESS is still returned.
			if (entityToSpawn instanceof ShadowViperEntity viper) {
				// A fresh random source is made on each use; the value drawn between -1000 and
				// 1000 is the one shared by all three parts.
				int code = Mth.m_216271_(RandomSource.m_216327_(), -1000, 1000);
				viper.m_20088_().m_135381_(ShadowViperEntity.DATA_Code, code);
				// A null cabin or bow is skipped, leaving the viper in place and the item still
				// used.
				ShadowViperCabinEntity cabin = BetterTechWeaponsEntities.SHADOW_VIPER_CABIN.get().m_262496_(_level, pos, MobSpawnType.SPAWN_EGG);
				if (cabin != null)
					cabin.m_20088_().m_135381_(ShadowViperCabinEntity.DATA_Code, code);
				ShadowViperBowEntity bow = BetterTechWeaponsEntities.SHADOW_VIPER_BOW.get().m_262496_(_level, pos, MobSpawnType.SPAWN_EGG);
				if (bow != null)
					bow.m_20088_().m_135381_(ShadowViperBowEntity.DATA_Code, code);
				Player player = context.m_43723_();
				// Only the viper is turned; the cabin and bow keep the rotation they spawned with.
				if (player != null)
					entityToSpawn.m_146922_(player.m_146908_());
				if (player == null || !player.m_150110_().f_35937_)
					context.m_43722_().m_41774_(1);
			}
		}
		return InteractionResult.SUCCESS;
	}
}
