/*
 * Returns a yes/no answer from the entity's persistent "Tab", "Slide" and "Button" numbers and the
 * stacks in its ITEM_HANDLER capability. When Tab and Slide are both 0, Button picks one of four
 * weapons: fire_storm, HAILSPIKE, stunner or DESERT_REAPER. The first slot holding that weapon
 * supplies its integer "Level" tag. The method returns false only when that level is 9.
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

public class ArrowConditionUpgradeGuiProcedure {
	/**
	 * A null entity gives false. When no weapon matches, CustomLevel stays 0 and the result is
	 * true; for example, Tab 1, Button 4 or an inventory without the weapon all return true.
	 */
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		double CustomLevel = 0;
		boolean GetWeapon = false;
		CustomLevel = 0;
		{
			AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(_iitemhandlerref::set);
			if (_iitemhandlerref.get() != null) {
				for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
					ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).m_41777_();
					// GetWeapon blocks every later slot once one matches, so with two fire_storm
					// stacks at levels 9 and 3 the earlier slot decides.
					if (entity.getPersistentData().m_128459_("Tab") == 0 && (GetWeapon == false)
							&& (entity.getPersistentData().m_128459_("Slide") == 0)) {
						if (entity.getPersistentData().m_128459_("Button") == 0) {
							if (itemstackiterator.m_41720_() == BTW.MANAGER.getItem("fire_storm")) {
								CustomLevel = itemstackiterator.m_41784_().m_128451_("Level");
								GetWeapon = true;
							}
						} else if (entity.getPersistentData().m_128459_("Button") == 1) {
							if (itemstackiterator.m_41720_() == BetterTechWeaponsItems.HAILSPIKE.get()) {
								CustomLevel = itemstackiterator.m_41784_().m_128451_("Level");
								GetWeapon = true;
							}
						} else if (entity.getPersistentData().m_128459_("Button") == 2) {
							if (itemstackiterator.m_41720_() == BTW.MANAGER.getItem("stunner")) {
								CustomLevel = itemstackiterator.m_41784_().m_128451_("Level");
								GetWeapon = true;
							}
						} else if (entity.getPersistentData().m_128459_("Button") == 3) {
							if (itemstackiterator.m_41720_() == BetterTechWeaponsItems.DESERT_REAPER.get()) {
								CustomLevel = itemstackiterator.m_41784_().m_128451_("Level");
								GetWeapon = true;
							}
						}
					}
				}
			}
		}
		// The int tag is compared as a double, and only exactly 9 gives false; levels 8 and 10
		// both return true.
		if (CustomLevel == 9) {
			return false;
		}
		return true;
	}
}
