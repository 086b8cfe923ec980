// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.wrapper.InvWrapper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
	private Inventory inventory = new Inventory(this);
	public final InventoryMenu f_36095_;
	public AbstractContainerMenu f_36096_;
	private final GameProfile gameProfile;
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private final Abilities abilities = new Abilities();
	/**
	 * Food and saturation only ever rise here, through eating; Minecraft also drains them with
	 * exertion and heals the player from them.
	 */
	private int foodLevel = 20;
	private float saturationLevel = 5.0f;
	// The other object (client or server) of the same player, whose synced state this one mirrors.
	@Nullable
	private Player linked;
	private boolean mirroring;

	public Player(Level level, GameProfile gameProfile) {
		super(EntityType.f_20532_, level);
		this.gameProfile = gameProfile;
		this.uuid = gameProfile.getId();
		this.f_36095_ = new InventoryMenu(this.inventory, !level.m_5776_(), this);
		this.f_36096_ = this.f_36095_;
	}

	/**
	 * Host glue: makes this object and the other object of the same player (the client's and the
	 * server's) share what the game keeps in step between them: synced data, health, effects,
	 * attributes, position, rotation and motion. Each keeps its own inventory, which the host
	 * sends from the server to the client every tick (Inventory.standinSyncTo).
	 */
	public void standinShareWith(Player other) {
		this.f_19804_ = other.f_19804_;
		this.standinShareLiving(other);
		this.linked = other;
		other.linked = this;
	}

	public static AttributeSupplier.Builder m_36340_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22283_)
				.m_22266_(Attributes.f_22286_).m_22266_(ForgeMod.BLOCK_REACH.get()).m_22266_(ForgeMod.ENTITY_REACH.get());
	}

	@Override
	protected float standinEyeHeight() {
		// Fixed whatever the pose; Minecraft lowers a player's eyes when crouching, swimming or
		// gliding.
		return 1.62f;
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public GameProfile m_36316_() {
		return gameProfile;
	}

	public String m_6302_() {
		return gameProfile.getName();
	}

	@Override
	public Component m_7755_() {
		return Component.m_237113_(gameProfile.getName());
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public boolean m_36391_(boolean canAlwaysEat) {
		return this.abilities.f_35934_ || canAlwaysEat || this.foodLevel < 20;
	}

	/** Eating fills the food level and saturation by the food's values; a creative player's stack does not shrink. */
	@Override
	public ItemStack m_5584_(Level level, ItemStack stack) {
		FoodProperties food = stack.m_41720_().getFoodProperties(stack, this);
		if (food != null) {
			this.foodLevel = Math.min(food.m_38744_() + this.foodLevel, 20);
			this.saturationLevel = Math.min(this.saturationLevel + food.m_38744_() * food.m_38745_() * 2.0f, this.foodLevel);
		}
		if (this.abilities.f_35937_)
			return stack;
		return super.m_5584_(level, stack);
	}

	public ItemCooldowns m_36335_() {
		return cooldowns;
	}

	public void m_5661_(Component message, boolean actionBar) {
	}

	public OptionalInt m_5893_(@Nullable MenuProvider provider) {
		return OptionalInt.empty();
	}

	public void m_6915_() {
		this.f_36096_ = this.f_36095_;
	}

	@Nullable
	public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
		if (stack.m_41619_())
			return null;
		ItemEntity item = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20188_() - 0.3, this.m_20189_(), stack);
		item.m_32010_(40);
		Vec3 look = this.m_20154_();
		item.m_20256_(new Vec3(look.f_82479_ * 0.3, look.f_82480_ * 0.3 + 0.1, look.f_82481_ * 0.3));
		if (!this.m_9236_().m_5776_())
			this.m_9236_().m_7967_(item);
		return item;
	}

	public InteractionResult m_36157_(Entity target, InteractionHand hand) {
		PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, target);
		if (MinecraftForge.EVENT_BUS.post(event))
			return InteractionResult.PASS;
		return target.m_6096_(this, hand);
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		switch (slot) {
		case MAINHAND:
			return inventory.m_36056_();
		case OFFHAND:
			return inventory.f_35976_.get(0);
		default:
			return inventory.f_35975_.get(slot.ordinal() - EquipmentSlot.FEET.ordinal());
		}
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
		case MAINHAND:
			inventory.f_35974_.set(inventory.f_35977_, stack);
			break;
		case OFFHAND:
			inventory.f_35976_.set(0, stack);
			break;
		default:
			inventory.f_35975_.set(slot.ordinal() - EquipmentSlot.FEET.ordinal(), stack);
		}
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
		if (cap == ForgeCapabilities.ITEM_HANDLER && this.m_6084_())
			return LazyOptional.of(() -> new InvWrapper(this.m_150109_())).cast();
		return super.getCapability(cap, side);
	}

	/** Every stack in the inventory gets its inventory tick. */
	@Override
	public void m_8107_() {
		// Unlike Minecraft's, this step neither picks up nearby dropped items nor regenerates
		// health on peaceful difficulty.
		this.inventory.m_36068_();
		super.m_8107_();
	}

	@Override
	public void m_8119_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		cooldowns.m_41518_();
		super.m_8119_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	/** The player stands where it is put; its motion is only read back. */
	@Override
	protected void standinTravel() {
	}

	@Override
	protected void m_6153_() {
		++this.f_20919_;
	}

	// ---- what the two objects of the one player keep in step ----

	@Override
	protected void standinSetPosRaw(double x, double y, double z) {
		super.standinSetPosRaw(x, y, z);
		// Position, rotation, motion and health set on one object are copied at once to the linked
		// one, where Minecraft sends them over the network; the mirroring flag stops the linked
		// object's override from copying the value straight back, which would recurse without end.
		if (linked != null && !mirroring) {
			linked.mirroring = true;
			linked.standinSetPosRaw(x, y, z);
			linked.mirroring = false;
		}
	}

	@Override
	public void m_146922_(float yRot) {
		super.m_146922_(yRot);
		if (linked != null && !mirroring) {
			linked.mirroring = true;
			linked.m_146922_(yRot);
			linked.mirroring = false;
		}
	}

	@Override
	public void m_146926_(float xRot) {
		super.m_146926_(xRot);
		if (linked != null && !mirroring) {
			linked.mirroring = true;
			linked.m_146926_(xRot);
			linked.mirroring = false;
		}
	}

	@Override
	public void m_20256_(Vec3 motion) {
		super.m_20256_(motion);
		if (linked != null && !mirroring) {
			linked.mirroring = true;
			linked.m_20256_(motion);
			linked.mirroring = false;
		}
	}

	@Override
	public void m_21153_(float health) {
		super.m_21153_(health);
		if (linked != null && !mirroring) {
			linked.mirroring = true;
			linked.m_21153_(health);
			linked.mirroring = false;
		}
	}
}
