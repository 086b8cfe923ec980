package net.seldeDor.better_tech_weapons.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public class GunLevelPlus1Procedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		String GunLevel = "";
		boolean GetWeapon = false;
		GunLevel = "0";
		{
			AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(_iitemhandlerref::set);
			if (_iitemhandlerref.get() != null) {
				// Every slot is visited even after a match, and only the GetWeapon flag stops
				// later assignments.
				for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
					ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).m_41777_();
					// Uses the same Tab, Slide and Button matching as GunBaseLevelProcedure, and
					// the first match wins.
					if (entity.getPersistentData().m_128459_("Tab") == 0 && !GetWeapon && entity.getPersistentData().m_128459_("Slide") == 0) {
						if (entity.getPersistentData().m_128459_("Button") == 0) {
							if (itemstackiterator.m_41720_() == (BTW.MANAGER.getItem("fire_storm"))) {
								// Example: a stored Level of 3 gives 5, one more than
								// GunBaseLevelProcedure shows for the same stack.
								GunLevel = "" + (itemstackiterator.m_41784_().m_128451_("Level") + 2);
								GetWeapon = true;
							}
						} else if (entity.getPersistentData().m_128459_("Button") == 1) {
							if (itemstackiterator.m_41720_() == BetterTechWeaponsItems.HAILSPIKE.get()) {
								GunLevel = "" + (itemstackiterator.m_41784_().m_128451_("Level") + 2);
								GetWeapon = true;
							}
						} else if (entity.getPersistentData().m_128459_("Button") == 2) {
							if (itemstackiterator.m_41720_() == (BTW.MANAGER.getItem("stunner"))) {
								GunLevel = "" + (itemstackiterator.m_41784_().m_128451_("Level") + 2);
								GetWeapon = true;
							}
						} else if (entity.getPersistentData().m_128459_("Button") == 3) {
							if (itemstackiterator.m_41720_() == BetterTechWeaponsItems.DESERT_REAPER.get()) {
								GunLevel = "" + (itemstackiterator.m_41784_().m_128451_("Level") + 2);
								GetWeapon = true;
							}
						}
					}
				}
			}
		}
		// A stored Level of 9 gives 11, and the empty string then hides the next-level label.
		if (GunLevel.contains("11")) {
			return ("");
		}
		return ("\u00A78L." + GunLevel);
	}
}
