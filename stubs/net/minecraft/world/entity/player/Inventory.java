// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
	private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
	public int f_35977_;
	public final Player f_35978_;

	/** Host glue: each slot as the server last sent it to the client. */
	private final Map<Integer, CompoundTag> standinSent = new HashMap<>();
	private int standinSelected;

	/**
	 * Host glue: sends the server's changed slots to the client's inventory as copies, as the
	 * game's slot updates do, and keeps the selected hotbar slot in step (a change on the client
	 * wins, as the client tells the server which slot it holds).
	 */
	public void standinSyncTo(Inventory client) {
		for (int slot = 0; slot < m_6643_(); slot++) {
			ItemStack stack = m_8020_(slot);
			CompoundTag saved = stack.m_41739_(new CompoundTag());
			if (!saved.equals(standinSent.get(slot))) {
				standinSent.put(slot, saved);
				client.m_6836_(slot, stack.m_41777_());
			}
		}
		if (client.f_35977_ != standinSelected)
			this.f_35977_ = client.f_35977_;
		else
			client.f_35977_ = this.f_35977_;
		standinSelected = this.f_35977_;
	}

	public Inventory(Player player) {
		this.f_35978_ = player;
	}

	public void m_36068_() {
		for (NonNullList<ItemStack> list : compartments) {
			for (int i = 0; i < list.size(); i++) {
				if (!list.get(i).m_41619_())
					list.get(i).m_41666_(this.f_35978_.m_9236_(), this.f_35978_, i, this.f_35977_ == i);
			}
		}
	}

	public ItemStack m_36056_() {
		return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
	}

	/** Merges into matching stacks first, then the first empty main slot; true when all of it went in. */
	public boolean m_36054_(ItemStack stack) {
		if (stack.m_41619_())
			return false;
		if (stack.m_41753_()) {
			for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
				ItemStack existing = f_35974_.get(i);
				if (!existing.m_41619_() && ItemStack.m_150942_(existing, stack)) {
					int room = Math.min(existing.m_41741_(), this.m_6893_()) - existing.m_41613_();
					int moved = Math.min(room, stack.m_41613_());
					if (moved > 0) {
						existing.m_41769_(moved);
						stack.m_41774_(moved);
					}
				}
			}
		}
		for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
			if (f_35974_.get(i).m_41619_()) {
				f_35974_.set(i, stack.m_41620_(stack.m_41613_()));
			}
		}
		return stack.m_41619_();
	}

	/**
	 * Removes up to maxCount items that match from this inventory and then from the given
	 * container (0 only counts, a negative count takes every match); returns how many matched.
	 */
	public int m_36022_(Predicate<ItemStack> filter, int maxCount, Container craftSlots) {
		int count = 0;
		boolean countOnly = maxCount == 0;
		for (int i = 0; i < this.m_6643_(); i++) {
			count += takeMatching(this, i, filter, maxCount - count, countOnly);
		}
		if (craftSlots != null) {
			for (int i = 0; i < craftSlots.m_6643_(); i++) {
				count += takeMatching(craftSlots, i, filter, maxCount - count, countOnly);
			}
		}
		return count;
	}

	private static int takeMatching(Container container, int slot, Predicate<ItemStack> filter, int left, boolean countOnly) {
		ItemStack stack = container.m_8020_(slot);
		if (stack.m_41619_() || !filter.test(stack))
			return 0;
		if (countOnly)
			return stack.m_41613_();
		int taken = left < 0 ? stack.m_41613_() : Math.min(left, stack.m_41613_());
		if (taken > 0) {
			stack.m_41774_(taken);
			if (stack.m_41619_())
				container.m_6836_(slot, ItemStack.f_41583_);
		}
		return taken;
	}

	@Override
	public int m_6643_() {
		return f_35974_.size() + f_35975_.size() + f_35976_.size();
	}

	@Override
	public ItemStack m_8020_(int slot) {
		for (NonNullList<ItemStack> list : compartments) {
			if (slot < list.size())
				return list.get(slot);
			slot -= list.size();
		}
		return ItemStack.f_41583_;
	}

	@Override
	public ItemStack m_7407_(int slot, int amount) {
		ItemStack stack = m_8020_(slot);
		if (stack.m_41619_() || amount <= 0)
			return ItemStack.f_41583_;
		ItemStack split = stack.m_41620_(amount);
		if (stack.m_41619_())
			m_6836_(slot, ItemStack.f_41583_);
		return split;
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		for (NonNullList<ItemStack> list : compartments) {
			if (slot < list.size()) {
				list.set(slot, stack);
				return;
			}
			slot -= list.size();
		}
	}

	@Override
	public void m_6596_() {
	}

	@Override
	public void m_6211_() {
		for (NonNullList<ItemStack> list : compartments)
			for (int i = 0; i < list.size(); i++)
				list.set(i, ItemStack.f_41583_);
	}
}
