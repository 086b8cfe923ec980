/*
 * Runs a tamable animal with six synced values: animation and texture strings, two flags, and two
 * shield integers. All but the animation are saved and restored under matching NBT keys. When its
 * spawn is finalized, it creates a shield entity, mounts it on itself and adds it to the world.
 * Each tick it hands itself to a tick procedure after the base logic. init() registers a ground
 * spawn placement that a separate condition procedure decides. The movement controller loops walk
 * or idle while animationprocedure is "empty", and the procedure controller plays any other name
 * once.
 */
package net.seldeDor.better_tech_weapons.entity;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.seldeDor.better_tech_weapons.procedures.GeckoNaturalEntitySpawningConditionProcedure;
import net.seldeDor.better_tech_weapons.procedures.GeckoOnEntityTickUpdateProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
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
 * Gecko with an energy shield that rides on it. It attacks with cryo plasma volleys and answers the gecko call whistle.
 */
public class GeckoEntity extends TamableAnimal implements GeoEntity {
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(GeckoEntity.class,
			EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(GeckoEntity.class,
			EntityDataSerializers.f_135030_);
	/**
	 * Sit and Special both start false. Apart from save and load they are not read in this class.
	 */
	public static final EntityDataAccessor<Boolean> DATA_Sit = SynchedEntityData.m_135353_(GeckoEntity.class,
			EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_Special = SynchedEntityData.m_135353_(GeckoEntity.class,
			EntityDataSerializers.f_135035_);
	/**
	 * Shield health starts at 120 and its add value at 0. Both are ints, stored as
	 * DataEnergyShieldHealth and DataEnergyShieldHealthAdd.
	 */
	public static final EntityDataAccessor<Integer> DATA_EnergyShieldHealth = SynchedEntityData.m_135353_(GeckoEntity.class,
			EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_EnergyShieldHealthAdd = SynchedEntityData.m_135353_(GeckoEntity.class,
			EntityDataSerializers.f_135028_);

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * "empty" hands control to the walk/idle loop. Any other value is played once by the procedure
	 * controller.
	 */
	public String animationprocedure = "empty";

	public GeckoEntity(PlayMessages.SpawnEntity packet, Level world) {
		// Packet contents are ignored, and the type comes from the GECKO registry entry.
		this(BetterTechWeaponsEntities.GECKO.get(), world);
	}

	public GeckoEntity(EntityType<GeckoEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		// Passes false, while the shield and display entities pass true for the same call.
		m_21557_(false);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Super runs first so the inherited keys are defined before these six defaults.
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "texture_gecko");
		this.f_19804_.m_135372_(DATA_Sit, false);
		this.f_19804_.m_135372_(DATA_Special, false);
		this.f_19804_.m_135372_(DATA_EnergyShieldHealth, 120);
		this.f_19804_.m_135372_(DATA_EnergyShieldHealthAdd, 0);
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
		// The base goals are registered before these. Lower numbers run first within each
		// selector. Retaliation sits alone in the target selector at priority 1. Strolling at
		// speed 0.8, looking at players within 8 blocks, random looking and floating take
		// priorities 3 to 6 in the goal selector.
		super.m_8099_();
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(6, new FloatGoal(this));
	}

	/**
	 * Every gecko spawns with its energy shield riding on it.
	 */
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData livingdata, CompoundTag tag) {
		// The base result is returned unchanged; adding the shield is an extra effect of this
		// call.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		// The shield is built on the level returned by m_6018_(). If that yields null, the gecko
		// still spawns without a shield.
		GeckoEnergyShieldEntity shield = BetterTechWeaponsEntities.GECKO_ENERGY_SHIELD.get().m_20615_(world.m_6018_());
		if (shield != null) {
			// The shield gets the gecko's position and yaw with pitch 0. It is set riding before
			// it is added, so it enters the world already mounted.
			shield.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0);
			shield.m_20329_(this);
			world.m_7967_(shield);
		}
		return retval;
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		// Always returns a new gecko from this type's factory. The partner argument is not read.
		return BetterTechWeaponsEntities.GECKO.get().m_20615_(serverWorld);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Runs after the base tick every tick, with this gecko and its level.
		GeckoOnEntityTickUpdateProcedure.execute(this.m_9236_(), this);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// The key names written here must match the reads in m_7378_ below, or saved values are
		// lost on reload.
		compound.m_128359_("Texture", getTexture());
		compound.m_128379_("DataSit", this.f_19804_.m_135370_(DATA_Sit));
		compound.m_128379_("DataSpecial", this.f_19804_.m_135370_(DATA_Special));
		compound.m_128405_("DataEnergyShieldHealth", this.f_19804_.m_135370_(DATA_EnergyShieldHealth));
		compound.m_128405_("DataEnergyShieldHealthAdd", this.f_19804_.m_135370_(DATA_EnergyShieldHealthAdd));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Each key is read only if present. For example, a tag without DataEnergyShieldHealth
		// keeps the default of 120 instead of being overwritten.
		if (compound.m_128441_("Texture"))
			setTexture(compound.m_128461_("Texture"));
		if (compound.m_128441_("DataSit"))
			this.f_19804_.m_135381_(DATA_Sit, compound.m_128471_("DataSit"));
		if (compound.m_128441_("DataSpecial"))
			this.f_19804_.m_135381_(DATA_Special, compound.m_128471_("DataSpecial"));
		if (compound.m_128441_("DataEnergyShieldHealth"))
			this.f_19804_.m_135381_(DATA_EnergyShieldHealth, compound.m_128451_("DataEnergyShieldHealth"));
		if (compound.m_128441_("DataEnergyShieldHealthAdd"))
			this.f_19804_.m_135381_(DATA_EnergyShieldHealthAdd, compound.m_128451_("DataEnergyShieldHealthAdd"));
	}

	public static void init() {
		// Ground placement on the heightmap that ignores leaves. The candidate position is split
		// into x, y and z, and the condition procedure's boolean result decides whether the gecko
		// may spawn there.
		SpawnPlacements.m_21754_(BetterTechWeaponsEntities.GECKO.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> {
			int x = pos.m_123341_();
			int y = pos.m_123342_();
			int z = pos.m_123343_();
			return GeckoNaturalEntitySpawningConditionProcedure.execute(world, x, y, z);
		});
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		// Base values 0.3, 20, 0, 3 and 32 override the base mob set.
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 32);
		return builder;
	}
	private PlayState movementPredicate(AnimationState event) {
		// With no one-shot pending it loops walk while moving and idle otherwise, so both cases
		// return a continuing state.
		if (animationprocedure.equals("empty")) {
			if (event.isMoving())
				return event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
			return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
		}
		return PlayState.STOP;
	}

	/**
	 * Name seen on the previous call. A different name forces a controller reset before the new
	 * animation plays.
	 */
	String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState event) {
		// The controller restarts when a pending name finds the controller stopped, or when the
		// name changed. Example: prevAnim "empty" and the field set to "attack". The controller is
		// reset and "attack" set. Later calls with "attack" unchanged and the controller running
		// just continue.
		if (!(animationprocedure.equals("empty")) && event.getController().getAnimationState() == AnimationController.State.STOPPED
				|| !(animationprocedure.equals(prevAnim)) && !animationprocedure.equals("empty")) {
			if (!animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure));
			// If the controller is still STOPPED after the set, the one-shot is treated as done:
			// the field goes back to "empty" and walk/idle resumes on the next call.
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (animationprocedure.equals("empty")) {
			// Clearing prevAnim lets a repeat of the same name count as new.
			prevAnim = "empty";
			return PlayState.STOP;
		}
		prevAnim = animationprocedure;
		return PlayState.CONTINUE;
	}

	@Override
	protected void m_6153_() {
		// The counter rises by one per call, and the removal fires only on the 20th call. The
		// reason KILLED is set before m_21226_.
		++this.f_20919_;
		if (this.f_20919_ == 20) {
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}

	/**
	 * Reads the synced key. The predicates read animationprocedure, not this value.
	 */
	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Transition length 4 blends between walk, idle and one-shot animations.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
