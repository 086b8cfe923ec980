/*
 * Defines a door part that carries one synced integer, DATA_Code, linking it to TechDoorEntity
 * instances with the same value. Damage, solidity and per-tick work are decided by procedures
 * given the level and this entity, and damage never reaches the superclass. A right-click flags
 * each matching door within reach through a "Clicked" entry in its persistent data. DATA_Code is
 * saved and loaded under "DataCode" and starts at 0.
 */
package net.seldeDor.better_tech_weapons.entity;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.seldeDor.better_tech_weapons.procedures.TechDoorAirEntityIsHurtProcedure;
import net.seldeDor.better_tech_weapons.procedures.TechDoorAirOnEntityTickUpdateProcedure;
import net.seldeDor.better_tech_weapons.procedures.TechDoorAirSolidBoundingBoxConditionProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * Invisible part of a tech door; hits on it go to the door that shares its DATA_Code.
 */
public class TechDoorAirEntity extends PathfinderMob {
	/**
	 * Synced so the client holds the same code. It defaults to 0 in m_8097_, so a part whose code
	 * was never set matches any door left at 0.
	 */
	public static final EntityDataAccessor<Integer> DATA_Code = SynchedEntityData.m_135353_(TechDoorAirEntity.class,
			EntityDataSerializers.f_135028_);

	public TechDoorAirEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BetterTechWeaponsEntities.TECH_DOOR_AIR.get(), world);
	}

	public TechDoorAirEntity(EntityType<TechDoorAirEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(true);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_Code, 0);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public boolean m_5829_() {
		return TechDoorAirSolidBoundingBoxConditionProcedure.execute(this.m_9236_(), this);
	}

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

	@Override
	public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source) {
		return false;
	}

	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// Returns the procedure's result without calling super, so the superclass damage handling
		// never runs for this entity.
		return TechDoorAirEntityIsHurtProcedure.execute(this.m_9236_(), this);
	}

	/**
	 * Right-clicking a part opens the door that shares its DATA_Code.
	 */
	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// Searches TechDoorEntity instances in this part's box grown by 2 via m_82400_ and keeps
		// those whose DATA_Code equals this part's. Every match is flagged, so two nearby doors
		// sharing a code both get the flag, and with no match nothing is set.
		for (Entity door : this.m_9236_().m_6443_(TechDoorEntity.class, this.m_20191_().m_82400_(2), e -> (int) e.m_20088_().m_135370_(TechDoorEntity.DATA_Code) == this.f_19804_.m_135370_(DATA_Code)))
			door.getPersistentData().m_128379_("Clicked", true);
		// Returned whether or not a door matched; the result depends only on m_5776_ of the level.
		return InteractionResult.m_19078_(this.m_9236_().m_5776_());
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		TechDoorAirOnEntityTickUpdateProcedure.execute(this.m_9236_(), this);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128405_("DataCode", this.f_19804_.m_135370_(DATA_Code));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Only applied when the key is present; otherwise the current value, normally 0 from
		// m_8097_, stays.
		if (compound.m_128441_("DataCode"))
			this.f_19804_.m_135381_(DATA_Code, compound.m_128451_("DataCode"));
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		builder = builder.m_22268_(Attributes.f_22278_, 1000);
		return builder;
	}
}
