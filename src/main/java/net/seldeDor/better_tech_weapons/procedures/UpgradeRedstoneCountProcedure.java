package net.seldeDor.better_tech_weapons.procedures;

import java.text.DecimalFormat;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public class UpgradeRedstoneCountProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		// With Tab 0 and Slide 0, Buttons 0, 1 and 2 each give 3 and Button 3 gives 0. Any other
		// state keeps 0.
		double cost = 0;
		String color = "";
		if (entity.getPersistentData().m_128459_("Tab") == 0 && entity.getPersistentData().m_128459_("Slide") == 0) {
			if (entity.getPersistentData().m_128459_("Button") == 0) {
				cost = 3;
			} else if (entity.getPersistentData().m_128459_("Button") == 1) {
				cost = 3;
			} else if (entity.getPersistentData().m_128459_("Button") == 2) {
				cost = 3;
			} else if (entity.getPersistentData().m_128459_("Button") == 3) {
				cost = 0;
			}
		}
		// Only a nonzero cost gets the prefix, so cost 0 is returned with no prefix.
		if (cost == 0) {
			color = "";
		} else {
			color = "\u00A78";
		}
		{
			// ifPresent stores the handler into the reference. With none it stays null, the scan
			// is skipped, and the prefix above stands.
			AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(_iitemhandlerref::set);
			if (_iitemhandlerref.get() != null) {
				double total = 0;
				for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
					ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).m_41777_();
					if (itemstackiterator.m_41720_() == Items.f_42451_) {
						// The stacks are summed. Stacks of 2 and 2 in separate slots meet 3.
						total += itemstackiterator.m_41613_();
						// total never drops, so the prefix stays cleared once the sum meets cost.
						if (total >= cost) {
							color = "";
						}
					}
				}
			}
		}
		// ##.## prints cost 3.0 as 3, after any prefix.
		return new DecimalFormat(color + "##.##").format(cost);
	}
}
