/*
 * Builds the text showing how many of Items.f_42451_ the entity's current "Tab", "Slide" and
 * "Button" persistent values call for. A fixed table maps each combination to a number, and any
 * unlisted combination stays at 0. The number is formatted with "##.##" behind a "§8" prefix. The
 * prefix is dropped when the number is 0, or when the entity's item handler holds at least that
 * many of the item across all slots.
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

public class RedstoneCountProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		// This number is both compared with the inventory total and formatted as the result;
		// starting at 0 means any combination not matched below yields 0.
		double LocalDisplayName = 0;
		String LocalColorDisplay = "";
		// Tabs 0 and 2 map every listed button to 0, so they never get the prefix.
		if (entity.getPersistentData().m_128459_("Tab") == 0) {
			if (entity.getPersistentData().m_128459_("Slide") == 0) {
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 3) {
					LocalDisplayName = 0;
				}
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 1) {
			if (entity.getPersistentData().m_128459_("Slide") == 0) {
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalDisplayName = 3;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = 5;
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalDisplayName = 8;
				} else if (entity.getPersistentData().m_128459_("Button") == 3) {
					LocalDisplayName = 10;
				} else if (entity.getPersistentData().m_128459_("Button") == 4) {
					LocalDisplayName = 12;
				}
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 2) {
			if (entity.getPersistentData().m_128459_("Slide") == 0) {
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 3) {
					LocalDisplayName = 0;
				}
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 3) {
			// Tab 3 is the only tab with a second slide: Slide 1 needs 2 on Button 1 and 4 on
			// Button 2.
			if (entity.getPersistentData().m_128459_("Slide") == 0) {
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalDisplayName = 1;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 3) {
					LocalDisplayName = 1;
				} else if (entity.getPersistentData().m_128459_("Button") == 4) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 5) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 6) {
					LocalDisplayName = 0;
				}
			} else if (entity.getPersistentData().m_128459_("Slide") == 1) {
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = 2;
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalDisplayName = 4;
				}
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 4) {
			if (entity.getPersistentData().m_128459_("Slide") == 0) {
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = 3;
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalDisplayName = 5;
				} else if (entity.getPersistentData().m_128459_("Button") == 3) {
					LocalDisplayName = 5;
				} else if (entity.getPersistentData().m_128459_("Button") == 4) {
					LocalDisplayName = 5;
				} else if (entity.getPersistentData().m_128459_("Button") == 5) {
					LocalDisplayName = 5;
				}
			}
		}
		if (LocalDisplayName == 0) {
			LocalColorDisplay = "";
		} else {
			LocalColorDisplay = "§8";
		}
		// If the entity exposes no item handler, the reference stays null, the scan is skipped and
		// a non-zero number keeps its prefix.
		AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
		entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(_iitemhandlerref::set);
		if (_iitemhandlerref.get() != null) {
			// The stacks are summed, so needing 8 with two stacks of 5 clears the prefix.
			double LocalRedstoneTotal = 0;
			for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
				ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).m_41777_();
				// Because of the &&, the total grows only for stacks of Items.f_42451_, and once
				// it reaches the requirement the prefix stays cleared. Example: a requirement of 8
				// with slots of 3 and 6 gives totals 3 then 9, clearing the prefix at the second
				// slot.
				if (itemstackiterator.m_41720_() == Items.f_42451_ && (LocalRedstoneTotal += itemstackiterator.m_41613_()) >= LocalDisplayName) {
					LocalColorDisplay = "";
				}
			}
		}
		// "##.##" shows at most two decimals and no trailing zeros, so a requirement of 10 prints
		// as "10" once the prefix is cleared.
		return new DecimalFormat(LocalColorDisplay + "##.##").format(LocalDisplayName);
	}
}
