/*
 * A block that owns an EncryptedChestBlockEntity and routes its events to procedures. When an
 * entity places it, EncryptedChestBlockAddedProcedure runs with that entity. When an explosion
 * destroys it, EncryptedChestBlockDestroyedByExplosionProcedure runs. A server player who
 * interacts with it is shown InsertThePasswordGuiMenu, not a storage menu. All procedures receive
 * the world and the block's coordinates.
 */
package net.seldeDor.better_tech_weapons.block;

import net.seldeDor.better_tech_weapons.block.entity.EncryptedChestBlockEntity;
import net.seldeDor.better_tech_weapons.procedures.EncryptedChestBlockAddedProcedure;
import net.seldeDor.better_tech_weapons.procedures.EncryptedChestBlockDestroyedByExplosionProcedure;
import net.seldeDor.better_tech_weapons.world.inventory.InsertThePasswordGuiMenu;
import net.minecraftforge.network.NetworkHooks;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionHand;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.core.BlockPos;

import io.netty.buffer.Unpooled;

public class EncryptedChestBlock extends Block implements EntityBlock {
	public EncryptedChestBlock() {
		// Passes -1 and 3600000 to m_60913_, where the other blocks here use small positive
		// values.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(-1, 3600000));
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		super.m_6402_(world, pos, blockstate, entity, itemstack);
		// Runs after the superclass hook; the placing entity is forwarded, while the ItemStack and
		// block state are not.
		EncryptedChestBlockAddedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The superclass result is ignored; SUCCESS is returned on every call.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		// Only a ServerPlayer is shown the screen; openScreen also passes pos to the client as
		// extra data.
		if (entity instanceof ServerPlayer player) {
			NetworkHooks.openScreen(player, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("Encrypted Chest");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// Interacting opens InsertThePasswordGuiMenu, built from a fresh buffer
					// holding pos, so that menu knows which block it belongs to.
					return new InsertThePasswordGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
				}
			}, pos);
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	public void m_7592_(Level world, BlockPos pos, Explosion e) {
		super.m_7592_(world, pos, e);
		// Runs after the superclass hook; only the world and coordinates reach the procedure, not
		// the Explosion.
		EncryptedChestBlockDestroyedByExplosionProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// One EncryptedChestBlockEntity per placed block, built from its position and state.
		return new EncryptedChestBlockEntity(pos, state);
	}
}
