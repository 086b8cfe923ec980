/*
 * Implements a GeckoLib-animated weapon item whose one controller picks a clip from values in the
 * held stack's tag, in this order: queued "geckoAnim", IsShooting, PreShoot (charge), IsReloading,
 * then idle. On the client it supplies a custom renderer and an arm pose, used when the stack is
 * in the hand returned by m_7655_. A keyframe handler writes static fields on HailspikeItemModel,
 * and each inventory tick runs HailspikeItemInInventoryTickProcedure. The bar shows either a stack
 * ratio or currentAmmo out of 1, depending on ServerConfig.DURABILITY.
 */
package net.seldeDor.better_tech_weapons.item;

import java.util.UUID;
import java.util.function.Consumer;

import net.seldeDor.better_tech_weapons.configuration.ClientConfig;
import net.seldeDor.better_tech_weapons.configuration.ServerConfig;
import net.seldeDor.better_tech_weapons.item.model.HailspikeItemModel;
import net.seldeDor.better_tech_weapons.item.renderer.HailspikeItemRenderer;
import net.seldeDor.better_tech_weapons.procedures.HailspikeItemInInventoryTickProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class HailspikeItem extends Item implements GeoItem {
	/**
	 * GeckoLib keeps the state of the controller registered in registerControllers here.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this, true);

	public HailspikeItem() {
		super(new Item.Properties().m_41503_(95));
	}

	// Generate item stack specific ID for animations
	private static String getItemStackId(ItemStack stack) {
		// All empty stacks share the id "empty", and nothing is written to them.
		if (stack.m_41619_()) return "empty";

		// Use NBT to store a unique ID for this specific item stack
		CompoundTag tag = stack.m_41784_();
		// The UUID is stored on the first call, so later calls return the same id. That first call
		// writes to the stack's tag.
		if (!tag.m_128441_("AnimationInstanceId")) {
			String uniqueId = UUID.randomUUID().toString();
			tag.m_128359_("AnimationInstanceId", uniqueId);
		}
		return tag.m_128461_("AnimationInstanceId");
	}

	@Override
	public boolean m_8120_(ItemStack itemstack) {
		return false;
	}

	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		return false;
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		super.initializeClient(consumer);
		consumer.accept(new IClientItemExtensions() {
			// A single renderer is built with this extension object and reused for every render.
			private final BlockEntityWithoutLevelRenderer renderer = new HailspikeItemRenderer();

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return renderer;
			}

			// The pose is built once. Its lambda changes rotations only when the arm argument
			// isn't LEFT, so a left-arm call leaves the model untouched.
			private static final HumanoidModel.ArmPose HailspikePose = HumanoidModel.ArmPose.create("Hailspike", false, (model, entity, arm) -> {
				if (arm != HumanoidArm.LEFT) {
					model.f_102811_.f_104203_ = -45.0F; // x rotation right
					model.f_102812_.f_104203_ = -45.0F; // x rotation left
					model.f_102812_.f_104204_ = 26.0F; // y rotation left
				}
			});

			@Override
			public HumanoidModel.ArmPose getArmPose(LivingEntity entityLiving, InteractionHand hand, ItemStack itemStack) {
				// The custom pose applies only to a non-empty stack whose hand equals m_7655_; any
				// other case gets the EMPTY pose.
				if (!itemStack.m_41619_() && entityLiving.m_7655_() == hand)
					return HailspikePose;
				return HumanoidModel.ArmPose.EMPTY;
			}
		});
	}

	/**
	 * Called every animation tick. It reads the client's player and stops the controller when
	 * there is none.
	 */
	private PlayState idlePredicate(AnimationState event) {
		Player player = Minecraft.m_91087_().f_91074_;

		if(player == null) {
			return PlayState.STOP;
		}

		ItemStack currentStack = (ItemStack) event.getData(DataTickets.ITEMSTACK);

		// A missing render stack, or a stack of another item, loops idle.
		if(currentStack == null || currentStack.m_41720_() != this) {
			event.getController().setAnimation(RawAnimation.begin().thenLoop("idle"));
			return PlayState.CONTINUE;
		}

		ItemStack actualStack = null;
		// Stacks are matched by object identity against m_21205_ and m_21206_. A stack that is
		// neither plays idle.
		if (player.m_21205_() == currentStack) {
			actualStack = player.m_21205_();
		} else if (player.m_21206_() == currentStack) {
			actualStack = player.m_21206_();
		}

		if (actualStack == null) {
			event.getController().setAnimation(RawAnimation.begin().thenLoop("idle"));
			return PlayState.CONTINUE;
		}

		// Get item stack specific ID
		String stackId = getItemStackId(actualStack);
		CompoundTag tag = actualStack.m_41784_();
		boolean isRunning = player.m_20142_();

		boolean isAiming = false;
		boolean isReloading = false;
		boolean isShooting = false;
		boolean isPreShooting = false;

		String queuedAnimation = "";

		// geckoAnim is consumed by blanking it, so each queued name is acted on in one predicate
		// call only.
		if (tag.m_128441_("geckoAnim")) {
			queuedAnimation = tag.m_128461_("geckoAnim");
			tag.m_128359_("geckoAnim", ""); // Clear after reading
		}

		ItemStack mainHandStack = player.m_21205_();
		// The four flags are read only for the main-hand stack with m_41782_ true. Otherwise they
		// stay false and only a queued clip or idle can play.
		if (mainHandStack == currentStack && mainHandStack.m_41782_()) {
			if (tag.m_128441_("isAiming")) {
				isAiming = tag.m_128471_("isAiming");
			}
			if (tag.m_128441_("IsReloading")) {
				isReloading = tag.m_128471_("IsReloading");
			}
			if (tag.m_128441_("IsShooting")) {
				isShooting = tag.m_128471_("IsShooting");
			}
			if (tag.m_128441_("PreShoot")) {
				isPreShooting = tag.m_128471_("PreShoot");
			}
		}

		// Get current animation properly
		AnimationController<?> controller = event.getController();
		// This holds the name of the current clip, or "none" when no animation is set.
		String currentAnim = controller.getCurrentAnimation() != null ?
				controller.getCurrentAnimation().animation() != null ?
						controller.getCurrentAnimation().animation().name() : "none" :
				"none";

		if (!queuedAnimation.isEmpty()) {
			// The comparison uses the queued name plus "_" and the id's hashCode, while the clip
			// started is the bare queued name, after a forced reset.
			String uniqueAnimation = queuedAnimation + "_" + stackId.hashCode();
			if (!uniqueAnimation.equals(currentAnim)) {
				controller.forceAnimationReset();
				controller.setAnimation(RawAnimation.begin().thenPlay(queuedAnimation));
			}
			return PlayState.CONTINUE;
		}
		else if (isShooting && tag.m_128441_("IsShooting") && tag.m_128471_("IsShooting")) {
			// A single shoot clip is used. It restarts only when the current clip isn't already
			// named shoot, so a held IsShooting doesn't restart it every frame.
			String anim = "shoot";
			if (!anim.equals(currentAnim)) {
				controller.forceAnimationReset();
				controller.setAnimation(RawAnimation.begin().thenPlay("shoot"));
			}
			return PlayState.CONTINUE;
		}
		else if (isPreShooting && tag.m_128441_("PreShoot") && tag.m_128471_("PreShoot")) {
			// The outer test compares against the suffixed name and the inner test against plain
			// "charge". Coming from another clip resets the controller, while with charge already
			// current setAnimation("charge") is called again without a reset.
			if(!currentAnim.equals("charge_" + stackId.hashCode())) {
				if(!currentAnim.equals("charge")) {
					controller.forceAnimationReset();
				}
				controller.setAnimation(RawAnimation.begin().thenPlay("charge"));
			}
			return PlayState.CONTINUE;
		}
		else if (isReloading && tag.m_128441_("IsReloading") && tag.m_128471_("IsReloading")) {
			// The suffixed name is compared against the current clip, and plain "reload" starts
			// without a forced reset.
			String anim = "reload_" + stackId.hashCode();
			if (!anim.equals(currentAnim)) {
				controller.setAnimation(RawAnimation.begin().thenPlay("reload"));
			}
			return PlayState.CONTINUE;
		}
		else {
			// Let a running non-idle animation finish, otherwise (re)start idle
			if (currentAnim.equals("idle") || controller.getAnimationState() != AnimationController.State.RUNNING) {
				controller.setAnimation(RawAnimation.begin().thenLoop("idle"));
			}
			return PlayState.CONTINUE;
		}
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// A transition time of 0 means clip switches happen with no blending.
		AnimationController idleController = new AnimationController(this, "idleController", 0, this::idlePredicate);

		idleController.setCustomInstructionKeyframeHandler(event -> {
			var keyData = event.getKeyframeData();
			var instruction = keyData.getInstructions();

			// Only the exact instruction "1;" sets fireB and a fresh randomRot. Every other
			// instruction clears fireB. The angle is a*180 - b*90 degrees with a and b in [0,1), a
			// range of -90 to 180 degrees. These static fields are shared by all stacks.
			if (instruction.equals("1;")) {
				HailspikeItemModel.fireB = true;
				HailspikeItemModel.randomRot = (float) Math.toRadians((Math.random() * 180.0) - (Math.random() * 90.0));
			} else {
				HailspikeItemModel.fireB = false;
			}
		});

		data.add(idleController);
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	@Override
	public float m_8102_(ItemStack itemstack, BlockState blockstate) {
		return 0.0F;
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// The procedure runs after the superclass tick for any holder entity.
		HailspikeItemInInventoryTickProcedure.execute(world, entity, itemstack);
	}

	@Override
	public boolean m_142522_(ItemStack itemstack) {
		// maxAmmoNumber is rewritten to 1 on every call, whatever the result.
		itemstack.m_41784_().m_128405_("maxAmmoNumber", 1);

		// The bar shows when ClientConfig.AMMO_BAR or ServerConfig.DURABILITY is true.
		return (boolean) ClientConfig.AMMO_BAR.get() || (boolean) ServerConfig.DURABILITY.get();
	}

	@Override
	public int m_142158_(ItemStack itemstack) {
		// In durability mode the value is 13 - a*13/b, with a from m_41773_ and b from m_41776_.
		// For example, a = 19 and b = 95 give round(10.4) = 10.
		if ((boolean) ServerConfig.DURABILITY.get())
			return Math.round(13.0F - (float) itemstack.m_41773_() * 13.0F / (float) itemstack.m_41776_());
		else {
			CompoundTag tag = itemstack.m_41783_();
			if (tag != null) {
				// In ammo mode, currentAmmo over a fixed 1 is scaled to 13, so 0 gives 0 and 1
				// gives 13. A stack with no tag shows a full 13.
				int current = tag.m_128451_("currentAmmo");
				double max = 1;

				double result = (current / max);

				return (int) Math.round(13 * result);
			}
			return 13;
		}
	}

	@Override
	public int m_142159_(ItemStack itemstack) {
		// In ammo mode the colour is the constant 65535. In durability mode it comes from the
		// remaining fraction.
		if ((boolean) ServerConfig.DURABILITY.get()) {
			// The fraction is f = max(0, b - a)/b, and f/3 goes to Mth.m_14169_ with 1 and 1. For
			// example, a = 0 passes 0.333 and a = b passes 0.
			float f = Math.max(0.0F, (float) itemstack.m_41776_() - (float) itemstack.m_41773_()) / (float) itemstack.m_41776_();
			return Mth.m_14169_(f / 3.0F, 1.0F, 1.0F);
		} else
			return 65535;
	}
}
