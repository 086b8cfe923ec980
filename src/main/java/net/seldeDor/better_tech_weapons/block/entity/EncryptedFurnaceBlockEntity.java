/*
 * Runs a furnace whose four slots live in a Forge item handler saved under "Inventory", while its
 * timers live in the entity's persistent data. Each call of the static tick decides whether the
 * input can go into the output, counts down the burn timer and refuels it, then advances cooking
 * and moves one finished item. The handler is exposed only to side-less capability queries.
 */
package net.seldeDor.better_tech_weapons.block.entity;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModBlockEntities;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.ForgeHooks;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.SimpleContainer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.core.Direction;
import net.minecraft.core.BlockPos;

/**
 * Slot 0 is the input, 1 the fuel, 2 the output and 3 the owner's document. The burn and cook
 * progress is kept in the persistent data ("BurnTime", "BurnDuration", "CookTime") that the
 * screen's fire and arrow procedures read.
 */
public class EncryptedFurnaceBlockEntity extends BlockEntity {
	/**
	 * The number of tick calls, with fuel burning and smeltable input, that it takes to finish one
	 * item.
	 */
	public static final int COOK_TIME = 200;
	private final ItemStackHandler inventory = new ItemStackHandler(4) {
		@Override
		protected void onContentsChanged(int slot) {
			m_6596_();
		}
	};
	private final LazyOptional<IItemHandler> handler = LazyOptional.of(() -> inventory);

	public EncryptedFurnaceBlockEntity(BlockPos position, BlockState state) {
		super(BetterTechWeaponsModBlockEntities.ENCRYPTED_FURNACE.get(), position, state);
	}

	public static void tick(Level level, BlockPos pos, BlockState state, EncryptedFurnaceBlockEntity furnace) {
		CompoundTag data = furnace.getPersistentData();
		ItemStack input = furnace.inventory.getStackInSlot(0);
		ItemStack fuel = furnace.inventory.getStackInSlot(1);
		ItemStack output = furnace.inventory.getStackInSlot(2);
		// The input is placed in a one-slot container for the recipe lookup. When no recipe
		// matches, the fallback stack f_41583_ is used.
		ItemStack result = level.m_7465_().m_44015_(RecipeType.f_44108_, new SimpleContainer(input), level)
				.map(recipe -> recipe.m_8043_(level.m_9598_())).orElse(ItemStack.f_41583_);
		// canSmelt is worked out once from the stacks read at the start of the tick. The output
		// slot must either fail nothing on m_41619_ or match the result with room to spare: for
		// example, 60 plus 1 against an m_41741_ of 64 passes, while 64 plus 1 fails.
		boolean canSmelt = !result.m_41619_() && (output.m_41619_()
				|| (ItemStack.m_150942_(output, result) && output.m_41613_() + result.m_41613_() <= output.m_41741_()));
		double burnTime = data.m_128459_("BurnTime");
		// The burn timer drops every tick even when nothing can smelt, so fuel that has been lit
		// still runs out.
		if (burnTime > 0)
			burnTime--;
		if (burnTime <= 0 && canSmelt) {
			int fuelTime = ForgeHooks.getBurnTime(fuel, RecipeType.f_44108_);
			if (fuelTime > 0) {
				burnTime = fuelTime;
				// Refuelling happens in the same tick the timer reaches zero, so a continuous run
				// has no gap. For example, a fuel time of 1600 sets both values to 1600, and the
				// next tick brings BurnTime down to 1599.
				data.m_128347_("BurnDuration", fuelTime);
				ItemStack container = fuel.getCraftingRemainingItem();
				furnace.inventory.extractItem(1, 1, false);
				if (!container.m_41619_() && furnace.inventory.getStackInSlot(1).m_41619_())
					furnace.inventory.setStackInSlot(1, container);
			}
		}
		double cookTime = data.m_128459_("CookTime");
		// Any tick that lacks either burning or canSmelt resets progress to 0. With COOK_TIME at
		// 200, the 200th straight qualifying tick finishes one item.
		if (burnTime > 0 && canSmelt) {
			cookTime++;
			if (cookTime >= COOK_TIME) {
				cookTime = 0;
				furnace.inventory.extractItem(0, 1, false);
				// Either the output read at the start of the tick is copied and grown by the
				// result count, or the result is copied when the slot was empty. That copy then
				// replaces slot 2 whole.
				ItemStack smelted = output.m_41619_() ? result.m_41777_() : output.m_41777_();
				if (!output.m_41619_())
					smelted.m_41769_(result.m_41613_());
				furnace.inventory.setStackInSlot(2, smelted);
			}
		} else {
			cookTime = 0;
		}
		data.m_128347_("BurnTime", burnTime);
		data.m_128347_("CookTime", cookTime);
	}

	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
		inventory.deserializeNBT(compound.m_128469_("Inventory"));
	}

	@Override
	public void m_183515_(CompoundTag compound) {
		super.m_183515_(compound);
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
