// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagMembers;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Accepts stacks of the listed items; entries from a tag are resolved when first needed. */
public class Ingredient {
	public static final Ingredient f_43901_ = new Ingredient(List.of(), List.of());

	private final List<ItemStack> stacks;
	private final List<TagKey<Item>> tags;
	@Nullable
	private ItemStack[] itemStacks;

	private Ingredient(List<ItemStack> stacks, List<TagKey<Item>> tags) {
		this.stacks = stacks;
		this.tags = tags;
	}

	public ItemStack[] m_43908_() {
		if (itemStacks == null) {
			List<ItemStack> all = new ArrayList<>(stacks);
			for (TagKey<Item> tag : tags)
				for (ResourceLocation id : TagMembers.members(tag)) {
					Item item = ForgeRegistries.ITEMS.getValue(id);
					if (item != null)
						all.add(new ItemStack(item));
				}
			itemStacks = all.toArray(new ItemStack[0]);
		}
		return itemStacks;
	}

	public void m_43923_(FriendlyByteBuf buf) {
		ItemStack[] items = m_43908_();
		// Vanilla writes the count as a VarInt list size, so this fixed four-byte int pairs only
		// with m_43940_ below.
		buf.writeInt(items.length);
		for (ItemStack item : items)
			buf.writeItemStack(item, false);
	}

	public static Ingredient m_43940_(FriendlyByteBuf buf) {
		int size = buf.readInt();
		List<ItemStack> items = new ArrayList<>();
		for (int i = 0; i < size; i++)
			items.add(buf.m_130267_());
		return items.isEmpty() ? f_43901_ : new Ingredient(items, List.of());
	}

	/** Reads {"item": id}, {"tag": id} or an array of those; an empty array is the empty ingredient. */
	public static Ingredient m_43917_(@Nullable JsonElement json) {
		if (json == null || json.isJsonNull())
			throw new JsonSyntaxException("Item cannot be null");
		List<ItemStack> items = new ArrayList<>();
		List<TagKey<Item>> tags = new ArrayList<>();
		if (json.isJsonObject()) {
			readValue(json.getAsJsonObject(), items, tags);
		} else if (json.isJsonArray()) {
			if (json.getAsJsonArray().isEmpty())
				return f_43901_;
			for (JsonElement element : json.getAsJsonArray())
				readValue(element.getAsJsonObject(), items, tags);
		} else {
			throw new JsonSyntaxException("Expected item to be object or array of objects");
		}
		return new Ingredient(items, tags);
	}

	private static void readValue(JsonObject json, List<ItemStack> items, List<TagKey<Item>> tags) {
		if (json.has("item") && json.has("tag"))
			throw new JsonSyntaxException("An ingredient entry is either a tag or an item, not both");
		if (json.has("item")) {
			String id = json.get("item").getAsString();
			Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
			// Vanilla also rejects an entry naming minecraft:air as an empty ingredient; here it
			// is accepted.
			if (item == null)
				throw new JsonSyntaxException("Unknown item '" + id + "'");
			items.add(new ItemStack(item));
		} else if (json.has("tag")) {
			tags.add(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(json.get("tag").getAsString())));
		} else {
			throw new JsonSyntaxException("An ingredient entry needs either a tag or an item");
		}
	}
}
