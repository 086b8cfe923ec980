/*
 * Makes this block entity animatable through GeckoLib. It registers one controller, "controller",
 * whose predicate loops the "idle" animation with no conditions, and it keeps the animation state
 * in the cache created with the entity.
 */
package net.seldeDor.better_tech_weapons.block.entity;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class TeleportPartTileEntity extends BlockEntity implements GeoBlockEntity {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public TeleportPartTileEntity(BlockPos pos, BlockState state) {
		// The type comes from the registry object on each construction, so the entry must be
		// registered before instances are built.
		super(BetterTechWeaponsModBlockEntities.TELEPORT_PART.get(), pos, state);
	}

	private PlayState predicate(AnimationState event) {
		return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// The 0 is the transition length in ticks, so the idle loop starts right away without
		// blending.
		data.add(new AnimationController<>(this, "controller", 0, this::predicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
