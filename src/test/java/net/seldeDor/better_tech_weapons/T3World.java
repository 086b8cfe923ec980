package net.seldeDor.better_tech_weapons;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import standin.Launcher;

/** What t3's tests do as the player with turrets, mobs, doors and vehicles (x 7000..9999). */
final class T3World {
	static final Launcher HOST = Launcher.start();

	private T3World() {
	}

	/** Puts the player at the spot, looking along +x, with an empty inventory and full health. */
	static void standAt(double x, double y, double z) {
		HOST.serverPlayer.m_150109_().m_6211_();
		HOST.serverPlayer.m_21153_(HOST.serverPlayer.m_21233_());
		HOST.serverPlayer.m_21219_();
		HOST.serverPlayer.m_7678_(x, y, z, -90F, 0F);
		HOST.serverPlayer.m_20256_(Vec3.f_82478_);
		HOST.runTicks(1);
	}

	/** The player holds one of the item and right-clicks the top of a bedrock block under pos. */
	static InteractionResult useOn(Item item, BlockPos pos) {
		BlockPos against = pos.m_7495_();
		HOST.serverLevel.m_7731_(against, Blocks.f_50752_.m_49966_(), 3);
		HOST.serverPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
		BlockHitResult hit = new BlockHitResult(new Vec3(against.m_123341_() + 0.5, against.m_123342_() + 1, against.m_123343_() + 0.5), Direction.UP, against, false);
		return item.m_6225_(new UseOnContext(HOST.serverPlayer, InteractionHand.MAIN_HAND, hit));
	}

	static <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
		T entity = type.m_20615_(HOST.serverLevel);
		entity.m_6034_(x, y, z);
		HOST.serverLevel.m_7967_(entity);
		return entity;
	}

	/** A plain zombie: a hostile with no goals of its own. */
	static Monster zombie(double x, double y, double z) {
		Monster zombie = new Monster(EntityType.f_20501_, HOST.serverLevel) {
		};
		zombie.m_6034_(x, y, z);
		HOST.serverLevel.m_7967_(zombie);
		return zombie;
	}

	/** Every entity of the class within r blocks of x, y, z. */
	static <T extends Entity> List<T> near(Class<T> type, double x, double y, double z, double r) {
		return new ArrayList<>(HOST.serverLevel.m_6443_(type, new AABB(x - r, y - r, z - r, x + r, y + r, z + r), e -> true));
	}

	/** Discards every entity but the player within 40 blocks of x, y, z. */
	static void clear(double x, double y, double z) {
		for (Entity e : near(Entity.class, x, y, z, 40))
			if (e != HOST.serverPlayer)
				e.m_146870_();
		HOST.runTicks(1);
	}
}
