// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class LivingEntity extends Entity {
	private AttributeMap attributes;
	private Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private int arrowCount;
	private float health;
	public int f_20916_;
	public int f_20919_;
	public float f_20883_;
	public float f_20884_;
	public float f_20885_;
	public float f_20886_;
	public boolean f_20911_;
	private int swingTime;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;
	private ItemStack useItem = ItemStack.f_41583_;
	private int useItemRemaining;
	private float lastHurt;
	private boolean dead;
	@Nullable
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
		this.health = (float) this.m_21233_();
		for (EquipmentSlot slot : EquipmentSlot.values())
			this.equipment.put(slot, ItemStack.f_41583_);
	}

	/** Host glue for the two objects of one player: effects, attributes and equipment are shared. */
	protected void standinShareLiving(LivingEntity other) {
		this.attributes = other.attributes;
		this.activeEffects = other.activeEffects;
		this.equipment = other.equipment;
		this.health = other.health;
	}

	@Override
	protected void m_8097_() {
	}

	public static AttributeSupplier.Builder m_21183_() {
		return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_)
				.m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_).m_22266_(ForgeMod.SWIM_SPEED.get())
				.m_22266_(ForgeMod.STEP_HEIGHT_ADDITION.get());
	}

	// ---- health ----

	public float m_21223_() {
		return health;
	}

	public void m_21153_(float health) {
		this.health = Math.max(0.0f, Math.min(health, m_21233_()));
	}

	/**
	 * No LivingHealEvent is posted here, unlike Forge, so listeners cannot change or cancel
	 * healing.
	 */
	public void m_5634_(float amount) {
		if (m_21223_() > 0.0f)
			this.m_21153_(m_21223_() + amount);
	}

	public final float m_21233_() {
		return (float) this.m_21133_(Attributes.f_22276_);
	}

	/** The armour attribute plus the points of the armour worn in its slots. */
	public int m_21230_() {
		double worn = 0;
		for (EquipmentSlot slot : EquipmentSlot.values())
			if (this.m_6844_(slot).m_41720_() instanceof net.minecraft.world.item.ArmorItem armor && armor.m_40402_() == slot)
				worn += armor.m_40404_();
		return (int) Math.floor(this.m_21133_(Attributes.f_22284_) + worn);
	}

	protected boolean standinDying() {
		return m_21223_() <= 0.0f;
	}

	@Override
	public boolean m_6084_() {
		return !this.m_213877_() && this.m_21223_() > 0.0f;
	}

	@Override
	public boolean m_6087_() {
		return !this.m_213877_();
	}

	public boolean m_6162_() {
		return false;
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	// ---- attributes ----

	public AttributeMap m_21204_() {
		return attributes;
	}

	@Nullable
	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.m_22146_(attribute);
	}

	public double m_21133_(Attribute attribute) {
		return attributes.m_22181_(attribute);
	}

	// ---- effects ----

	public boolean m_7292_(MobEffectInstance instance) {
		MobEffectInstance old = activeEffects.get(instance.m_19544_());
		if (old == null) {
			activeEffects.put(instance.m_19544_(), instance);
			instance.m_19544_().m_6385_(this, this.m_21204_(), instance.m_19564_());
			return true;
		}
		if (old.m_19558_(instance)) {
			old.m_19544_().m_6386_(this, this.m_21204_(), old.m_19564_());
			old.m_19544_().m_6385_(this, this.m_21204_(), old.m_19564_());
			return true;
		}
		return false;
	}

	public boolean m_21023_(MobEffect effect) {
		return activeEffects.containsKey(effect);
	}

	@Nullable
	public MobEffectInstance m_21124_(MobEffect effect) {
		return activeEffects.get(effect);
	}

	public boolean m_21195_(MobEffect effect) {
		MobEffectInstance removed = activeEffects.remove(effect);
		if (removed == null)
			return false;
		removed.m_19544_().m_6386_(this, this.m_21204_(), removed.m_19564_());
		return true;
	}

	public boolean m_21219_() {
		if (this.m_9236_() != null && this.m_9236_().m_5776_())
			return false;
		boolean any = false;
		for (MobEffect effect : new ArrayList<>(activeEffects.keySet()))
			any |= this.m_21195_(effect);
		return any;
	}

	private void standinTickEffects() {
		List<MobEffectInstance> expired = new ArrayList<>();
		for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
			if (!instance.m_19552_(this, () -> {
			}))
				expired.add(instance);
		}
		for (MobEffectInstance instance : expired) {
			if (activeEffects.get(instance.m_19544_()) == instance) {
				activeEffects.remove(instance.m_19544_());
				instance.m_19544_().m_6386_(this, this.m_21204_(), instance.m_19564_());
			}
		}
	}

	public final int m_21234_() {
		return arrowCount;
	}

	public final void m_21317_(int count) {
		this.arrowCount = count;
	}

	// ---- equipment and hands ----

	public ItemStack m_6844_(EquipmentSlot slot) {
		return equipment.get(slot);
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack == null ? ItemStack.f_41583_ : stack);
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack m_21205_() {
		return m_6844_(EquipmentSlot.MAINHAND);
	}

	public ItemStack m_21206_() {
		return m_6844_(EquipmentSlot.OFFHAND);
	}

	public InteractionHand m_7655_() {
		return usedHand;
	}

	/** Starts using the stack in the hand; it finishes after its use duration, in the entity's tick. */
	public void m_6672_(InteractionHand hand) {
		ItemStack stack = this.m_21120_(hand);
		if (stack.m_41619_() || !this.useItem.m_41619_())
			return;
		this.useItem = stack;
		this.useItemRemaining = stack.m_41720_().m_8105_(stack);
		this.usedHand = hand;
	}

	private void standinTickUsingItem() {
		if (this.useItem.m_41619_())
			return;
		if (this.m_21120_(this.usedHand) != this.useItem) {
			this.useItem = ItemStack.f_41583_;
			return;
		}
		if (--this.useItemRemaining <= 0) {
			ItemStack used = this.useItem;
			this.useItem = ItemStack.f_41583_;
			ItemStack result = used.m_41720_().m_5922_(used, this.m_9236_(), this);
			this.m_21008_(this.usedHand, result);
		}
	}

	/** Eating: the stack shrinks by one. */
	public ItemStack m_5584_(Level level, ItemStack stack) {
		if (stack.m_41720_().m_41472_())
			stack.m_41774_(1);
		return stack;
	}

	public void m_21011_(InteractionHand hand, boolean updateSelf) {
		if (!this.f_20911_ || this.swingTime < 0) {
			this.swingTime = -1;
			this.f_20911_ = true;
		}
	}

	protected void m_21203_() {
		if (this.f_20911_) {
			++this.swingTime;
			// Fixed at 6 ticks here; in Minecraft Haste shortens the swing and Mining Fatigue
			// lengthens it.
			if (this.swingTime >= 6) {
				this.swingTime = 0;
				this.f_20911_ = false;
			}
		} else {
			this.swingTime = 0;
		}
	}

	// ---- rotation ----

	@Override
	public void m_5616_(float yHeadRot) {
		this.f_20885_ = yHeadRot;
	}

	@Override
	public void m_5618_(float yBodyRot) {
		this.f_20883_ = yBodyRot;
	}

	// ---- sight ----

	public boolean m_142582_(Entity other) {
		if (other.m_9236_() != this.m_9236_())
			return false;
		// Unlike Minecraft, there is no 128-block range limit; only blocks in the way decide.
		Vec3 from = new Vec3(this.m_20185_(), this.m_20188_(), this.m_20189_());
		Vec3 to = new Vec3(other.m_20185_(), other.m_20188_(), other.m_20189_());
		return this.m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this))
				.m_6662_() == HitResult.Type.MISS;
	}

	// ---- damage and death ----

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Unlike Minecraft with Forge, no attack, hurt or damage events are posted here, and there
		// is no shield blocking or knockback.
		if (this.m_20147_() || this.m_9236_().m_5776_() || this.standinDying())
			return false;
		boolean full = true;
		if (this.f_19802_ > 10) {
			if (amount <= this.lastHurt)
				return false;
			this.standinActuallyHurt(source, amount - this.lastHurt);
			this.lastHurt = amount;
			full = false;
		} else {
			this.lastHurt = amount;
			this.f_19802_ = 20;
			this.standinActuallyHurt(source, amount);
			this.f_20916_ = 10;
		}
		if (source.m_7639_() instanceof LivingEntity attacker) {
			this.lastHurtByMob = attacker;
			this.lastHurtByMobTimestamp = this.f_19797_;
		}
		if (this.standinDying())
			this.m_6667_(source);
		return full;
	}

	// Damage types that armour does not reduce.
	private static final List<String> BYPASSES_ARMOR = List.of("on_fire", "in_wall", "cramming", "drown", "fly_into_wall", "generic_kill",
			"starve", "fall", "freeze", "stalagmite", "magic", "indirect_magic", "out_of_world", "wither", "dragon_breath", "sonic_boom",
			"outside_border");

	private void standinActuallyHurt(DamageSource source, float amount) {
		for (String id : BYPASSES_ARMOR) {
			if (source.m_276093_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(id)))) {
				this.m_21153_(this.m_21223_() - amount);
				return;
			}
		}
		// Only armour and toughness reduce damage in this stub; Minecraft also applies Resistance,
		// protection enchantments and absorption health.
		float armor = (float) this.m_21230_();
		float toughness = (float) this.m_21133_(Attributes.f_22285_);
		float f = 2.0f + toughness / 4.0f;
		float f1 = Math.max(0.0f, Math.min(armor - amount / f, 20.0f));
		float reduced = Math.max(armor / 5.0f, f1);
		amount = amount * (1.0f - Math.min(20.0f, reduced) / 25.0f);
		if (amount != 0.0f)
			this.m_21153_(this.m_21223_() - amount);
	}

	@Nullable
	public LivingEntity m_21188_() {
		return lastHurtByMob;
	}

	public int m_21213_() {
		return lastHurtByMobTimestamp;
	}

	public void m_6667_(DamageSource source) {
		if (this.m_213877_() || this.dead)
			return;
		// Only a flag is set here; Minecraft also posts LivingDeathEvent, drops loot and
		// broadcasts the death.
		this.dead = true;
	}

	protected void m_6153_() {
		++this.f_20919_;
		if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
			this.m_21226_();
			this.m_142687_(Entity.RemovalReason.KILLED);
		}
	}

	protected void m_21226_() {
	}

	@Nullable
	protected SoundEvent m_7975_(DamageSource source) {
		return null;
	}

	@Nullable
	protected SoundEvent m_5592_() {
		return null;
	}

	// ---- tick ----

	@Override
	public void m_8119_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)))
			return;
		super.m_8119_();
		this.standinTickUsingItem();
		this.m_8107_();
		this.standinTravel();
		this.f_20884_ = this.f_20883_;
		this.f_20886_ = this.f_20885_;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		if (this.standinDying())
			this.m_6153_();
		if (!this.m_9236_().m_5776_())
			this.standinTickEffects();
		if (this.f_20916_ > 0)
			--this.f_20916_;
	}

	public void m_8107_() {
		this.m_6138_();
	}

	/**
	 * Moves the entity by its motion, one axis at a time (y, x, z); a passenger moves with its
	 * vehicle instead. An axis whose move would take the box into a block that blocks motion is
	 * not moved, and its motion ends. Then the motion fades as friction would (x0.91 across, x0.6
	 * more on the ground, x0.98 up and down; under 0.003 it stops), so a push ends; no gravity.
	 */
	protected void standinTravel() {
		Vec3 motion = this.m_20184_();
		double[] at = {this.m_20185_(), this.m_20186_(), this.m_20189_()};
		double[] move = {motion.f_82479_, motion.f_82480_, motion.f_82481_};
		if (this.m_20159_() || move[0] == 0 && move[1] == 0 && move[2] == 0)
			return;
		for (int axis : new int[] {1, 0, 2}) {
			double[] to = at.clone();
			to[axis] += move[axis];
			if (this.standinEnters(at, to))
				move[axis] = 0;
			else
				at = to;
		}
		this.m_6034_(at[0], at[1], at[2]);
		double across = this.m_20096_() ? 0.91 * 0.6 : 0.91;
		this.m_20256_(new Vec3(standinFade(move[0] * across), standinFade(move[1] * 0.98), standinFade(move[2] * across)));
	}

	private static double standinFade(double motion) {
		return Math.abs(motion) < 0.003 ? 0 : motion;
	}

	/** Whether the box at {@code to} meets a block that blocks motion and that the box at {@code from} is not already in. */
	private boolean standinEnters(double[] from, double[] to) {
		int[][] was = this.standinBlocks(from), will = this.standinBlocks(to);
		for (int x = will[0][0]; x <= will[1][0]; x++)
			for (int y = will[0][1]; y <= will[1][1]; y++)
				for (int z = will[0][2]; z <= will[1][2]; z++)
					if ((x < was[0][0] || x > was[1][0] || y < was[0][1] || y > was[1][1] || z < was[0][2] || z > was[1][2])
							&& this.m_9236_().m_8055_(new BlockPos(x, y, z)).m_280296_())
						return true;
		return false;
	}

	/** The lowest and highest block the box at the position is in. */
	private int[][] standinBlocks(double[] at) {
		double hw = this.m_20205_() / 2.0, e = 1.0E-7;
		return new int[][] {{(int) Math.floor(at[0] - hw + e), (int) Math.floor(at[1] + e), (int) Math.floor(at[2] - hw + e)},
				{(int) Math.floor(at[0] + hw - e), (int) Math.floor(at[1] + this.m_20206_() - e), (int) Math.floor(at[2] + hw - e)}};
	}

	protected void m_6138_() {
	}

	protected void m_6135_() {
		Vec3 motion = this.m_20184_();
		// A fixed 0.42 in this stub; Minecraft scales it by the block's jump factor, adds Jump
		// Boost and gives a forward push when sprinting.
		this.m_20256_(new Vec3(motion.f_82479_, 0.42, motion.f_82481_));
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
	}

	// ---- saving ----

	@Override
	public void m_7380_(CompoundTag tag) {
		// Effects and attributes are not saved here, unlike Minecraft, which also writes the
		// active effects and the attributes.
		tag.m_128347_("Health", this.m_21223_());
		tag.m_128405_("HurtTime", this.f_20916_);
		tag.m_128405_("DeathTime", this.f_20919_);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		if (tag.m_128441_("Health"))
			this.m_21153_((float) tag.m_128459_("Health"));
		this.f_20916_ = tag.m_128451_("HurtTime");
		this.f_20919_ = tag.m_128451_("DeathTime");
	}
}
