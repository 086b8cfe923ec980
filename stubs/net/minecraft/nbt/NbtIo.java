// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

// Binary form of a tag tree, as FriendlyByteBuf carries it.
public class NbtIo {
	public static void m_128941_(CompoundTag tag, DataOutput output) throws IOException {
		output.writeByte(Tag.TAG_COMPOUND);
		output.writeUTF("");
		tag.m_6434_(output);
	}

	public static CompoundTag m_128928_(DataInput input) throws IOException {
		byte type = input.readByte();
		if (type != Tag.TAG_COMPOUND)
			throw new IOException("Root tag must be a compound tag");
		input.readUTF();
		return (CompoundTag) readPayload(type, input);
	}

	private static Tag readPayload(byte type, DataInput input) throws IOException {
		switch (type) {
			case Tag.TAG_BYTE:
				return new ByteTag(input.readByte());
			case Tag.TAG_INT:
				return new IntTag(input.readInt());
			case Tag.TAG_LONG:
				return new LongTag(input.readLong());
			case Tag.TAG_DOUBLE:
				return new DoubleTag(input.readDouble());
			case Tag.TAG_STRING:
				return new StringTag(input.readUTF());
			case Tag.TAG_LIST: {
				byte elementType = input.readByte();
				int size = input.readInt();
				ListTag list = new ListTag();
				for (int i = 0; i < size; i++)
					list.add(readPayload(elementType, input));
				return list;
			}
			case Tag.TAG_COMPOUND: {
				CompoundTag compound = new CompoundTag();
				byte entryType;
				while ((entryType = input.readByte()) != 0) {
					String key = input.readUTF();
					compound.m_128365_(key, readPayload(entryType, input));
				}
				return compound;
			}
			// Only seven tag types are read here; others Minecraft reads, such as short, float and
			// arrays, end in this IOException.
			default:
				throw new IOException("Unknown tag type " + type);
		}
	}
}
