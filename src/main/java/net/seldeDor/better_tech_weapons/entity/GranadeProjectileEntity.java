/*
 * Runs a grenade as an arrow-based projectile. It shows and picks up as the GRANADE item and
 * passes its behavior to two procedures, one after each base tick and one after each base block
 * hit. The client-only marker strips the ItemSupplier interface on the server, so the shown item
 * is only asked for on the client.
 */
package net.seldeDor.better_tech_weapons.entity;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.seldeDor.better_tech_weapons.procedures.GranadeProjectileFlyingTickProcedure;
import net.seldeDor.better_tech_weapons.procedures.GranadeProjectileHitsBlockProcedure;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * Thrown grenade; it bounces, sticks and explodes when its fuse runs out.
 */
@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class GranadeProjectileEntity extends AbstractArrow implements ItemSupplier {

	public GranadeProjectileEntity(PlayMessages.SpawnEntity packet, Level world) {
		// Goes straight to the superclass with the registered type. The packet is not read.
		super(BetterTechWeaponsEntities.GRANADE_PROJECTILE.get(), world);
	}

	public GranadeProjectileEntity(EntityType<? extends GranadeProjectileEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public ItemStack m_7846_() {
		// A new stack is built on each call, so callers never share one instance.
		return new ItemStack(BetterTechWeaponsItems.GRANADE.get());
	}

	@Override
	protected ItemStack m_7941_() {
		// A stuck grenade that is picked up yields a new GRANADE stack.
		return new ItemStack(BetterTechWeaponsItems.GRANADE.get());
	}

	@Override
	protected void m_7761_(LivingEntity entity) {
		super.m_7761_(entity);
		// After the base post-hit effects, the struck entity's count drops by one, for example
		// from 3 to 2.
		entity.m_21317_(entity.m_21234_() - 1);
	}

	@Override
	public void m_8060_(BlockHitResult blockHitResult) {
		super.m_8060_(blockHitResult);
		// The procedure runs after the superclass has handled the hit, so it sees the state the
		// base logic left.
		GranadeProjectileHitsBlockProcedure.execute(this.m_9236_(), this);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Runs after the base movement each tick, so the procedure sees the updated position.
		GranadeProjectileFlyingTickProcedure.execute(this.m_9236_(), this);
	}
}
