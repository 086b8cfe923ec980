/*
 * Carries a button press from the turret GUI as a network message and acts on it on the server. A
 * message holds a button id, the numeric id of a turret entity and a map of text-field contents.
 * buffer and the FriendlyByteBuf constructor write and read these in the same order, and
 * writeTextState and readTextState handle the map as a count followed by key/value pairs.
 * registerMessage hands the encoder, decoder and handler to BTW during common setup. handler
 * queues its work, checks the sender and its open menu, finds the turret by id and calls
 * handleButtonAction, which merges the text into the menu's static guistate map and then sends the
 * button id to a turret flag toggle or to one procedure.
 */
package net.seldeDor.better_tech_weapons.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.api.entities.Turret;
import net.seldeDor.better_tech_weapons.procedures.ApostrophePressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.BackspaceKeyPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.ColonPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.CommaPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.DoubleQuotationMarkPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.FindButtonPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.ForeverButtonPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.HashPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseAPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseBPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseCPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseDPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseEPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseFPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseGPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseHPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseIPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseJPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseKPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseLPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseMPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseNPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseOPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercasePPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseQPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseRPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseSPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseTPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseUPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseVPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseWPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseXPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseYPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LowercaseZPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.NextPageButtonPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.Number0PressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.Number1PressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.Number2PressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.Number3PressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.Number4PressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.Number5PressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.Number6PressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.Number7PressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.Number8PressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.Number9PressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.PeriodPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.PreviousPageButtonPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.ResetKeyPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.RoundBracket0PressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.RoundBracket1PressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.SemicolonPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UnderscorePressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseAPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseBPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseCPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseDPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseEPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseFPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseGPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseHPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseIPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseJPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseKPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseLPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseMPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseNPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseOPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercasePPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseQPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseRPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseSPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseTPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseUPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseVPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseWPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseXPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseYPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.UppercaseZPressedProcedure;
import net.seldeDor.better_tech_weapons.world.inventory.TurretGeneralGuiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Subscribed to the mod event bus so that registerMessage runs on FMLCommonSetupEvent. Instances
 * only carry values; all behaviour is in the static methods.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TurretGeneralGuiButtonMessage {
    /**
     * Selects the action in handleButtonAction. Values 0 to 83 are mapped; any other value does
     * nothing beyond the guistate merge.
     */
    private final int buttonID;
    /**
     * The entity itself is not serialised, only this int, so the receiving side must look the
     * turret up again in the sender's world.
     */
    private final int turretId;
    /**
     * Text-field contents keyed by name, merged into TurretGeneralGuiMenu.guistate before the
     * button acts. It must be non-null when encoded, because writeTextState calls size on it.
     */
    private HashMap<String, String> textstate;

    /**
     * Decoding constructor: reads the button id, the turret id, then the text map, exactly the
     * order buffer writes them. Changing one side without the other misaligns every later read.
     */
    public TurretGeneralGuiButtonMessage(FriendlyByteBuf buffer) {
        this.buttonID = buffer.readInt();
        this.turretId = buffer.readInt();
        this.textstate = readTextState(buffer);
    }

    /**
     * Sending-side constructor. The map reference is stored as given, so changes the caller makes
     * to that map afterwards are visible through this message.
     */
    public TurretGeneralGuiButtonMessage(int buttonID, int turretId, HashMap<String, String> textstate) {
        this.buttonID = buttonID;
        this.turretId = turretId;
        this.textstate = textstate;
    }

    /**
     * Encoder passed to BTW. It writes two 4-byte ints, then the text map. For example, button 1
     * for turret 57 with an empty map gives the ints 1, 57 and a count of 0, which is 12 bytes.
     */
    public static void buffer(TurretGeneralGuiButtonMessage message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.buttonID);
        buffer.writeInt(message.turretId);
        writeTextState(message.textstate, buffer);
    }

    /**
     * Runs on receipt. World and entity access is queued with enqueueWork instead of run inline.
     * setPacketHandled(true) is set right after queuing, not from inside the lambda.
     */
    public static void handler(TurretGeneralGuiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            // getSender yields a player only for messages that came from a client. A null sender,
            // or a player whose f_36096_ is not a TurretGeneralGuiMenu, makes the message do
            // nothing.
            Player player = context.getSender();
            int buttonID = message.buttonID;
            int turretId = message.turretId;
            HashMap<String, String> textstate = message.textstate;
            if (player != null && player.f_36096_ instanceof TurretGeneralGuiMenu) {
                // The turret is looked up by id in the sender's own world. An id that resolves to
                // no entity, or to an entity that is not a Turret, is ignored.
                Entity entity = player.m_9236_().m_6815_(turretId);
                if (entity instanceof Turret) {
                    // Positions become ints by casting, which truncates toward zero: a turret at x
                    // = 12.9 gives 12, and one at x = -3.7 gives -3.
                    handleButtonAction(entity, buttonID, (int) entity.m_20185_(), (int) entity.m_20186_(), (int) entity.m_20189_(), textstate);
                }
            }
        });
        context.setPacketHandled(true);
    }

    /**
     * Public entry point that can also be called without handler. It does its own Turret check, so
     * a non-Turret entity only gets the guistate merge. x, y and z are used only for the world
     * check on the block position.
     */
    public static void handleButtonAction(Entity entity, int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
        Level world = entity.m_9236_();
        // guistate is a static field on TurretGeneralGuiMenu, so one map is shared by every menu
        // instance and every sender in this JVM. Entries from textstate overwrite existing entries
        // with the same key, and keys absent from textstate keep their old values.
        HashMap<String, Object> guistate = TurretGeneralGuiMenu.guistate;
        for (Map.Entry<String, String> entry : textstate.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            guistate.put(key, value);
        }
        // The merge above happens before this check, so guistate is updated even when the check on
        // the turret's block position fails and no button action runs.
        if (!world.m_46805_(new BlockPos(x, y, z))) return;

        // The id tests are separate ifs, not else-ifs, but because buttonID is a single value at
        // most one branch runs. Every procedure receives only the world and the turret entity,
        // never the button id or the text map.
        if (entity instanceof Turret turret) {
            // Id 0 runs the find procedure.
            if (buttonID == 0) {
                FindButtonPressedProcedure.execute(world, entity);
            }

            // Ids 1 to 6 each call switchValueOf with one Turret.Data key, in the order
            // TARGET_PLAYERS, TARGET_ANIMALS, TARGET_MONSTERS, TARGET_ATTACKERS, ACESSIBILITY,
            // ALIMENTATION. These are the only branches that act on the Turret directly rather
            // than through a procedure.
            if (buttonID == 1) {
                turret.switchValueOf(Turret.Data.TARGET_PLAYERS);
            }
            if (buttonID == 2) {
                turret.switchValueOf(Turret.Data.TARGET_ANIMALS);
            }
            if (buttonID == 3) {
                turret.switchValueOf(Turret.Data.TARGET_MONSTERS);
            }
            if (buttonID == 4) {
                turret.switchValueOf(Turret.Data.TARGET_ATTACKERS);
            }
            if (buttonID == 5) {
                turret.switchValueOf(Turret.Data.ACESSIBILITY);
            }
            if (buttonID == 6) {
                turret.switchValueOf(Turret.Data.ALIMENTATION);
            }
            // Ids 7 and 8 run the previous-page and next-page procedures.
            if (buttonID == 7) {
                PreviousPageButtonPressedProcedure.execute(world, entity);
            }
            if (buttonID == 8) {
                NextPageButtonPressedProcedure.execute(world, entity);
            }
            // From id 9 the letter ids are not in plain alphabetical or case order. 9 to 26 call
            // the lowercase a to r procedures, 27 to 44 uppercase A to R, 45 to 52 lowercase s to
            // z, and 53 to 60 uppercase S to Z. Moving a branch here must be matched by the ids
            // the client sends.
            if (buttonID == 9) {
                LowercaseAPressedProcedure.execute(world, entity);
            }
            if (buttonID == 10) {
                LowercaseBPressedProcedure.execute(world, entity);
            }
            if (buttonID == 11) {
                LowercaseCPressedProcedure.execute(world, entity);
            }
            if (buttonID == 12) {
                LowercaseDPressedProcedure.execute(world, entity);
            }
            if (buttonID == 13) {
                LowercaseEPressedProcedure.execute(world, entity);
            }
            if (buttonID == 14) {
                LowercaseFPressedProcedure.execute(world, entity);
            }
            if (buttonID == 15) {
                LowercaseGPressedProcedure.execute(world, entity);
            }
            if (buttonID == 16) {
                LowercaseHPressedProcedure.execute(world, entity);
            }
            if (buttonID == 17) {
                LowercaseIPressedProcedure.execute(world, entity);
            }
            if (buttonID == 18) {
                LowercaseJPressedProcedure.execute(world, entity);
            }
            if (buttonID == 19) {
                LowercaseKPressedProcedure.execute(world, entity);
            }
            if (buttonID == 20) {
                LowercaseLPressedProcedure.execute(world, entity);
            }
            if (buttonID == 21) {
                LowercaseMPressedProcedure.execute(world, entity);
            }
            if (buttonID == 22) {
                LowercaseNPressedProcedure.execute(world, entity);
            }
            if (buttonID == 23) {
                LowercaseOPressedProcedure.execute(world, entity);
            }
            if (buttonID == 24) {
                LowercasePPressedProcedure.execute(world, entity);
            }
            if (buttonID == 25) {
                LowercaseQPressedProcedure.execute(world, entity);
            }
            if (buttonID == 26) {
                LowercaseRPressedProcedure.execute(world, entity);
            }
            // Uppercase A to R start here. Id 27 is UppercaseA, which is 9 plus the 18 lowercase
            // ids a to r before it, and id 44 is UppercaseR.
            if (buttonID == 27) {
                UppercaseAPressedProcedure.execute(world, entity);
            }
            if (buttonID == 28) {
                UppercaseBPressedProcedure.execute(world, entity);
            }
            if (buttonID == 29) {
                UppercaseCPressedProcedure.execute(world, entity);
            }
            if (buttonID == 30) {
                UppercaseDPressedProcedure.execute(world, entity);
            }
            if (buttonID == 31) {
                UppercaseEPressedProcedure.execute(world, entity);
            }
            if (buttonID == 32) {
                UppercaseFPressedProcedure.execute(world, entity);
            }
            if (buttonID == 33) {
                UppercaseGPressedProcedure.execute(world, entity);
            }
            if (buttonID == 34) {
                UppercaseHPressedProcedure.execute(world, entity);
            }
            if (buttonID == 35) {
                UppercaseIPressedProcedure.execute(world, entity);
            }
            if (buttonID == 36) {
                UppercaseJPressedProcedure.execute(world, entity);
            }
            if (buttonID == 37) {
                UppercaseKPressedProcedure.execute(world, entity);
            }
            if (buttonID == 38) {
                UppercaseLPressedProcedure.execute(world, entity);
            }
            if (buttonID == 39) {
                UppercaseMPressedProcedure.execute(world, entity);
            }
            if (buttonID == 40) {
                UppercaseNPressedProcedure.execute(world, entity);
            }
            if (buttonID == 41) {
                UppercaseOPressedProcedure.execute(world, entity);
            }
            if (buttonID == 42) {
                UppercasePPressedProcedure.execute(world, entity);
            }
            if (buttonID == 43) {
                UppercaseQPressedProcedure.execute(world, entity);
            }
            if (buttonID == 44) {
                UppercaseRPressedProcedure.execute(world, entity);
            }
            // The second half of the alphabet resumes here, with 45 to 52 calling lowercase s to
            // z. For example, 45 is s, 18 after id 27.
            if (buttonID == 45) {
                LowercaseSPressedProcedure.execute(world, entity);
            }
            if (buttonID == 46) {
                LowercaseTPressedProcedure.execute(world, entity);
            }
            if (buttonID == 47) {
                LowercaseUPressedProcedure.execute(world, entity);
            }
            if (buttonID == 48) {
                LowercaseVPressedProcedure.execute(world, entity);
            }
            if (buttonID == 49) {
                LowercaseWPressedProcedure.execute(world, entity);
            }
            if (buttonID == 50) {
                LowercaseXPressedProcedure.execute(world, entity);
            }
            if (buttonID == 51) {
                LowercaseYPressedProcedure.execute(world, entity);
            }
            if (buttonID == 52) {
                LowercaseZPressedProcedure.execute(world, entity);
            }
            // 53 to 60 call uppercase S to Z, so a letter's uppercase id is its lowercase id plus
            // 8 in this range: s is 45, S is 53.
            if (buttonID == 53) {
                UppercaseSPressedProcedure.execute(world, entity);
            }
            if (buttonID == 54) {
                UppercaseTPressedProcedure.execute(world, entity);
            }
            if (buttonID == 55) {
                UppercaseUPressedProcedure.execute(world, entity);
            }
            if (buttonID == 56) {
                UppercaseVPressedProcedure.execute(world, entity);
            }
            if (buttonID == 57) {
                UppercaseWPressedProcedure.execute(world, entity);
            }
            if (buttonID == 58) {
                UppercaseXPressedProcedure.execute(world, entity);
            }
            if (buttonID == 59) {
                UppercaseYPressedProcedure.execute(world, entity);
            }
            if (buttonID == 60) {
                UppercaseZPressedProcedure.execute(world, entity);
            }
            // 61 to 70 call the digit procedures. The id minus 61 gives the digit in the class
            // name, so 65 calls Number4.
            if (buttonID == 61) {
                Number0PressedProcedure.execute(world, entity);
            }
            if (buttonID == 62) {
                Number1PressedProcedure.execute(world, entity);
            }
            if (buttonID == 63) {
                Number2PressedProcedure.execute(world, entity);
            }
            if (buttonID == 64) {
                Number3PressedProcedure.execute(world, entity);
            }
            if (buttonID == 65) {
                Number4PressedProcedure.execute(world, entity);
            }
            if (buttonID == 66) {
                Number5PressedProcedure.execute(world, entity);
            }
            if (buttonID == 67) {
                Number6PressedProcedure.execute(world, entity);
            }
            if (buttonID == 68) {
                Number7PressedProcedure.execute(world, entity);
            }
            if (buttonID == 69) {
                Number8PressedProcedure.execute(world, entity);
            }
            if (buttonID == 70) {
                Number9PressedProcedure.execute(world, entity);
            }
            // 71 to 80 call the punctuation procedures, in the order of the class names in these
            // branches.
            if (buttonID == 71) {
                RoundBracket0PressedProcedure.execute(world, entity);
            }
            if (buttonID == 72) {
                RoundBracket1PressedProcedure.execute(world, entity);
            }
            if (buttonID == 73) {
                PeriodPressedProcedure.execute(world, entity);
            }
            if (buttonID == 74) {
                CommaPressedProcedure.execute(world, entity);
            }
            if (buttonID == 75) {
                SemicolonPressedProcedure.execute(world, entity);
            }
            if (buttonID == 76) {
                ColonPressedProcedure.execute(world, entity);
            }
            if (buttonID == 77) {
                HashPressedProcedure.execute(world, entity);
            }
            if (buttonID == 78) {
                ApostrophePressedProcedure.execute(world, entity);
            }
            if (buttonID == 79) {
                DoubleQuotationMarkPressedProcedure.execute(world, entity);
            }
            if (buttonID == 80) {
                UnderscorePressedProcedure.execute(world, entity);
            }
            // 81 and 82 run the reset and backspace procedures.
            if (buttonID == 81) {
                ResetKeyPressedProcedure.execute(world, entity);
            }
            if (buttonID == 82) {
                BackspaceKeyPressedProcedure.execute(world, entity);
            }
            // 83 is the highest mapped id. Ids above it, and negative ids, fall through every
            // test.
            if (buttonID == 83) {
                ForeverButtonPressedProcedure.execute(world, entity);
            }
            return;
        }
    }

    /**
     * Runs once at FMLCommonSetupEvent on the mod bus and passes the encoder, the decoding
     * constructor and the handler to BTW.addNetworkMessage.
     */
    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        BTW.addNetworkMessage(TurretGeneralGuiButtonMessage.class, TurretGeneralGuiButtonMessage::buffer, TurretGeneralGuiButtonMessage::new, TurretGeneralGuiButtonMessage::handler);
    }

    /**
     * Writes the entry count as an int, then each key and each value as a Component built by
     * Component.m_237113_ from the string. Entries follow HashMap iteration order; readTextState
     * does not depend on that order because it rebuilds a map.
     */
    public static void writeTextState(HashMap<String, String> map, FriendlyByteBuf buffer) {
        buffer.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            buffer.m_130083_(Component.m_237113_(entry.getKey()));
            buffer.m_130083_(Component.m_237113_(entry.getValue()));
        }
    }

    /**
     * Reads the count, then that many key/value Component pairs, taking their text with getString.
     * A count of 0 or a negative count yields an empty map, and a key repeated on the wire keeps
     * its last value. It must start at the buffer position where writeTextState began writing.
     */
    public static HashMap<String, String> readTextState(FriendlyByteBuf buffer) {
        int size = buffer.readInt();
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            String key = buffer.m_130238_().getString();
            String value = buffer.m_130238_().getString();
            map.put(key, value);
        }
        return map;
    }
}
