package net.seldeDor.better_tech_weapons.procedures;

import java.text.DecimalFormat;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public class UpgradeGunpowderCountProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		// Every Button branch below sets 0, so cost is 0 for any Tab, Slide and Button values.
		double cost = 0;
		String color = "";
		if (entity.getPersistentData().m_128459_("Tab") == 0 && entity.getPersistentData().m_128459_("Slide") == 0) {
			if (entity.getPersistentData().m_128459_("Button") == 0) {
				cost = 0;
			} else if (entity.getPersistentData().m_128459_("Button") == 1) {
				cost = 0;
			} else if (entity.getPersistentData().m_128459_("Button") == 2) {
				cost = 0;
			} else if (entity.getPersistentData().m_128459_("Button") == 3) {
				cost = 0;
			}
		}
		// With cost 0 the prefix starts empty.
		if (cost == 0) {
			color = "";
		} else {
			color = "\u00A78";
		}
		{
			// The reference lets the ifPresent lambda hand out the handler. If the entity has
			// none, it stays null and the scan is skipped.
			AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(_iitemhandlerref::set);
			if (_iitemhandlerref.get() != null) {
				double total = 0;
				for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
					ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).m_41777_();
					if (itemstackiterator.m_41720_() == Items.f_42403_) {
						total += itemstackiterator.m_41613_();
						// Counts from separate slots add up before this comparison, and total
						// never falls, so the cleared prefix stays cleared.
						if (total >= cost) {
							color = "";
						}
					}
				}
			}
		}
		// ##.## prints at most two decimals without trailing zeros, so 0.0 prints as 0.
		return new DecimalFormat(color + "##.##").format(cost);
	}
}
