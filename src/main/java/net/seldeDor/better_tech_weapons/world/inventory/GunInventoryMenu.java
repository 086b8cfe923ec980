/*
 * Reads the magazine out of the main-hand gun stack into a one-slot container and writes it back
 * every time that slot changes. The gun type is looked up once, when the menu is built, and it
 * decides which item the slot accepts. The player's 27 main slots and 9 hotbar slots follow, and
 * the hotbar slot selected at build time refuses pickup.
 */
package net.seldeDor.better_tech_weapons.world.inventory;

import net.seldeDor.better_tech_weapons.api.guns.Gun;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The held gun's inventory: one slot for the gun's magazine above the player's inventory. The
 * slot is kept in the gun stack, and the held gun cannot be moved while the menu is open.
 */
public class GunInventoryMenu extends AbstractContainerMenu {
    private final Player player;
    private final ItemStack gun;
    private final SimpleContainer magazine = new SimpleContainer(1);

    public GunInventoryMenu(int id, Inventory inventory, FriendlyByteBuf extraData) {
        // The opening buffer is ignored, so both constructors read the gun from the player's main
        // hand.
        this(id, inventory);
    }

    public GunInventoryMenu(int id, Inventory inventory) {
        super(BetterTechWeaponsModMenus.GUN_INVENTORY_GUI.get(), id);
        this.player = inventory.f_35978_;
        this.gun = player.m_21205_();
        this.magazine.m_6836_(0, Gun.GunInventory.getMagazine(gun));
        Gun target = Gun.from(gun);
        this.m_38897_(new Slot(magazine, 0, 80, 35) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // If the stack has no gun type, nothing can be placed.
                return target != null && stack.m_41720_() == target.getMagazine();
            }

            @Override
            public void m_6654_() {
                // Copies the slot back into the gun stack after every change, so the magazine
                // lives in the gun stack rather than in this container.
                super.m_6654_();
                Gun.GunInventory.setMagazine(gun, magazine.m_8020_(0));
            }
        });
        for (int row = 0; row < 3; row++)
            for (int column = 0; column < 9; column++)
                this.m_38897_(new Slot(inventory, column + (row + 1) * 9, 8 + column * 18, 84 + row * 18));
        for (int column = 0; column < 9; column++) {
            // Taken from the hotbar index selected when the menu is built, so later changes to the
            // selection don't move this lock.
            boolean held = column == inventory.f_35977_;
            this.m_38897_(new Slot(inventory, column, 8 + column * 18, 142) {
                @Override
                public boolean m_8010_(Player player) {
                    return !held;
                }
            });
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        // The comparison is by identity, so switching to any other stack, even an equal one,
        // closes the menu.
        return player.m_21205_() == gun && Gun.from(gun) != null;
    }

    /**
     * Shift-click moves a magazine into the gun's slot, and the gun's magazine back to the
     * inventory.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        // The locked hotbar slot is refused here as well.
        if (!slot.m_6657_() || !slot.m_8010_(player))
            return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();
        if (index == 0) {
            if (!this.m_38903_(stack, 1, this.f_38839_.size(), true))
                return ItemStack.f_41583_;
        } else if (!this.f_38839_.get(0).m_5857_(stack) || !this.m_38903_(stack, 0, 1, false)) {
            return ItemStack.f_41583_;
        }
        if (stack.m_41619_())
            slot.m_5852_(ItemStack.f_41583_);
        else
            slot.m_6654_();
        return copy;
    }

    public static class GunInventoryProvider implements MenuProvider {
        @Override
        public Component m_5446_() {
            return Component.m_237113_("Gun Inventory");
        }

        @Override
        public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
            // Builds the menu from the opening player's inventory.
            return new GunInventoryMenu(id, inventory);
        }
    }
}
