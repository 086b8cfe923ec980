/*
 * Holds a GeckoLib model whose texture name and animation name are kept in synced entity data,
 * with only the texture saved to and loaded from NBT under "Texture". The "movement" and
 * "procedure" controllers both read the public animationprocedure field. While it is "empty", idle
 * loops. When a caller sets a clip name, that clip plays once and the field returns to "empty".
 * getSyncedAnimation and setAnimation reach the synced ANIMATION entry, which the predicates do
 * not read.
 */
package net.seldeDor.better_tech_weapons.entity;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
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
 * Display entity drawn in the bench screens; it is built there and never added to the world.
 */
public class HeavyAmmoBoxDisplayEntity extends PathfinderMob implements GeoEntity {
	/**
	 * Synced string entry that defaults to "undefined" in m_8097_. Only the synced-animation
	 * getter and setter touch it.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(HeavyAmmoBoxDisplayEntity.class,
			EntityDataSerializers.f_135030_);
	/**
	 * Synced string entry for the texture name, and the one value persisted under "Texture".
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(HeavyAmmoBoxDisplayEntity.class,
			EntityDataSerializers.f_135030_);

	/**
	 * Per-instance GeckoLib animation state, handed back as-is by getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * The clip the "procedure" controller should play once. "empty" means none and lets idle run.
	 * It is set from outside and put back to "empty" by procedurePredicate when the clip stops.
	 */
	public String animationprocedure = "empty";

	public HeavyAmmoBoxDisplayEntity(PlayMessages.SpawnEntity packet, Level world) {
		// Ignores the packet and goes through the typed constructor, so both paths get the same
		// setup.
		this(BetterTechWeaponsEntities.HEAVY_AMMO_BOX_DISPLAY.get(), world);
	}

	public HeavyAmmoBoxDisplayEntity(EntityType<HeavyAmmoBoxDisplayEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(true);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Defined after the inherited entries; getTexture, setTexture, getSyncedAnimation and
		// setAnimation depend on these definitions.
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "texture_heavy_ammo_box_display");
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
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// ANIMATION and animationprocedure are not saved. After a reload they start again at
		// "undefined" and "empty".
		compound.m_128359_("Texture", getTexture());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// A tag without "Texture" leaves the default texture name from m_8097_.
		if (compound.m_128441_("Texture"))
			setTexture(compound.m_128461_("Texture"));
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Takes the builder from Mob.m_21552_ and sets five attributes; the int literals become
		// doubles.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.0);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
		// Loops "idle" only while animationprocedure is "empty", and otherwise stops so the
		// procedure clip alone drives the model.
		if (animationprocedure.equals("empty")) {
			return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
		}
		return PlayState.STOP;
	}

	/**
	 * The animationprocedure value seen at the end of the last procedurePredicate call.
	 */
	String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState event) {
		// Example: the field changes from "empty" to "lid". The second clause matches because
		// "lid" differs from prevAnim, so the controller is reset and "lid" is queued to play
		// once. While it runs, later calls match neither branch and return CONTINUE. Once the
		// controller reports STOPPED, the first clause matches. If it is still STOPPED after
		// setAnimation, the field is cleared to "empty", and the following call returns STOP.
		if (!(animationprocedure.equals("empty")) && event.getController().getAnimationState() == AnimationController.State.STOPPED
				|| !(animationprocedure.equals(prevAnim)) && !animationprocedure.equals("empty")) {
			if (!animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure));
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				animationprocedure = "empty";
				// Setting the field to "empty" gives the model back to "movement" from the next
				// call on.
				event.getController().forceAnimationReset();
			}
		} else if (animationprocedure.equals("empty")) {
			prevAnim = "empty";
			return PlayState.STOP;
		}
		// Every path leaves prevAnim equal to the field's value at the end of the call.
		prevAnim = animationprocedure;
		return PlayState.CONTINUE;
	}

	public String getSyncedAnimation() {
		// The synced value is independent of animationprocedure; reading or changing it does not
		// affect which clip plays.
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers transition in 0 ticks, and "movement" is added before "procedure".
		data.add(new AnimationController<>(this, "movement", 0, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 0, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
