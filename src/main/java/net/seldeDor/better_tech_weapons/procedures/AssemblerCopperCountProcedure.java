/*
 * Builds the display text for the Items.f_151052_ requirement. It picks a required amount from the
 * persistent "Tab", "Slide" and "Button" numbers, then formats that amount with the "##.##"
 * pattern. A nonzero amount gets the "§8" prefix unless a single slot of the ITEM_HANDLER
 * capability holds at least that many. Both button branches here set 0, so every non-null entity
 * gets the empty prefix and the number 0.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.text.DecimalFormat;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public class AssemblerCopperCountProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		// A null entity yields "" rather than a formatted number.
		if (entity == null)
			return "";
		double LocalDisplayName = 0;
		String LocalColorDisplay = "";
		if (entity.getPersistentData().m_128459_("Tab") == 0 && entity.getPersistentData().m_128459_("Slide") == 0) {
			if (entity.getPersistentData().m_128459_("Button") == 0) {
				LocalDisplayName = 0;
			} else if (entity.getPersistentData().m_128459_("Button") == 1) {
				LocalDisplayName = 0;
			}
		}
		if (LocalDisplayName == 0) {
			LocalColorDisplay = "";
		} else {
			LocalColorDisplay = "§8";
		}
		{
			AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(_iitemhandlerref::set);
			if (_iitemhandlerref.get() != null) {
				for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
					ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).m_41777_();
					// With a requirement of 0 this test can only set the prefix to "", which it
					// already is.
					if ((itemstackiterator.m_41720_() == Items.f_151052_)
							&& (itemstackiterator.m_41613_()) >= (LocalDisplayName)) {
						LocalColorDisplay = "";
					}
				}
			}
		}
		return new DecimalFormat(LocalColorDisplay + "##.##").format(LocalDisplayName);
	}
}
