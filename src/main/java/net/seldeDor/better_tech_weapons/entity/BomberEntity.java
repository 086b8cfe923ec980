/*
 * Implements a hostile flying mob, animated with GeckoLib, that bombs the Player it targets. The
 * constructors install flying movement and the navigation override supplies a
 * FlyingPathNavigation. The goals choose a target. The m_6075_ override steers toward a point
 * above that target and spawns BombEntity instances, pacing drops with a BombCooldown value kept
 * in Forge persistent data. ANIMATION and TEXTURE are String entries registered with
 * SynchedEntityData, and TEXTURE is also saved and restored under "Texture". Two animation
 * controllers share the animationprocedure field: one loops idle while it holds "empty", the other
 * plays a named animation once and then clears it.
 */
package net.seldeDor.better_tech_weapons.entity;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.seldeDor.better_tech_weapons.procedures.BomberNaturalEntitySpawningConditionProcedure;
import net.seldeDor.better_tech_weapons.procedures.BomberSolidBoundingBoxConditionProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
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
 * Empire bomb ship. It flies above its target and drops bombs on it.
 */
public class BomberEntity extends Monster implements GeoEntity {
	/**
	 * Neither animation controller reads this entry; they read animationprocedure. Within this
	 * class only setAnimation and getSyncedAnimation use it.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(BomberEntity.class,
			EntityDataSerializers.f_135030_);
	/**
	 * Starts as "texture_bomber" and is the value copied to and from the "Texture" save tag.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(BomberEntity.class,
			EntityDataSerializers.f_135030_);

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Names the one-shot animation for the procedure controller. "empty" means none, and it is
	 * also the state in which the movement controller loops idle. This is a plain field, not a
	 * registered data entry.
	 */
	public String animationprocedure = "empty";

	/**
	 * The spawn packet is not read; construction goes through the registered BOMBER type.
	 */
	public BomberEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BetterTechWeaponsEntities.BOMBER.get(), world);
	}

	public BomberEntity(EntityType<BomberEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
		// A FlyingMoveControl replaces the default one so the mob can steer vertically, matching
		// the FlyingPathNavigation returned by m_6037_.
		f_21342_ = new FlyingMoveControl(this, 10, true);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "texture_bomber");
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
		super.m_8099_();
		// Lower numbers take precedence, so retaliating against whoever hurt it outranks seeking
		// the nearest Player.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true, true));
		// No stroll or attack goal is added; reaching the target's airspace and bombing happen in
		// the m_6075_ override instead.
		this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
	}

	@Override
	protected PathNavigation m_6037_(Level world) {
		return new FlyingPathNavigation(this, world);
	}

	/**
	 * Left empty, so the height and landing information passed here is discarded.
	 */
	@Override
	protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
	}

	@Override
	public void m_20242_(boolean ignored) {
		// The argument is ignored and true is always forwarded, so no caller can turn this flag
		// off.
		super.m_20242_(true);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Applied again after the superclass work so the flag is true whenever this method
		// returns.
		this.m_20242_(true);
	}

	@Override
	public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source) {
		return false;
	}

	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public boolean m_5829_() {
		// The answer comes entirely from the procedure; this class adds no condition of its own.
		return BomberSolidBoundingBoxConditionProcedure.execute();
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData livingdata, CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		// Runs after the superclass so the procedure sees the entity's position; the superclass's
		// group data is returned unchanged.
		BomberNaturalEntitySpawningConditionProcedure.execute(world, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
		return retval;
	}

	/**
	 * Keeps 10 blocks above a living target and drops a bomb every 40 ticks while it is within 4
	 * blocks horizontally.
	 */
	@Override
	public void m_6075_() {
		super.m_6075_();
		LivingEntity target = this.m_5448_();
		// Nothing below runs when there is no target, when the target fails m_6084_, or when the
		// level's m_5776_ is true. The cooldown therefore counts down only while all three checks
		// pass.
		if (target == null || !target.m_6084_() || this.m_9236_().m_5776_())
			return;
		// Re-aimed on every call at the point 10 blocks over the target, so it follows a moving
		// target. For example, a target at y 64 gives a goal height of 74.
		this.m_21566_().m_6849_(target.m_20185_(), target.m_20186_() + 10, target.m_20189_(), 1.0);
		// Counting down and dropping never happen in the same call. After a drop stores 40, the
		// next 40 calls step it down to 0, and the 41st call can drop again if the target is in
		// range.
		if (this.getPersistentData().m_128459_("BombCooldown") > 0) {
			this.getPersistentData().m_128347_("BombCooldown", this.getPersistentData().m_128459_("BombCooldown") - 1);
		} else if (Math.abs(target.m_20185_() - this.m_20185_()) <= 4 && Math.abs(target.m_20189_() - this.m_20189_()) <= 4) {
			BombEntity bomb = new BombEntity(BetterTechWeaponsEntities.BOMB.get(), this.m_9236_());
			bomb.m_5602_(this);
			// The bomb starts half a block under the bomber with the vector (0, -0.5, 0), so it
			// falls along the bomber's own column with no lead on the target.
			bomb.m_6034_(this.m_20185_(), this.m_20186_() - 0.5, this.m_20189_());
			bomb.m_20256_(new Vec3(0, -0.5, 0));
			this.m_9236_().m_7967_(bomb);
			// Only a drop resets the counter, so a bomber whose counter is at 0 drops as soon as
			// the target enters range.
			this.getPersistentData().m_128347_("BombCooldown", 40);
		}
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", getTexture());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// This check lets data saved without the key keep the default "texture_bomber".
		if (compound.m_128441_("Texture"))
			setTexture(compound.m_128461_("Texture"));
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22280_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 120);
		builder = builder.m_22268_(Attributes.f_22284_, 10);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 64);
		return builder;
	}
	private PlayState movementPredicate(AnimationState event) {
		if (animationprocedure.equals("empty")) {
			return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
		}
		return PlayState.STOP;
	}

	String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState event) {
		// Enters when a name is set and the controller has STOPPED, or when the name differs from
		// the one seen on the previous call. A new name forces a reset before playing. If the
		// controller still reports STOPPED after setAnimation, the one-shot is treated as done:
		// the name is cleared to "empty", and the next call returns STOP.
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
		// Recorded on every path that does not stop, including right after clearing. The same name
		// requested again later is therefore seen as new.
		prevAnim = animationprocedure;
		return PlayState.CONTINUE;
	}

	@Override
	protected void m_6153_() {
		// The counter rises once per call, and removal happens only on the call where it equals
		// 20, so removal and m_21226_ run once. The superclass version is never called.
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

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers blend over 4 ticks. Movement returns STOP while animationprocedure
		// holds a name, and procedure returns STOP once it is back to "empty".
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
