/*
 * Defines an AbstractArrow projectile that records its motion at launch in persistent data. It
 * passes both entity hits and per-tick handling to T5-specific procedures, each given this
 * projectile. Every override calls its superclass before adding its own step. The SpawnEntity
 * constructor ignores its packet and always uses T_5_PROJECTILE.
 */
package net.seldeDor.better_tech_weapons.entity;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.seldeDor.better_tech_weapons.procedures.T5ProjectileHitsLivingEntityProcedure;
import net.seldeDor.better_tech_weapons.procedures.T5ProjectileWhileProjectileFlyingTickProcedure;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * Shot of the T5 turret head.
 */
@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class T5ProjectileEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * Shared static stack from Blocks.f_50016_; both item getters return this same instance.
	 */
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(Blocks.f_50016_);

	public T5ProjectileEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(BetterTechWeaponsEntities.T_5_PROJECTILE.get(), world);
	}

	public T5ProjectileEntity(EntityType<? extends T5ProjectileEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public ItemStack m_7846_() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected ItemStack m_7941_() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected void m_7761_(LivingEntity entity) {
		super.m_7761_(entity);
		// Lowers the struck entity's m_21234_ value by one after super runs, so 2 becomes 1.
		entity.m_21317_(entity.m_21234_() - 1);
	}

	@Override
	public void m_6686_(double x, double y, double z, float speed, float inaccuracy) {
		super.m_6686_(x, y, z, speed, inaccuracy);
		// Read after super returns, so Vx, Vy and Vz hold the m_20184_ components as they stand
		// once the superclass has handled the shot. Forge persistent data is saved with the
		// entity, so the values outlast a reload.
		this.getPersistentData().m_128347_("Vx", this.m_20184_().f_82479_);
		this.getPersistentData().m_128347_("Vy", this.m_20184_().f_82480_);
		this.getPersistentData().m_128347_("Vz", this.m_20184_().f_82481_);
	}

	@Override
	public void m_5790_(EntityHitResult entityHitResult) {
		super.m_5790_(entityHitResult);
		// Unlike the T3 and T4 shots, the procedure also receives this projectile, not only the
		// entity hit.
		T5ProjectileHitsLivingEntityProcedure.execute(entityHitResult.m_82443_(), this);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		T5ProjectileWhileProjectileFlyingTickProcedure.execute(this.m_9236_(), this);
		if (this.f_36703_)
			this.m_146870_();
	}
}
