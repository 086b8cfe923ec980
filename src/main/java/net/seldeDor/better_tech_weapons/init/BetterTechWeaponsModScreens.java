/*
 * Connects each of the mod's eleven menu types to the client screen that displays it. Setup is
 * queued on the main thread during client setup. The nested WidgetScreen interface lets a screen
 * publish its widgets by string key. handleTextBoxMessage uses that map to push a synced value
 * from a GuiSyncMessage into the matching text box of whatever screen is open, so a screen must
 * implement WidgetScreen and file its boxes under the expected key to receive updates.
 */
package net.seldeDor.better_tech_weapons.init;

import java.util.HashMap;

import net.seldeDor.better_tech_weapons.client.gui.BlockAssemblerGuiScreen;
import net.seldeDor.better_tech_weapons.client.gui.BoxGuiScreen;
import net.seldeDor.better_tech_weapons.client.gui.EncryptedChestGuiScreen;
import net.seldeDor.better_tech_weapons.client.gui.EncryptedFurnaceGuiScreen;
import net.seldeDor.better_tech_weapons.client.gui.GunsWorkbenchGuiScreen;
import net.seldeDor.better_tech_weapons.client.gui.InsertThePasswordGuiForFurnacesScreen;
import net.seldeDor.better_tech_weapons.client.gui.InsertThePasswordGuiScreen;
import net.seldeDor.better_tech_weapons.client.gui.TeleportGuiScreen;
import net.seldeDor.better_tech_weapons.client.gui.TurretGeneralGuiScreen;
import net.seldeDor.better_tech_weapons.client.gui.UpgradeBenchGuiScreen;
import net.seldeDor.better_tech_weapons.client.screens.GunInventoryScreen;
import net.seldeDor.better_tech_weapons.world.inventory.BlockAssemblerGuiMenu;
import net.seldeDor.better_tech_weapons.world.inventory.BoxGuiMenu;
import net.seldeDor.better_tech_weapons.world.inventory.EncryptedChestGuiMenu;
import net.seldeDor.better_tech_weapons.world.inventory.EncryptedFurnaceGuiMenu;
import net.seldeDor.better_tech_weapons.world.inventory.GunInventoryMenu;
import net.seldeDor.better_tech_weapons.world.inventory.GunsWorkbenchGuiMenu;
import net.seldeDor.better_tech_weapons.world.inventory.InsertThePasswordGuiForFurnacesMenu;
import net.seldeDor.better_tech_weapons.world.inventory.InsertThePasswordGuiMenu;
import net.seldeDor.better_tech_weapons.world.inventory.TeleportGuiMenu;
import net.seldeDor.better_tech_weapons.world.inventory.TurretGeneralGuiMenu;
import net.seldeDor.better_tech_weapons.world.inventory.UpgradeBenchGuiMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BetterTechWeaponsModScreens {
    @SubscribeEvent
    public static void clientLoad(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            // Each call passes a menu type, cast to the raw MenuType, together with a lambda that
            // builds the screen. The lambda casts the generic menu to its concrete class, so a
            // menu type whose menu is of another class would throw ClassCastException when its
            // screen opens.
            MenuScreens.m_96206_((MenuType) BetterTechWeaponsModMenus.TURRET_GENERAL_GUI.get(),
                    (menu, inventory, title) -> new TurretGeneralGuiScreen((TurretGeneralGuiMenu) menu, inventory,
                            title));
            MenuScreens.m_96206_((MenuType) BetterTechWeaponsModMenus.GUNS_WORKBENCH_GUI.get(),
                    (menu, inventory, title) -> new GunsWorkbenchGuiScreen((GunsWorkbenchGuiMenu) menu, inventory,
                            title));
            MenuScreens.m_96206_((MenuType) BetterTechWeaponsModMenus.UPGRADE_BENCH_GUI.get(),
                    (menu, inventory, title) -> new UpgradeBenchGuiScreen((UpgradeBenchGuiMenu) menu, inventory, title));
            MenuScreens.m_96206_((MenuType) BetterTechWeaponsModMenus.TELEPORT_GUI.get(),
                    (menu, inventory, title) -> new TeleportGuiScreen((TeleportGuiMenu) menu, inventory, title));
            MenuScreens.m_96206_((MenuType) BetterTechWeaponsModMenus.BLOCK_ASSEMBLER_GUI.get(),
                    (menu, inventory, title) -> new BlockAssemblerGuiScreen((BlockAssemblerGuiMenu) menu, inventory,
                            title));
            MenuScreens.m_96206_((MenuType) BetterTechWeaponsModMenus.INSERT_THE_PASSWORD_GUI.get(),
                    (menu, inventory, title) -> new InsertThePasswordGuiScreen((InsertThePasswordGuiMenu) menu,
                            inventory, title));
            MenuScreens.m_96206_((MenuType) BetterTechWeaponsModMenus.ENCRYPTED_CHEST_GUI.get(),
                    (menu, inventory, title) -> new EncryptedChestGuiScreen((EncryptedChestGuiMenu) menu, inventory,
                            title));
            MenuScreens.m_96206_((MenuType) BetterTechWeaponsModMenus.INSERT_THE_PASSWORD_GUI_FOR_FURNACES.get(),
                    (menu, inventory, title) -> new InsertThePasswordGuiForFurnacesScreen(
                            (InsertThePasswordGuiForFurnacesMenu) menu,
                            inventory, title));
            MenuScreens.m_96206_((MenuType) BetterTechWeaponsModMenus.ENCRYPTED_FURNACE_GUI.get(),
                    (menu, inventory, title) -> new EncryptedFurnaceGuiScreen((EncryptedFurnaceGuiMenu) menu, inventory,
                            title));
            MenuScreens.m_96206_((MenuType) BetterTechWeaponsModMenus.BOX_GUI.get(),
                    (menu, inventory, title) -> new BoxGuiScreen((BoxGuiMenu) menu, inventory, title));
            MenuScreens.m_96206_((MenuType) BetterTechWeaponsModMenus.GUN_INVENTORY_GUI.get(),
                    (menu, inventory, title) -> new GunInventoryScreen((GunInventoryMenu) menu, inventory, title));
        });
    }

    /**
     * Screens implement this to expose their widgets in a map; text boxes are stored under the key
     * text: followed by the box name, which is the form handleTextBoxMessage looks up.
     */
    public static interface WidgetScreen {
        public HashMap<String, Object> getWidgets();
    }

    // Writes a synced value into the matching text box of the open screen, if it exposes its widgets
    static void handleTextBoxMessage(BetterTechWeaponsModMenus.GuiSyncMessage message) {
        String editbox = message.editbox();
        String value = message.value();
        // Reads the screen currently open on the client; with no screen open this is null and the
        // instanceof test below simply fails.
        Screen currentScreen = Minecraft.m_91087_().f_91080_;
        // Screens that don't implement WidgetScreen are skipped, so the message is dropped with no
        // error.
        if (currentScreen instanceof WidgetScreen sc) {
            HashMap<String, Object> widgets = sc.getWidgets();
            // For example, an editbox of "code" is looked up as "text:code"; a missing key yields
            // null, which fails the next type check.
            Object obj = widgets.get("text:" + editbox);
            // The value is written only when the stored widget really is an EditBox, so a
            // different widget filed under that key is left alone.
            if (obj instanceof EditBox box) {
                box.m_94144_(value);
            }
        }
    }
}
