/*
 * Builds the display text for the Items.f_42415_ requirement of the assembler recipe picked by the
 * persistent "Tab", "Slide" and "Button" numbers. Button 0 requires 3 and Button 1 requires 0,
 * matching what AssemblerButtonClickedProcedure removes. A nonzero requirement is formatted with
 * the "§8" prefix unless one slot of the ITEM_HANDLER capability holds enough.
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

public class AssemblerDiamondCountProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		double LocalDisplayName = 0;
		String LocalColorDisplay = "";
		// The requirement stays 0 unless Tab and Slide are both 0 and Button is 0.
		if (entity.getPersistentData().m_128459_("Tab") == 0 && entity.getPersistentData().m_128459_("Slide") == 0) {
			if (entity.getPersistentData().m_128459_("Button") == 0) {
				LocalDisplayName = 3;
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
					// Slots are tested one at a time: with requirement 3, a slot of 3 or more
					// clears the prefix, while two stacks of 2 leave "§8" in place.
					if ((itemstackiterator.m_41720_() == Items.f_42415_)
							&& (itemstackiterator.m_41613_()) >= (LocalDisplayName)) {
						LocalColorDisplay = "";
					}
				}
			}
		}
		return new DecimalFormat(LocalColorDisplay + "##.##").format(LocalDisplayName);
	}
}
