/*
 * Builds the label for a required item count. A requirement is picked from the entity's persistent
 * Tab, Slide and Button numbers. The label gets the §8 prefix unless the entity's inventory holds
 * at least that many Items.f_42416_ in total. Combinations that are not listed leave the
 * requirement at 0, which is shown without the prefix. DecimalFormat turns the number into text.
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

public class IronCountProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		// Holds the required count, not a name. It stays 0 when no Tab, Slide and Button case
		// below matches.
		double LocalDisplayName = 0;
		String LocalColorDisplay = "";
		// The double comparisons need exact values. For example, Tab 1, Slide 0, Button 2 yields
		// 15, while Button 2.5 matches nothing and yields 0.
		if (entity.getPersistentData().m_128459_("Tab") == 0) {
			if (entity.getPersistentData().m_128459_("Slide") == 0) {
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalDisplayName = 3;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = 40;
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalDisplayName = 30;
				} else if (entity.getPersistentData().m_128459_("Button") == 3) {
					LocalDisplayName = 5;
				}
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 1) {
			if (entity.getPersistentData().m_128459_("Slide") == 0) {
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalDisplayName = 5;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = 10;
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalDisplayName = 15;
				} else if (entity.getPersistentData().m_128459_("Button") == 3) {
					LocalDisplayName = 20;
				} else if (entity.getPersistentData().m_128459_("Button") == 4) {
					LocalDisplayName = 20;
				}
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 2) {
			if (entity.getPersistentData().m_128459_("Slide") == 0) {
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalDisplayName = 1;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = 5;
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalDisplayName = 6;
				} else if (entity.getPersistentData().m_128459_("Button") == 3) {
					// This case explicitly sets 0, so it displays exactly like an unmatched
					// combination, without the prefix.
					LocalDisplayName = 0;
				}
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 3) {
			if (entity.getPersistentData().m_128459_("Slide") == 0) {
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalDisplayName = 1;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = 2;
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalDisplayName = 2;
				} else if (entity.getPersistentData().m_128459_("Button") == 3) {
					LocalDisplayName = 2;
				} else if (entity.getPersistentData().m_128459_("Button") == 4) {
					LocalDisplayName = 5;
				} else if (entity.getPersistentData().m_128459_("Button") == 5) {
					LocalDisplayName = 1;
				} else if (entity.getPersistentData().m_128459_("Button") == 6) {
					LocalDisplayName = 2;
				}
			} else if (entity.getPersistentData().m_128459_("Slide") == 1) {
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalDisplayName = 3;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = 3;
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalDisplayName = 3;
				}
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 4) {
			if (entity.getPersistentData().m_128459_("Slide") == 0) {
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalDisplayName = 10;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = 6;
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalDisplayName = 8;
				} else if (entity.getPersistentData().m_128459_("Button") == 3) {
					LocalDisplayName = 10;
				} else if (entity.getPersistentData().m_128459_("Button") == 4) {
					LocalDisplayName = 8;
				} else if (entity.getPersistentData().m_128459_("Button") == 5) {
					LocalDisplayName = 6;
				}
			}
		}
		// The prefix is decided first; the inventory loop below can only clear it, never add it.
		if (LocalDisplayName == 0) {
			LocalColorDisplay = "";
		} else {
			LocalColorDisplay = "§8";
		}
		{
			final java.util.concurrent.atomic.AtomicReference<IItemHandler> _iitemhandlerref = new java.util.concurrent.atomic.AtomicReference<>();
			// An entity without an item handler capability keeps the prefix whenever the
			// requirement is non-zero.
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(_iitemhandlerref::set);
			if (_iitemhandlerref.get() != null) {
				double LocalIronTotal = 0;
				// The loop sums counts across all slots, and the prefix stays cleared once the sum
				// reaches the requirement. Example: a requirement of 15 with stacks of 10 and 8
				// gives 10 < 15, then 18 ≥ 15, so the prefix is removed.
				for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
					ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).m_41777_();
					if (itemstackiterator.m_41720_() == Items.f_42416_) {
						LocalIronTotal += itemstackiterator.m_41613_();
						if (LocalIronTotal >= LocalDisplayName) {
							LocalColorDisplay = "";
						}
					}
				}
			}
		}
		// § is not a DecimalFormat pattern character, so it is emitted literally. A requirement of
		// 15 gives "§815", and 2.5 would give "§82.5".
		return (new DecimalFormat(((LocalColorDisplay) + "##.##")).format(LocalDisplayName));
	}
}
