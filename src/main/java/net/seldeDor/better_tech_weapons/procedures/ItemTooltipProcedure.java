/*
 * Adds stat lines to the tooltips of turret items, energetic armor pieces and two workbench
 * blocks, plus stored fields for the document item. The Forge tooltip handler and the public
 * two-argument overload both feed the private method, which picks at most one tag branch and then
 * checks the document item separately. Tag-branch lines are inserted at fixed indices just after
 * the first entry, pushing later entries down, while document lines are appended at the end.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.List;

import javax.annotation.Nullable;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModBlocks;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ItemTooltipProcedure {
	/**
	 * Client-only because the body uses Screen, which exists only on the client.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		// The event is passed along, but the private method never reads it.
		execute(event, event.getItemStack(), event.getToolTip());
	}

	/**
	 * Lets code that has no tooltip event fill a tooltip list directly.
	 */
	public static void execute(ItemStack itemstack, List<Component> tooltip) {
		execute(null, itemstack, tooltip);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack, List<Component> tooltip) {
		// Only the list is null-checked; a null itemstack would throw on the first tag check.
		if (tooltip == null)
			return;
		String CustomText = "";
		// The three tag checks form one else-if chain, so a stack gets lines from the first
		// matching tag only.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("btw:item_turrets")))) {
			// Each registry entry's get() is compared by reference, so a match means this exact
			// registered item.
			if (itemstack.m_41720_() == BetterTechWeaponsItems.T_1.get()) {
				tooltip.add(1, Component.m_237113_("\u00A78Damage: 3"));
				tooltip.add(2, Component.m_237113_("\u00A78Health: 40"));
				// When m_96638_ returns false, only the gray hint takes index 3; otherwise four
				// detail lines take indices 3 to 6, so the tooltip grows by 3 or 6 lines.
				if (!Screen.m_96638_()) {
					tooltip.add(3, Component.m_237113_("\u00A77Press Shift for more info"));
				} else {
					tooltip.add(3, Component.m_237113_("\u00A78Turret Type: Railgun"));
					tooltip.add(4, Component.m_237113_("\u00A78Ammo type: Railgun Ammo Box"));
					tooltip.add(5, Component.m_237113_("\u00A78Energy Consumption: \u00A71High"));
					tooltip.add(6, Component.m_237113_("\u00A78Efficiency: \u00A72Good"));
				}
			} else if (itemstack.m_41720_() == BetterTechWeaponsItems.T_2.get()) {
				tooltip.add(1, Component.m_237113_("\u00A78Damage: 10"));
				tooltip.add(2, Component.m_237113_("\u00A78Health: 50"));
				if (!Screen.m_96638_()) {
					tooltip.add(3, Component.m_237113_("\u00A77Press Shift for more info"));
				} else {
					tooltip.add(3, Component.m_237113_("\u00A78Turret Type: Single Shot"));
					tooltip.add(4, Component.m_237113_("\u00A78Ammo type: Heavy Ammo Box"));
					tooltip.add(5, Component.m_237113_("\u00A78Energy Consumption: \u00A71High"));
					tooltip.add(6, Component.m_237113_("\u00A78Efficiency: \u00A72Good"));
				}
			} else if (itemstack.m_41720_() == BetterTechWeaponsItems.T_3.get()) {
				tooltip.add(1, Component.m_237113_("\u00A78Damage: 5"));
				tooltip.add(2, Component.m_237113_("\u00A78Health: 60"));
				if (!Screen.m_96638_()) {
					tooltip.add(3, Component.m_237113_("\u00A77Press Shift for more info"));
				} else {
					tooltip.add(3, Component.m_237113_("\u00A78Turret Type: Volley Shot"));
					tooltip.add(4, Component.m_237113_("\u00A78Ammo type: Shotgun Ammo Box"));
					tooltip.add(5, Component.m_237113_("\u00A78Energy Consumption: \u00A71Moderate"));
					tooltip.add(6, Component.m_237113_("\u00A78Efficiency: \u00A72Definitely Good"));
				}
			} else if (itemstack.m_41720_() == BetterTechWeaponsItems.T_4.get()) {
				tooltip.add(1, Component.m_237113_("\u00A78Damage: 10"));
				tooltip.add(2, Component.m_237113_("\u00A78Health: 50"));
				if (!Screen.m_96638_()) {
					tooltip.add(3, Component.m_237113_("\u00A77Press Shift for more info"));
				} else {
					tooltip.add(3, Component.m_237113_("\u00A78Turret Type: Rocket Launcher"));
					tooltip.add(4, Component.m_237113_("\u00A78Ammo type: Rocket Box"));
					tooltip.add(5, Component.m_237113_("\u00A78Energy Consumption: \u00A71Moderate"));
					tooltip.add(6, Component.m_237113_("\u00A78Efficiency: \u00A72Definitely Good"));
				}
			} else if (itemstack.m_41720_() == BetterTechWeaponsItems.T_5.get()) {
				tooltip.add(1, Component.m_237113_("\u00A78Damage: 12"));
				tooltip.add(2, Component.m_237113_("\u00A78Health: 70"));
				if (!Screen.m_96638_()) {
					tooltip.add(3, Component.m_237113_("\u00A77Press Shift for more info"));
				} else {
					tooltip.add(3, Component.m_237113_("\u00A78Turret Type: Laser Shot"));
					tooltip.add(4, Component.m_237113_("\u00A78Ammo type: Energy Cells Box"));
					tooltip.add(5, Component.m_237113_("\u00A78Energy Consumption: \u00A71Low"));
					tooltip.add(6, Component.m_237113_("\u00A78Efficiency: \u00A72Very Good"));
				}
			}
		} else if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("btw:energetic_shield_armor")))) {
			// Armor pieces get exactly two lines at indices 1 and 2, with no Shift-dependent part.
			if (itemstack.m_41720_() == BetterTechWeaponsItems.ENERGETIC_ARMOR_HELMET.get()) {
				tooltip.add(1, Component.m_237113_("\u00A78Additional Oxygen: +25%"));
				tooltip.add(2, Component.m_237113_("\u00A78Efficiency: \u00A72Good"));
			} else if (itemstack.m_41720_() == BetterTechWeaponsItems.ENERGETIC_ARMOR_CHESTPLATE.get()) {
				tooltip.add(1, Component.m_237113_("\u00A78Energy Shield: +50%"));
				tooltip.add(2, Component.m_237113_("\u00A78Efficiency: \u00A72Good"));
			} else if (itemstack.m_41720_() == BetterTechWeaponsItems.ENERGETIC_ARMOR_LEGGINGS.get()) {
				tooltip.add(1, Component.m_237113_("\u00A78Additional Jump: +100%"));
				tooltip.add(2, Component.m_237113_("\u00A78Efficiency: \u00A72Good"));
			} else if (itemstack.m_41720_() == BetterTechWeaponsItems.ENERGETIC_ARMOR_BOOTS.get()) {
				tooltip.add(1, Component.m_237113_("\u00A78Fall Damage: -25%"));
				tooltip.add(2, Component.m_237113_("\u00A78Efficiency: \u00A72Good"));
			}
		} else if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("btw:worckbenches")))) {
			// Blocks are matched through m_5456_ on the registered block, which is then compared
			// by reference with the stack's item.
			if (itemstack.m_41720_() == BetterTechWeaponsModBlocks.TECH_BENCH.get().m_5456_()) {
				tooltip.add(1, Component.m_237113_("\u00A75Special Edition"));
			} else if (itemstack.m_41720_() == BetterTechWeaponsModBlocks.UPGRADE_BENCH.get().m_5456_()) {
				tooltip.add(1, Component.m_237113_("\u00A75Special Edition"));
			}
		}
		// Outside the tag chain, so this check runs for every stack even after a tag branch added
		// lines.
		if (itemstack.m_41720_() == BetterTechWeaponsItems.DOCUMENT.get()) {
			// Each of the five keys is added only when its string is non-empty, appended in the
			// fixed order Owner, Password, X, Y, Z.
			if (!itemstack.m_41784_().m_128461_("OwnerName").equals(""))
				tooltip.add(Component.m_237113_("\u00A78Owner: " + itemstack.m_41784_().m_128461_("OwnerName")));
			if (!itemstack.m_41784_().m_128461_("Password").equals(""))
				tooltip.add(Component.m_237113_("\u00A78Password: " + itemstack.m_41784_().m_128461_("Password")));
			if (!itemstack.m_41784_().m_128461_("Xcord").equals(""))
				tooltip.add(Component.m_237113_("\u00A78X: " + itemstack.m_41784_().m_128461_("Xcord")));
			if (!itemstack.m_41784_().m_128461_("Ycord").equals(""))
				tooltip.add(Component.m_237113_("\u00A78Y: " + itemstack.m_41784_().m_128461_("Ycord")));
			if (!itemstack.m_41784_().m_128461_("Zcord").equals(""))
				tooltip.add(Component.m_237113_("\u00A78Z: " + itemstack.m_41784_().m_128461_("Zcord")));
		}
	}
}
