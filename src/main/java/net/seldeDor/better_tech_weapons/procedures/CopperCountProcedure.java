/*
 * Builds the text of a cost figure for the entity's current selection, prefixed with a formatting
 * code when the entity's inventory holds too little of one item. The cost comes from a nested
 * table keyed by the persistent "Tab", "Slide" and "Button" numbers; the item count is summed over
 * every slot of the entity's item-handler capability. A null entity returns an empty string.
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

public class CopperCountProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		// Holds the cost that is both compared with the item count and formatted into the result;
		// any Tab, Slide and Button combination not listed below leaves it at 0.
		double LocalDisplayName = 0;
		String LocalColorDisplay = "";
		// For example Tab 0, Slide 0, Button 3 gives 40 and Tab 3, Slide 0, Button 1 gives 4;
		// every branch under Tab 3 Slide 1 or Tab 4 gives 0.
		if (entity.getPersistentData().m_128459_("Tab") == 0) {
			if (entity.getPersistentData().m_128459_("Slide") == 0) {
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalDisplayName = 20;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 3) {
					LocalDisplayName = 40;
				}
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 1) {
			if (entity.getPersistentData().m_128459_("Slide") == 0) {
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = 10;
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 3) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 4) {
					LocalDisplayName = 10;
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
					LocalDisplayName = 5;
				}
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 3) {
			if (entity.getPersistentData().m_128459_("Slide") == 0) {
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalDisplayName = 3;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = 4;
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalDisplayName = 4;
				} else if (entity.getPersistentData().m_128459_("Button") == 3) {
					LocalDisplayName = 4;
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
				}
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 4) {
			if (entity.getPersistentData().m_128459_("Slide") == 0) {
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = 0;
				}
			}
		}
		// A zero cost never gets the prefix, so it shows plainly whatever the inventory holds.
		if (LocalDisplayName == 0) {
			LocalColorDisplay = "";
		} else {
			LocalColorDisplay = "\u00A78";
		}
		{
			AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
			// With no item-handler capability the reference stays null, the scan is skipped and a
			// nonzero cost keeps its prefix.
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(_iitemhandlerref::set);
			if (_iitemhandlerref.get() != null) {
				double LocalCopperTotal = 0;
				for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
					// The stacks are summed. For example, 12 and 12 in two slots meet a cost of 20.
					ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).m_41777_();
					if (itemstackiterator.m_41720_() == Items.f_151052_) {
						LocalCopperTotal += itemstackiterator.m_41613_();
						// Once the running total reaches the cost the prefix is cleared and later
						// slots cannot restore it; for cost 10 and slots holding 4 then 7, the
						// test fails at 4 and clears at 11.
						if (LocalCopperTotal >= LocalDisplayName) {
							LocalColorDisplay = "";
						}
					}
				}
			}
		}
		// The prefix becomes literal text ahead of the "##.##" pattern, so 40 formats as "40" and
		// a fractional cost keeps at most two decimals.
		return new DecimalFormat(LocalColorDisplay + "##.##").format(LocalDisplayName);
	}
}
