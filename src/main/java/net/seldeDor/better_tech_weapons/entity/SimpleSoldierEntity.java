/*
 * Soldier mob built on Villager that syncs an animation name and a texture name to clients and
 * runs procedure hooks on every tick and on death. It animates through two GeckoLib controllers
 * that share the animationprocedure field. While that field is "empty", the "movement" controller
 * loops walk or idle. Otherwise the "procedure" controller plays the named animation once.
 * playAnimation also sends ShouldRenderPacket to tracking clients. A one-shot force-render flag
 * and a render cooldown counted down by the tick are kept beside the animation state.
 */
package net.seldeDor.better_tech_weapons.entity;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.seldeDor.better_tech_weapons.network.ForcedRenderHolder;
import net.seldeDor.better_tech_weapons.network.ShouldRenderPacket;
import net.seldeDor.better_tech_weapons.procedures.SimpleSoldierEntityDiesProcedure;
import net.seldeDor.better_tech_weapons.procedures.SimpleSoldierOnEntityTickUpdateProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Rebel soldier that shoots green laser beams in clips of five.
 */
public class SimpleSoldierEntity extends Villager implements GeoEntity, ForcedRenderHolder {
	/**
	 * Synced string for a requested animation name. It starts as "undefined", is written by
	 * setAnimation and read by getSyncedAnimation, and is separate from the animationprocedure
	 * field that the predicates read.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(SimpleSoldierEntity.class,
			EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SimpleSoldierEntity.class,
			EntityDataSerializers.f_135030_);

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Name of the one-shot animation for the procedure controller. The value "empty" means none is
	 * requested and lets the movement controller run.
	 */
	public String animationprocedure = "empty";
	/**
	 * One-shot flag: setForceRender raises it, and the first consumeForceRender call that reads it
	 * also clears it.
	 */
	private boolean forceRender;
	/**
	 * Counts down by one on each m_6075_ call and stops at 0. Only setRenderCooldown raises it.
	 */
	private int renderCooldown;

	/**
	 * The packet contents are ignored, and the call delegates with the SIMPLE_SOLDIER type from
	 * the registry holder.
	 */
	public SimpleSoldierEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BetterTechWeaponsEntities.SIMPLE_SOLDIER.get(), world);
	}

	public SimpleSoldierEntity(EntityType<SimpleSoldierEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
	}

	@Override
	protected void m_8097_() {
		// The superclass entries are registered first, then the two synced strings, with
		// "simple_soldier" as the starting texture.
		super.m_8097_();
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "simple_soldier");
	}

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		// Goals are added after the superclass ones. f_21346_ gets the hurt-by and player target
		// goals at priorities 1 and 2, and f_21345_ gets stroll, look and float at 3 to 6.
		super.m_8099_();
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		// Both true flags require a player to be seen and reachable before it becomes a target.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true, true));
		this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(6, new FloatGoal(this));
	}

	@Override
	public void m_6667_(DamageSource source) {
		// Superclass death handling runs before the death procedure, which receives this entity's
		// level and the entity itself.
		super.m_6667_(source);
		SimpleSoldierEntityDiesProcedure.execute(this.m_9236_(), this);
	}

	@Override
	public void m_6075_() {
		// Order per call: superclass tick, then the tick procedure, then the cooldown step. For
		// example, a cooldown of 3 reaches 0 after three calls and stays at 0.
		super.m_6075_();
		SimpleSoldierOnEntityTickUpdateProcedure.execute(this.m_9236_(), this);
		if (this.renderCooldown > 0)
			this.renderCooldown--;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Written under "Texture", the same key m_7378_ checks when loading.
		compound.m_128359_("Texture", getTexture());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Applied only if the key exists, so a compound without it keeps the current texture,
		// which starts as "simple_soldier".
		if (compound.m_128441_("Texture"))
			setTexture(compound.m_128461_("Texture"));
	}

	public static void init() {
	}

	/**
	 * Returns STOP while a procedure animation is named, so both controllers never drive
	 * animations at once.
	 */
	private PlayState movementPredicate(AnimationState event) {
		if (animationprocedure.equals("empty")) {
			if (event.isMoving())
				return event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
			return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
		}
		return PlayState.STOP;
	}

	/**
	 * Name the procedure controller saw on its previous call. It is compared with
	 * animationprocedure to spot a new request.
	 */
	String prevAnim = "empty";

	/**
	 * Example: animationprocedure "shoot" with prevAnim "empty" enters the branch because the
	 * names differ, resets the controller and sets "shoot". On later calls "shoot" equals
	 * prevAnim, so it replays only if the controller has STOPPED. If it is STOPPED straight after
	 * setAnimation, the name falls back to "empty", and prevAnim follows on the next line.
	 */
	private PlayState procedurePredicate(AnimationState event) {
		if (!(animationprocedure.equals("empty")) && event.getController().getAnimationState() == AnimationController.State.STOPPED
				|| !(animationprocedure.equals(prevAnim)) && !animationprocedure.equals("empty")) {
			if (!animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure));
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (animationprocedure.equals("empty")) {
			prevAnim = "empty";
			return PlayState.STOP;
		}
		prevAnim = animationprocedure;
		return PlayState.CONTINUE;
	}

	@Override
	protected void m_6153_() {
		// The counter is tested for equality with 20, so removal and m_21226_ happen once, on the
		// twentieth call. Any later call only increments it.
		++this.f_20919_;
		if (this.f_20919_ == 20) {
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	/**
	 * Requests the animation like setAnimation and makes the clients tracking this entity draw it
	 * even while it is outside their view, so the animation is not missed.
	 */
	public void playAnimation(String animation) {
		setAnimation(animation);
		ShouldRenderPacket.sendToTracking(this);
	}

	@Override
	public void setForceRender(boolean forceRender) {
		this.forceRender = forceRender;
	}

	@Override
	public boolean consumeForceRender() {
		// Reads the flag and clears it in the same call, so a single setForceRender(true) is seen
		// by one consumer only.
		boolean retval = this.forceRender;
		this.forceRender = false;
		return retval;
	}

	public int getRenderCooldown() {
		return this.renderCooldown;
	}

	public void setRenderCooldown(int renderCooldown) {
		this.renderCooldown = renderCooldown;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers use a 4-tick transition, so switching between walk, idle and procedure
		// animations blends over 4 ticks.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
