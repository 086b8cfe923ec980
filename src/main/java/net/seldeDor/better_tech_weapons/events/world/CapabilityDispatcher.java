package net.seldeDor.better_tech_weapons.events.world;

import net.seldeDor.better_tech_weapons.api.guns.Gun;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles the dispatching of <b>capabilities for items</b>.
 */
@SuppressWarnings("unused")
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CapabilityDispatcher {

    /**
     * Attaches <b>capabilities</b> to items that need them.
     *
     * @param event         The dispatch event.
     */
    @SubscribeEvent
    public static void attachItemCaps(AttachCapabilitiesEvent<ItemStack> event) {
        ItemStack stack = event.getObject();
        // This fires for every ItemStack constructed, so the check stays a single lookup. Only
        // stacks that Gun.from resolves to a gun get the data capability; all other stacks are
        // left unchanged.
        if (Gun.from(stack) != null)
            event.addCapability(new ResourceLocation("better_tech_weapons", "data"), new Gun.DataProvider());
    }
}
