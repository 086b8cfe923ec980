/*
 * Builds a GeckoLib-animated PathfinderMob whose game logic lives in four procedure classes. The
 * solidity check, the damage override, the death override and the per-tick update each call a
 * static execute with the level and this entity. Seven SynchedEntityData slots hold an animation
 * name, a texture name, an integer code, a rotation and a block position captured at spawn; every
 * slot except ANIMATION is written to and read back from NBT. Two GeckoLib controllers share the
 * plain animationprocedure field: one loops "idle" while it is "empty", and the other plays a
 * named animation once and then resets the field to "empty". The force-render flag and the render
 * cooldown are per-instance state exposed through ForcedRenderHolder and plain accessors.
 */
package net.seldeDor.better_tech_weapons.entity;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.seldeDor.better_tech_weapons.network.ForcedRenderHolder;
import net.seldeDor.better_tech_weapons.network.ShouldRenderPacket;
import net.seldeDor.better_tech_weapons.procedures.TechDoorEntityDiesProcedure;
import net.seldeDor.better_tech_weapons.procedures.TechDoorEntityIsHurtProcedure;
import net.seldeDor.better_tech_weapons.procedures.TechDoorOnEntityTickUpdateProcedure;
import net.seldeDor.better_tech_weapons.procedures.TechDoorSolidBoundingBoxConditionProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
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
 * Tech door placed by the tech door item. It opens when clicked, takes hits and breaks with its door-air parts, which share its DATA_Code.
 */
public class TechDoorEntity extends PathfinderMob implements GeoEntity, ForcedRenderHolder {
	/**
	 * Synced string that starts as "undefined". The predicates below read animationprocedure
	 * instead of this slot, so writing it alone does not change what the controllers in this class
	 * play.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(TechDoorEntity.class,
			EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(TechDoorEntity.class,
			EntityDataSerializers.f_135030_);
	/**
	 * Integer that defaults to 0 and is persisted as "DataCode". Within this class it only changes
	 * through NBT loading, so any other value must come from outside callers.
	 */
	public static final EntityDataAccessor<Integer> DATA_Code = SynchedEntityData.m_135353_(TechDoorEntity.class,
			EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_Rotation = SynchedEntityData.m_135353_(TechDoorEntity.class,
			EntityDataSerializers.f_135028_);
	/**
	 * DATA_X, DATA_Y and DATA_Z are set once in the spawn override and persisted as
	 * "DataX"/"DataY"/"DataZ". Nothing here refreshes them, so they keep the spawn block even if
	 * the entity's position later differs.
	 */
	public static final EntityDataAccessor<Integer> DATA_X = SynchedEntityData.m_135353_(TechDoorEntity.class,
			EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_Y = SynchedEntityData.m_135353_(TechDoorEntity.class,
			EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_Z = SynchedEntityData.m_135353_(TechDoorEntity.class,
			EntityDataSerializers.f_135028_);

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Not synced, so a value set on one side is seen only by the controllers on that side. "empty"
	 * means no one-shot animation is requested.
	 */
	public String animationprocedure = "empty";
	private boolean forceRender;
	/**
	 * Drops by one per tick in the tick override and never goes below 0; only setRenderCooldown
	 * raises it.
	 */
	private int renderCooldown;

	/**
	 * The packet is not read; the entity is built from the registered TECH_DOOR type, exactly as
	 * the two-argument constructor would build it.
	 */
	public TechDoorEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BetterTechWeaponsEntities.TECH_DOOR.get(), world);
	}

	public TechDoorEntity(EntityType<TechDoorEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(true);
	}

	/**
	 * Registers the defaults that every new instance starts with. Values loaded from NBT later
	 * overwrite them only for keys present in the tag.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "texture_tech_door");
		this.f_19804_.m_135372_(DATA_Code, 0);
		this.f_19804_.m_135372_(DATA_Rotation, 0);
		this.f_19804_.m_135372_(DATA_X, 0);
		this.f_19804_.m_135372_(DATA_Y, 0);
		this.f_19804_.m_135372_(DATA_Z, 0);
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
	public boolean m_5829_() {
		// Evaluated on each query, so whatever the procedure checks can switch the door between
		// solid and passable while it exists.
		return TechDoorSolidBoundingBoxConditionProcedure.execute(this.m_9236_(), this);
	}

	/**
	 * Returning false here, together with the two empty overrides below, removes the parent's
	 * entity-pushing behaviour.
	 */
	@Override
	public boolean m_6094_() {
		return false;
	}

	@Override
	protected void m_7324_(Entity entityIn) {
	}

	@Override
	protected void m_6138_() {
	}

	/**
	 * Skips the parent and returns false for any distance, so falls never deal damage.
	 */
	@Override
	public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source) {
		return false;
	}

	/**
	 * Returns false for every distance, so being far from players never causes a despawn.
	 */
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// The procedure runs before the parent handles the hit. It therefore sees health as it was
		// before this damage, and it runs even when the parent then ignores the hit; the parent's
		// result is what gets returned.
		TechDoorEntityIsHurtProcedure.execute(this.m_9236_(), this);
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// The sided result is computed from the client-side flag before the parent runs, and the
		// parent's own result is discarded. The "Clicked" persistent flag is set on every
		// interaction, and nothing in this class clears it.
		InteractionResult retval = InteractionResult.m_19078_(this.m_9236_().m_5776_());
		super.m_6071_(sourceentity, hand);
		this.getPersistentData().m_128379_("Clicked", true);
		return retval;
	}

	@Override
	public void m_6667_(DamageSource source) {
		// The death procedure runs only after the parent's death handling has finished.
		super.m_6667_(source);
		TechDoorEntityDiesProcedure.execute(this.m_9236_(), this);
	}

	/**
	 * Stores the block the door was placed on; TechDoorEntityDiesProcedure explodes there.
	 */
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData livingdata, CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		// Read after the parent call, so it reflects the final spawn position. The block position
		// floors each coordinate: an entity at (10.7, 64.0, -3.2) stores 10, 64 and -4.
		BlockPos pos = this.m_20183_();
		this.f_19804_.m_135381_(DATA_X, pos.m_123341_());
		this.f_19804_.m_135381_(DATA_Y, pos.m_123342_());
		this.f_19804_.m_135381_(DATA_Z, pos.m_123343_());
		return retval;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// The update procedure runs after the parent tick, then the cooldown counts down. A
		// cooldown set to 3 reads 2, 1 and 0 over the next three ticks and then stays at 0.
		TechDoorOnEntityTickUpdateProcedure.execute(this.m_9236_(), this);
		if (this.renderCooldown > 0)
			this.renderCooldown--;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// ANIMATION, animationprocedure, forceRender and renderCooldown are not saved, so after a
		// reload they return to their defaults.
		compound.m_128359_("Texture", getTexture());
		compound.m_128405_("DataCode", this.f_19804_.m_135370_(DATA_Code));
		compound.m_128405_("DataRotation", this.f_19804_.m_135370_(DATA_Rotation));
		compound.m_128405_("DataX", this.f_19804_.m_135370_(DATA_X));
		compound.m_128405_("DataY", this.f_19804_.m_135370_(DATA_Y));
		compound.m_128405_("DataZ", this.f_19804_.m_135370_(DATA_Z));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Every key is optional. A tag without "DataRotation", for example, leaves that slot at
		// its default of 0.
		if (compound.m_128441_("Texture"))
			setTexture(compound.m_128461_("Texture"));
		if (compound.m_128441_("DataCode"))
			this.f_19804_.m_135381_(DATA_Code, compound.m_128451_("DataCode"));
		if (compound.m_128441_("DataRotation"))
			this.f_19804_.m_135381_(DATA_Rotation, compound.m_128451_("DataRotation"));
		if (compound.m_128441_("DataX"))
			this.f_19804_.m_135381_(DATA_X, compound.m_128451_("DataX"));
		if (compound.m_128441_("DataY"))
			this.f_19804_.m_135381_(DATA_Y, compound.m_128451_("DataY"));
		if (compound.m_128441_("DataZ"))
			this.f_19804_.m_135381_(DATA_Z, compound.m_128451_("DataZ"));
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the base mob builder and overrides six attributes; the builder is returned
		// unbuilt so the caller finishes it.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		builder = builder.m_22268_(Attributes.f_22276_, 30);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		builder = builder.m_22268_(Attributes.f_22278_, 1000);
		return builder;
	}
	private PlayState movementPredicate(AnimationState event) {
		// Loops "idle" only while no one-shot animation is requested. Returning STOP otherwise
		// hands the model to the procedure controller.
		if (animationprocedure.equals("empty")) {
			return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
		}
		return PlayState.STOP;
	}

	/**
	 * The name the procedure controller saw on its previous call, used to notice a newly requested
	 * animation.
	 */
	String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState event) {
		// Trace for a request of "open": the first call sees "open" differ from prevAnim "empty",
		// resets the controller and sets "open" to play once. Later calls made while the
		// controller is running match neither branch and just continue. Once the controller
		// reports STOPPED, the first branch runs again; if the controller is still STOPPED after
		// setAnimation, the request is cleared to "empty", and the next call returns STOP.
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
		// Replaces the parent's death countdown. The counter rises by one per call, and removal as
		// KILLED, followed by m_21226_, happens only when it reaches exactly 20.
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
		// One-shot read: the flag is returned and cleared, so one setForceRender(true) is reported
		// by a single consumeForceRender call.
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
		// Both controllers use a 4-tick transition. Because each predicate returns STOP whenever
		// the other one is active, only one controller drives the model at a time.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
