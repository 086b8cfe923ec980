/*
 * Builds the display text for the Items.f_42416_ requirement of the assembler recipe chosen by the
 * persistent "Tab", "Slide" and "Button" numbers. Button 0 needs 10 and Button 1 needs 20, the
 * same amounts AssemblerButtonClickedProcedure checks and removes. The number gets the "§8" prefix
 * unless one slot of the ITEM_HANDLER capability holds at least that many.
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

public class AssemblerIronCountProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		double LocalDisplayName = 0;
		String LocalColorDisplay = "";
		// Any other Tab, Slide or Button value leaves the requirement at 0, which gives no prefix.
		if (entity.getPersistentData().m_128459_("Tab") == 0 && entity.getPersistentData().m_128459_("Slide") == 0) {
			if (entity.getPersistentData().m_128459_("Button") == 0) {
				LocalDisplayName = 10;
			} else if (entity.getPersistentData().m_128459_("Button") == 1) {
				LocalDisplayName = 20;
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
					// Slot counts are not summed: with Button 1, stacks of 15 and 15 keep "§8",
					// while one stack of 20 clears it.
					if ((itemstackiterator.m_41720_() == Items.f_42416_)
							&& (itemstackiterator.m_41613_()) >= (LocalDisplayName)) {
						LocalColorDisplay = "";
					}
				}
			}
		}
		// "##.##" shows at most two fraction digits, so whole requirements such as 20 print
		// without a fraction.
		return new DecimalFormat(LocalColorDisplay + "##.##").format(LocalDisplayName);
	}
}
