/*
 * Keeps a 15-slot item handler, saved as the "Inventory" compound and restored from it on load.
 * The handler is offered only through the side-less capability query, and invalidateCaps
 * invalidates the single LazyOptional made with the entity.
 */
package net.seldeDor.better_tech_weapons.block.entity;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModBlockEntities;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.Capability;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.core.Direction;
import net.minecraft.core.BlockPos;

/**
 * Slots 0 to 13 store items; slot 14 holds the owner's document.
 */
public class EncryptedChestBlockEntity extends BlockEntity {
	private final ItemStackHandler inventory = new ItemStackHandler(15) {
		@Override
		protected void onContentsChanged(int slot) {
			// The handler calls this after every slot change, so each edit, whether from code or a
			// menu, reaches m_6596_ on this block entity.
			m_6596_();
		}
	};
	/**
	 * Built once with the entity, and the same LazyOptional is cast and returned for every
	 * matching query.
	 */
	private final LazyOptional<IItemHandler> handler = LazyOptional.of(() -> inventory);

	public EncryptedChestBlockEntity(BlockPos position, BlockState state) {
		super(BetterTechWeaponsModBlockEntities.ENCRYPTED_CHEST.get(), position, state);
	}

	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
		// The base data is read first. The handler's slots are then replaced by what the stored
		// "Inventory" compound holds.
		inventory.deserializeNBT(compound.m_128469_("Inventory"));
	}

	@Override
	public void m_183515_(CompoundTag compound) {
		super.m_183515_(compound);
		// Written after the base data into the same compound, under the same key that loading
		// reads.
		compound.m_128365_("Inventory", inventory.serializeNBT());
	}

	@Override
	public void invalidateCaps() {
		super.invalidateCaps();
		handler.invalidate();
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction facing) {
		// Only the block's own code asks with no side; a hopper asks from one and gets nothing.
		if (!this.f_58859_ && capability == ForgeCapabilities.ITEM_HANDLER && facing == null)
			return handler.cast();
		return super.getCapability(capability, facing);
	}
}
