/*
 * A stationary turret head that fights through Minecraft's goal system and animates through
 * GeckoLib. Its settings live in synced entity data: fuel, ammo, target-class flags, lock, power,
 * health, damage, upgrade, target mode and forever. m_8097_ seeds each setting with a default, and
 * the save and load methods copy them to and from the saved tag. Every attack and target goal is
 * gated by a ConditionAttack procedure read at the entity's current position. Per-tick work goes
 * to T4HeadOnEntityTickUrpadeProcedure and right clicks to GeneralRightClickProcedure. Two
 * animation controllers share the animationprocedure field: one loops "idle" while it holds
 * "empty", the other plays the named animation once.
 */
package net.seldeDor.better_tech_weapons.entity;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.seldeDor.better_tech_weapons.procedures.ConditionAttack2Procedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionAttack3Procedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionAttack4Procedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionAttack5Procedure;
import net.seldeDor.better_tech_weapons.procedures.CustomTurretsAttackGoalProcedure;
import net.seldeDor.better_tech_weapons.procedures.GeneralRightClickProcedure;
import net.seldeDor.better_tech_weapons.procedures.T4HeadOnEntityTickUrpadeProcedure;
import net.seldeDor.better_tech_weapons.procedures.TurretsBoundingBoxProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class T3HeadEntity extends PathfinderMob implements GeoEntity {
	/**
	 * Each accessor below needs a default in m_8097_. All except SHOOT and ANIMATION are also
	 * written and read under a "Data..." or "Texture" key, so SHOOT and ANIMATION fall back to
	 * their defaults whenever the entity is rebuilt from a saved tag.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(T3HeadEntity.class,
			EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(T3HeadEntity.class,
			EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(T3HeadEntity.class,
			EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Integer> DATA_Fuel = SynchedEntityData.m_135353_(T3HeadEntity.class,
			EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_Ammo = SynchedEntityData.m_135353_(T3HeadEntity.class,
			EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Boolean> DATA_Player = SynchedEntityData.m_135353_(T3HeadEntity.class,
			EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_Creatures = SynchedEntityData.m_135353_(T3HeadEntity.class,
			EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_Monsters = SynchedEntityData.m_135353_(T3HeadEntity.class,
			EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_AttackerEntities = SynchedEntityData
			.m_135353_(T3HeadEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_Lock = SynchedEntityData.m_135353_(T3HeadEntity.class,
			EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_Power = SynchedEntityData.m_135353_(T3HeadEntity.class,
			EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Integer> DATA_Health = SynchedEntityData.m_135353_(T3HeadEntity.class,
			EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_Damage = SynchedEntityData.m_135353_(T3HeadEntity.class,
			EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_HealthAdd = SynchedEntityData.m_135353_(T3HeadEntity.class,
			EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Boolean> DATA_Upgrade = SynchedEntityData.m_135353_(T3HeadEntity.class,
			EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> DATA_Target = SynchedEntityData.m_135353_(T3HeadEntity.class,
			EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Boolean> DATA_Forever = SynchedEntityData.m_135353_(T3HeadEntity.class,
			EntityDataSerializers.f_135035_);

	/**
	 * Per-instance GeckoLib animation cache, handed out unchanged by getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * "empty" is the sentinel for no one-shot animation. This is a plain field, not synced data,
	 * and nothing in this class copies it to or from ANIMATION.
	 */
	public String animationprocedure = "empty";

	/**
	 * The packet itself is not read. The type always comes from
	 * BetterTechWeaponsEntities.T_3_HEAD.
	 */
	public T3HeadEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BetterTechWeaponsEntities.T_3_HEAD.get(), world);
	}

	public T3HeadEntity(EntityType<T3HeadEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
		m_274367_(0.0f);
		m_21530_();
		// This FlyingMoveControl takes a turn limit of 10 and its boolean flag set to true. It
		// works alongside the FlyingPathNavigation that m_6037_ builds.
		f_21342_ = new FlyingMoveControl(this, 10, true);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "texture_t3_head");
		this.f_19804_.m_135372_(DATA_Fuel, 0);
		this.f_19804_.m_135372_(DATA_Ammo, 0);
		this.f_19804_.m_135372_(DATA_Player, false);
		this.f_19804_.m_135372_(DATA_Creatures, false);
		this.f_19804_.m_135372_(DATA_Monsters, false);
		this.f_19804_.m_135372_(DATA_AttackerEntities, false);
		this.f_19804_.m_135372_(DATA_Lock, false);
		this.f_19804_.m_135372_(DATA_Power, false);
		this.f_19804_.m_135372_(DATA_Health, 9);
		this.f_19804_.m_135372_(DATA_Damage, 0);
		this.f_19804_.m_135372_(DATA_HealthAdd, 0);
		this.f_19804_.m_135372_(DATA_Upgrade, false);
		this.f_19804_.m_135372_(DATA_Target, "Manual Target Selection");
		this.f_19804_.m_135372_(DATA_Forever, false);
	}

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	@Override
	public boolean m_7337_(Entity entity) {
		return true;
	}

	@Override
	public boolean m_5829_() {
		Entity entity = this;
		Level world = entity.m_9236_();
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// The result comes only from TurretsBoundingBoxProcedure given this entity. The position
		// and world locals above take no part in it.
		return TurretsBoundingBoxProcedure.execute(entity);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Uses Forge's spawning packet, which is what lets the client build the entity through the
		// PlayMessages.SpawnEntity constructor.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected PathNavigation m_6037_(Level world) {
		return new FlyingPathNavigation(this, world);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// This melee goal has priority 1 and a speed modifier of 0.0, and its distance override
		// returns 0.0 for every target. Each overridden check ANDs super's answer with a
		// procedure, so the procedure can only narrow when the base goal runs, never widen it.
		// This goal uses ConditionAttack5Procedure.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 0.0, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				return 0.0;
			}

			@Override
			public boolean m_8036_() {
				double x = T3HeadEntity.this.m_20185_();
				double y = T3HeadEntity.this.m_20186_();
				double z = T3HeadEntity.this.m_20189_();
				Entity entity = T3HeadEntity.this;
				Level world = T3HeadEntity.this.m_9236_();
				return super.m_8036_() && ConditionAttack5Procedure.execute(world, x, y, z);
			}

			@Override
			public boolean m_8045_() {
				double x = T3HeadEntity.this.m_20185_();
				double y = T3HeadEntity.this.m_20186_();
				double z = T3HeadEntity.this.m_20189_();
				Entity entity = T3HeadEntity.this;
				Level world = T3HeadEntity.this.m_9236_();
				return super.m_8045_() && ConditionAttack5Procedure.execute(world, x, y, z);
			}
		});
		// The same gating pattern holds for the target goals: hurt-by here uses
		// ConditionAttack4Procedure, monsters use ConditionAttack3Procedure, and animals use
		// ConditionAttack2Procedure. Each procedure receives only the world and position, not this
		// entity.
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this) {
			@Override
			public boolean m_8036_() {
				double x = T3HeadEntity.this.m_20185_();
				double y = T3HeadEntity.this.m_20186_();
				double z = T3HeadEntity.this.m_20189_();
				Entity entity = T3HeadEntity.this;
				Level world = T3HeadEntity.this.m_9236_();
				return super.m_8036_() && ConditionAttack4Procedure.execute(world, x, y, z);
			}

			@Override
			public boolean m_8045_() {
				double x = T3HeadEntity.this.m_20185_();
				double y = T3HeadEntity.this.m_20186_();
				double z = T3HeadEntity.this.m_20189_();
				Entity entity = T3HeadEntity.this;
				Level world = T3HeadEntity.this.m_9236_();
				return super.m_8045_() && ConditionAttack4Procedure.execute(world, x, y, z);
			}
		});
		// With both booleans false, this Monster goal needs neither line of sight nor a reachable
		// path before picking a target.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<Monster>(this, Monster.class, false, false) {
			@Override
			public boolean m_8036_() {
				double x = T3HeadEntity.this.m_20185_();
				double y = T3HeadEntity.this.m_20186_();
				double z = T3HeadEntity.this.m_20189_();
				Entity entity = T3HeadEntity.this;
				Level world = T3HeadEntity.this.m_9236_();
				return super.m_8036_() && ConditionAttack3Procedure.execute(world, x, y, z);
			}

			@Override
			public boolean m_8045_() {
				double x = T3HeadEntity.this.m_20185_();
				double y = T3HeadEntity.this.m_20186_();
				double z = T3HeadEntity.this.m_20189_();
				Entity entity = T3HeadEntity.this;
				Level world = T3HeadEntity.this.m_9236_();
				return super.m_8045_() && ConditionAttack3Procedure.execute(world, x, y, z);
			}
		});
		this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<Animal>(this, Animal.class, false, false) {
			@Override
			public boolean m_8036_() {
				double x = T3HeadEntity.this.m_20185_();
				double y = T3HeadEntity.this.m_20186_();
				double z = T3HeadEntity.this.m_20189_();
				Entity entity = T3HeadEntity.this;
				Level world = T3HeadEntity.this.m_9236_();
				return super.m_8036_() && ConditionAttack2Procedure.execute(world, x, y, z);
			}

			@Override
			public boolean m_8045_() {
				double x = T3HeadEntity.this.m_20185_();
				double y = T3HeadEntity.this.m_20186_();
				double z = T3HeadEntity.this.m_20189_();
				Entity entity = T3HeadEntity.this;
				Level world = T3HeadEntity.this.m_9236_();
				return super.m_8045_() && ConditionAttack2Procedure.execute(world, x, y, z);
			}
		});
		// This custom goal shares priority 1 with nothing else in the target selector, so it ranks
		// ahead of the goals at 2, 3 and 4. Its integer argument is the f_22277_ attribute
		// truncated: 120.0 from createAttributes becomes 120.
		this.f_21346_.m_25352_(1,
				new CustomTurretsAttackGoalProcedure(this, (int) this.m_21133_(Attributes.f_22277_)));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	/**
	 * Returns false for every distance, so the distance to the nearest player never changes the
	 * outcome.
	 */
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		// Looks up the sound by registry id on every call instead of caching it.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:turret.hurt"));
	}

	@Override
	public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source) {
		// Returns false for any fall distance, multiplier and source without calling super.
		return false;
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// Each listed damage type, and any ThrownPotion or AreaEffectCloud reported by m_7640_,
		// returns false before super runs. These hits are rejected whatever the amount, and the
		// order of the checks does not change the outcome. Every other source falls through to
		// super with the amount unchanged.
		if (damagesource.m_276093_(DamageTypes.f_268631_))
			return false;
		if ((damagesource.m_7640_() instanceof ThrownPotion)
				|| (damagesource.m_7640_() instanceof AreaEffectCloud))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268671_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268585_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268722_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268450_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268565_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268714_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268526_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268482_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268493_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268641_))
			return false;
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		// Writes the texture and every "Data" setting. Integers and booleans use their typed
		// putters, and DataTarget is stored as a string.
		super.m_7380_(compound);
		compound.m_128359_("Texture", getTexture());
		compound.m_128405_("DataFuel", this.f_19804_.m_135370_(DATA_Fuel));
		compound.m_128405_("DataAmmo", this.f_19804_.m_135370_(DATA_Ammo));
		compound.m_128379_("DataPlayer", this.f_19804_.m_135370_(DATA_Player));
		compound.m_128379_("DataCreatures", this.f_19804_.m_135370_(DATA_Creatures));
		compound.m_128379_("DataMonsters", this.f_19804_.m_135370_(DATA_Monsters));
		compound.m_128379_("DataAttackerEntities", this.f_19804_.m_135370_(DATA_AttackerEntities));
		compound.m_128379_("DataLock", this.f_19804_.m_135370_(DATA_Lock));
		compound.m_128379_("DataPower", this.f_19804_.m_135370_(DATA_Power));
		compound.m_128405_("DataHealth", this.f_19804_.m_135370_(DATA_Health));
		compound.m_128405_("DataDamage", this.f_19804_.m_135370_(DATA_Damage));
		compound.m_128405_("DataHealthAdd", this.f_19804_.m_135370_(DATA_HealthAdd));
		compound.m_128379_("DataUpgrade", this.f_19804_.m_135370_(DATA_Upgrade));
		compound.m_128359_("DataTarget", this.f_19804_.m_135370_(DATA_Target));
		compound.m_128379_("DataForever", this.f_19804_.m_135370_(DATA_Forever));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		// Each key is applied only if the tag has it, so an older tag without a key keeps the
		// default from m_8097_. For example, a tag missing DataHealth leaves health at 9.
		super.m_7378_(compound);
		if (compound.m_128441_("Texture"))
			setTexture(compound.m_128461_("Texture"));
		if (compound.m_128441_("DataFuel"))
			this.f_19804_.m_135381_(DATA_Fuel, compound.m_128451_("DataFuel"));
		if (compound.m_128441_("DataAmmo"))
			this.f_19804_.m_135381_(DATA_Ammo, compound.m_128451_("DataAmmo"));
		if (compound.m_128441_("DataPlayer"))
			this.f_19804_.m_135381_(DATA_Player, compound.m_128471_("DataPlayer"));
		if (compound.m_128441_("DataCreatures"))
			this.f_19804_.m_135381_(DATA_Creatures, compound.m_128471_("DataCreatures"));
		if (compound.m_128441_("DataMonsters"))
			this.f_19804_.m_135381_(DATA_Monsters, compound.m_128471_("DataMonsters"));
		if (compound.m_128441_("DataAttackerEntities"))
			this.f_19804_.m_135381_(DATA_AttackerEntities, compound.m_128471_("DataAttackerEntities"));
		if (compound.m_128441_("DataLock"))
			this.f_19804_.m_135381_(DATA_Lock, compound.m_128471_("DataLock"));
		if (compound.m_128441_("DataPower"))
			this.f_19804_.m_135381_(DATA_Power, compound.m_128471_("DataPower"));
		if (compound.m_128441_("DataHealth"))
			this.f_19804_.m_135381_(DATA_Health, compound.m_128451_("DataHealth"));
		if (compound.m_128441_("DataDamage"))
			this.f_19804_.m_135381_(DATA_Damage, compound.m_128451_("DataDamage"));
		if (compound.m_128441_("DataHealthAdd"))
			this.f_19804_.m_135381_(DATA_HealthAdd, compound.m_128451_("DataHealthAdd"));
		if (compound.m_128441_("DataUpgrade"))
			this.f_19804_.m_135381_(DATA_Upgrade, compound.m_128471_("DataUpgrade"));
		if (compound.m_128441_("DataTarget"))
			this.f_19804_.m_135381_(DATA_Target, compound.m_128461_("DataTarget"));
		if (compound.m_128441_("DataForever"))
			this.f_19804_.m_135381_(DATA_Forever, compound.m_128471_("DataForever"));
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		sourceentity.m_21120_(hand);
		// The return value is fixed here from the level's m_5776_ flag alone. Super's result is
		// discarded, and the procedure below runs on every right click without affecting what is
		// returned.
		InteractionResult retval = InteractionResult.m_19078_(this.m_9236_().m_5776_());
		super.m_6071_(sourceentity, hand);
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		Entity entity = this;
		Level world = this.m_9236_();
		GeneralRightClickProcedure.execute(world, x, y, z, sourceentity);
		return retval;
	}

	@Override
	public void m_6075_() {
		// Order per tick: super first, then the tick procedure with this entity and its current
		// position, then m_6210_.
		super.m_6075_();
		T4HeadOnEntityTickUrpadeProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
		this.m_6210_();
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		return super.m_6972_(pose).m_20388_(1.0f);
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	/**
	 * This empty body and the two below drop the superclass behaviour of these hooks entirely.
	 */
	@Override
	protected void m_7324_(Entity entityIn) {
	}

	@Override
	protected void m_6138_() {
	}

	@Override
	protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
	}

	/**
	 * The argument is ignored and super always receives true, so no caller, including m_8107_
	 * below, can set this flag to false.
	 */
	@Override
	public void m_20242_(boolean ignored) {
		super.m_20242_(true);
	}

	@Override
	public void m_8107_() {
		// Runs super and m_21203_, then re-applies m_20242_ with true on every call.
		super.m_8107_();
		this.m_21203_();
		this.m_20242_(true);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the base Mob attributes and overrides seven of them. The f_22277_ value of
		// 120 is the one read when the custom target goal is built.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.0);
		builder = builder.m_22268_(Attributes.f_22276_, 50);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 120);
		builder = builder.m_22268_(Attributes.f_22277_, 120);
		builder = builder.m_22268_(Attributes.f_22278_, 1000);
		builder = builder.m_22268_(Attributes.f_22280_, 0);
		return builder;
	}

	/**
	 * Loops "idle" only while animationprocedure is "empty". Any other value makes this controller
	 * stop so the procedure controller can play alone.
	 */
	private PlayState movementPredicate(AnimationState event) {
		if (animationprocedure.equals("empty")) {
			return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
		}
		return PlayState.STOP;
	}

	/**
	 * Holds the animationprocedure value seen on the last procedurePredicate call, used to tell
	 * when a new name has been set.
	 */
	String prevAnim = "empty";

	/**
	 * Trace: animationprocedure set to "fire" while prevAnim is "empty" takes the second clause.
	 * The controller is reset, "fire" is set to play once, and prevAnim becomes "fire". On later
	 * calls neither clause holds until the controller reports STOPPED. Then "fire" is set again,
	 * and if the controller is still STOPPED, animationprocedure returns to "empty". prevAnim also
	 * becomes "empty", so the next call returns STOP.
	 */
	private PlayState procedurePredicate(AnimationState event) {
		if (!(animationprocedure.equals("empty")) && event.getController().getAnimationState() == AnimationController.State.STOPPED
				|| !(animationprocedure.equals(prevAnim)) && !animationprocedure.equals("empty")) {
			// The reset happens only on a change of name, so a finished animation that is re-set
			// keeps its stopped state long enough to clear the field.
			if (!animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(
					RawAnimation.begin().thenPlay(animationprocedure));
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
		// The counter rises on every call, but removal with KILLED and m_21226_ happen only when
		// it first reaches 1. This gives one removal with no death delay.
		++this.f_20919_;
		if (this.f_20919_ == 1) {
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}

	public String getSyncedAnimation() {
		// Neither animation predicate reads this synced value; both go by animationprocedure.
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers have zero transition ticks and both read animationprocedure. While it
		// is "empty", only "movement" continues. Otherwise "movement" returns STOP and "procedure"
		// plays.
		data.add(new AnimationController<>(this, "movement", 0, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 0, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
