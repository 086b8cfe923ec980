/*
 * Builds the level label for the weapon that the workbench selection points at, by scanning the
 * entity's item handler slots. The selection comes from the persistent Tab, Slide and Button
 * values, and the first slot holding the matching weapon supplies its Level tag plus one. With no
 * handler or no match the label stays at L.0.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public class GunBaseLevelProcedure {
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
				// Every slot is visited, but GetWeapon stays true after the first match, so later
				// stacks of the same weapon don't change the result.
				for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
					ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).m_41777_();
					// Matching needs Tab 0 and Slide 0. Button 0 to 3 picks the weapon, and any
					// other Button value matches nothing.
					if (entity.getPersistentData().m_128459_("Tab") == 0 && !GetWeapon && entity.getPersistentData().m_128459_("Slide") == 0) {
						if (entity.getPersistentData().m_128459_("Button") == 0) {
							if (itemstackiterator.m_41720_() == (BTW.MANAGER.getItem("fire_storm"))) {
								// Example: a stored Level of 3 gives the text 4.
								GunLevel = "" + (itemstackiterator.m_41784_().m_128451_("Level") + 1);
								GetWeapon = true;
							}
						} else if (entity.getPersistentData().m_128459_("Button") == 1) {
							if (itemstackiterator.m_41720_() == BetterTechWeaponsItems.HAILSPIKE.get()) {
								GunLevel = "" + (itemstackiterator.m_41784_().m_128451_("Level") + 1);
								GetWeapon = true;
							}
						} else if (entity.getPersistentData().m_128459_("Button") == 2) {
							if (itemstackiterator.m_41720_() == (BTW.MANAGER.getItem("stunner"))) {
								GunLevel = "" + (itemstackiterator.m_41784_().m_128451_("Level") + 1);
								GetWeapon = true;
							}
						} else if (entity.getPersistentData().m_128459_("Button") == 3) {
							if (itemstackiterator.m_41720_() == BetterTechWeaponsItems.DESERT_REAPER.get()) {
								GunLevel = "" + (itemstackiterator.m_41784_().m_128451_("Level") + 1);
								GetWeapon = true;
							}
						}
					}
				}
			}
		}
		// The test is on the text, so a stored Level of 9 gives 10 and shows Max Level instead of
		// L.10.
		if (GunLevel.contains("10")) {
			return ("\u00A78Max Level");
		}
		return ("\u00A78L." + GunLevel);
	}
}
