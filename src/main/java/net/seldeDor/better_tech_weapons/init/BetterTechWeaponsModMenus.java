/*
 * Registers the mod's eleven menu types under the "better_tech_weapons" namespace and defines the
 * server-to-client message that pushes a text value into a named text box on the client. Menu
 * types are created lazily through a DeferredRegister, and each one uses the matching menu class's
 * constructor as its IForgeMenuType factory. setText builds a GuiSyncMessage and sends it to one
 * player, or to all players if none is given. During common setup, init registers that message and
 * OpenGunInventoryMessage with BTW.addNetworkMessage, and on receipt handleData passes the message
 * to BetterTechWeaponsModScreens.
 */
package net.seldeDor.better_tech_weapons.init;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.network.OpenGunInventoryMessage;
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
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BetterTechWeaponsModMenus {
	/**
	 * The RegistryObjects below resolve to real MenuType instances only after this register has
	 * fired, so they must not be read during class loading.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "better_tech_weapons");
	/**
	 * IForgeMenuType.create lets each menu constructor receive the extra buffer data sent when the
	 * menu is opened.
	 */
	public static final RegistryObject<MenuType<TurretGeneralGuiMenu>> TURRET_GENERAL_GUI = REGISTRY.register("turret_general_gui", () -> IForgeMenuType.create(TurretGeneralGuiMenu::new));
	public static final RegistryObject<MenuType<GunsWorkbenchGuiMenu>> GUNS_WORKBENCH_GUI = REGISTRY.register("guns_workbench_gui", () -> IForgeMenuType.create(GunsWorkbenchGuiMenu::new));
	public static final RegistryObject<MenuType<UpgradeBenchGuiMenu>> UPGRADE_BENCH_GUI = REGISTRY.register("upgrade_bench_gui", () -> IForgeMenuType.create(UpgradeBenchGuiMenu::new));
	public static final RegistryObject<MenuType<TeleportGuiMenu>> TELEPORT_GUI = REGISTRY.register("teleport_gui", () -> IForgeMenuType.create(TeleportGuiMenu::new));
	public static final RegistryObject<MenuType<BlockAssemblerGuiMenu>> BLOCK_ASSEMBLER_GUI = REGISTRY.register("block_assembler_gui", () -> IForgeMenuType.create(BlockAssemblerGuiMenu::new));
	public static final RegistryObject<MenuType<InsertThePasswordGuiMenu>> INSERT_THE_PASSWORD_GUI = REGISTRY.register("insert_the_password_gui", () -> IForgeMenuType.create(InsertThePasswordGuiMenu::new));
	public static final RegistryObject<MenuType<EncryptedChestGuiMenu>> ENCRYPTED_CHEST_GUI = REGISTRY.register("encrypted_chest_gui", () -> IForgeMenuType.create(EncryptedChestGuiMenu::new));
	public static final RegistryObject<MenuType<InsertThePasswordGuiForFurnacesMenu>> INSERT_THE_PASSWORD_GUI_FOR_FURNACES = REGISTRY.register("insert_the_password_gui_for_furnaces", () -> IForgeMenuType.create(InsertThePasswordGuiForFurnacesMenu::new));
	public static final RegistryObject<MenuType<EncryptedFurnaceGuiMenu>> ENCRYPTED_FURNACE_GUI = REGISTRY.register("encrypted_furnace_gui", () -> IForgeMenuType.create(EncryptedFurnaceGuiMenu::new));
	public static final RegistryObject<MenuType<BoxGuiMenu>> BOX_GUI = REGISTRY.register("box_gui", () -> IForgeMenuType.create(BoxGuiMenu::new));
	public static final RegistryObject<MenuType<GunInventoryMenu>> GUN_INVENTORY_GUI = REGISTRY.register("gun_inventory_gui", () -> IForgeMenuType.create(GunInventoryMenu::new));

	/**
	 * A null player broadcasts the update to every connected player through PacketDistributor.ALL.
	 * Otherwise only that player receives it.
	 */
	public static void setText(String boxname, String value, @Nullable ServerPlayer player) {
		if (player != null)
			BTW.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new GuiSyncMessage(boxname, value));
		else
			BTW.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new GuiSyncMessage(boxname, value));
	}

/**
 * Carries a text box id and its new text. The buffer constructor and buffer() must read and write
 * the two fields in the same order: id first, then data.
 */
public static class GuiSyncMessage {
	private final String textboxid;
	private final String data;

	/**
	 * Decodes each string as a component and takes its getString, which mirrors the wrapping done
	 * in buffer().
	 */
	public GuiSyncMessage(FriendlyByteBuf buffer) {
		this.textboxid = buffer.m_130238_().getString();
		this.data = buffer.m_130238_().getString();
	}

	public GuiSyncMessage(String textboxid, String data) {
		this.textboxid = textboxid;
		this.data = data;
	}

	/**
	 * Encoder registered in init. Each string is wrapped with Component.m_237113_ before it is
	 * written.
	 */
	public static void buffer(GuiSyncMessage message, FriendlyByteBuf buffer) {
		buffer.m_130083_(Component.m_237113_(message.textboxid));
		buffer.m_130083_(Component.m_237113_(message.data));
	}

	/**
	 * The work is queued onto the main thread instead of the network thread, and the packet is
	 * marked handled straight away so it is not reported as unhandled.
	 */
	public static void handleData(GuiSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// Text box updates are only applied on the client
			if (context.getDirection().getReceptionSide().isServer()) {
			} else {
				BetterTechWeaponsModScreens.handleTextBoxMessage(message);
			}
		});
		context.setPacketHandled(true);
	}

	/**
	 * Accessor for the target text box id, visible within this package.
	 */
	String editbox() {
		return textboxid;
	}

	/**
	 * Accessor for the text to place in the box.
	 */
	String value() {
		return data;
	}
}

	/**
	 * Runs once in common setup on the mod bus, so both sides register the same message types with
	 * their encoder, decoder and handler.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		BTW.addNetworkMessage(GuiSyncMessage.class, GuiSyncMessage::buffer, GuiSyncMessage::new, GuiSyncMessage::handleData);
		BTW.addNetworkMessage(OpenGunInventoryMessage.class, OpenGunInventoryMessage::encode, OpenGunInventoryMessage::new, OpenGunInventoryMessage::handle);

	}
}
