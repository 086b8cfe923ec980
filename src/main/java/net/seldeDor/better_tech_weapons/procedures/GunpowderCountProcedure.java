package net.seldeDor.better_tech_weapons.procedures;

import java.text.DecimalFormat;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public class GunpowderCountProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		// Holds the required gunpowder count, and any Tab, Slide and Button combination not listed
		// below leaves it at 0.
		double LocalDisplayName = 0;
		String LocalColorDisplay = "";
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
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 3) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 4) {
					LocalDisplayName = 0;
				}
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 2) {
			// Tab 2 holds the only counts above 1: Buttons 1 and 2 need 2, and Button 3 needs 3.
			if (entity.getPersistentData().m_128459_("Slide") == 0) {
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalDisplayName = 1;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = 2;
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalDisplayName = 2;
				} else if (entity.getPersistentData().m_128459_("Button") == 3) {
					LocalDisplayName = 3;
				}
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 3) {
			if (entity.getPersistentData().m_128459_("Slide") == 0) {
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalDisplayName = 1;
				} else if (entity.getPersistentData().m_128459_("Button") == 3) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 4) {
					LocalDisplayName = 0;
				} else if (entity.getPersistentData().m_128459_("Button") == 5) {
					LocalDisplayName = 1;
				} else if (entity.getPersistentData().m_128459_("Button") == 6) {
					LocalDisplayName = 1;
				}
			} else if (entity.getPersistentData().m_128459_("Slide") == 1) {
				// Tab 3 is the only tab that handles a Slide other than 0, and in its Slide 1
				// Buttons 0 and 1 each need 1.
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalDisplayName = 1;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = 1;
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
		// A requirement of 0 never gets the prefix, so it shows without it whatever the inventory
		// holds.
		if (LocalDisplayName == 0) {
			LocalColorDisplay = "";
		} else {
			LocalColorDisplay = "\u00A78";
		}
		{
			AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(_iitemhandlerref::set);
			if (_iitemhandlerref.get() != null) {
				// The stacks are summed. Two slots of one each meet a requirement of 2.
				double LocalGunpowderTotal = 0;
				for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
					ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).m_41777_();
					if (itemstackiterator.m_41720_() == Items.f_42403_) {
						LocalGunpowderTotal += itemstackiterator.m_41613_();
						// The test runs after each matching stack, so the prefix is dropped as
						// soon as the running total first reaches the requirement, and later
						// stacks can't restore it.
						if (LocalGunpowderTotal >= LocalDisplayName) {
							LocalColorDisplay = "";
						}
					}
				}
			}
		}
		// Example: Tab 2, Button 3 with only 2 gunpowder keeps the prefix, so the pattern gives
		// the prefix followed by 3; with 3 or more the output is just 3.
		return new DecimalFormat(LocalColorDisplay + "##.##").format(LocalDisplayName);
	}
}
