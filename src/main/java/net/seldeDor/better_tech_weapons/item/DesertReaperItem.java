/*
 * Implements a GeckoLib-animated weapon item. Its one animation controller picks a clip each frame
 * from values stored in the held stack's tag, in this order: a queued "geckoAnim" name, then
 * IsShooting, then IsReloading, and otherwise idle. A keyframe instruction handler writes static
 * fields on DesertReaperItemModel. Each inventory tick runs
 * DesertReaperItemInInventoryTickProcedure and then calls m_6596_ on a holding player's inventory.
 * The bar methods show either a stack ratio or currentAmmo out of 5, depending on
 * ServerConfig.DURABILITY.
 */
package net.seldeDor.better_tech_weapons.item;

import java.util.UUID;
import java.util.function.Consumer;

import net.seldeDor.better_tech_weapons.configuration.ClientConfig;
import net.seldeDor.better_tech_weapons.configuration.ServerConfig;
import net.seldeDor.better_tech_weapons.item.model.DesertReaperItemModel;
import net.seldeDor.better_tech_weapons.item.renderer.DesertReaperItemRenderer;
import net.seldeDor.better_tech_weapons.procedures.DesertReaperItemInInventoryTickProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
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

public class DesertReaperItem extends Item implements GeoItem {
	/**
	 * GeckoLib keeps the state of the controller registered in registerControllers here, and
	 * getAnimatableInstanceCache hands it out.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this, true);

	public DesertReaperItem() {
		super(new Item.Properties().m_41503_(565).m_41497_(Rarity.COMMON));
	}

	// Generate item stack specific ID for animations
	private static String getItemStackId(ItemStack stack) {
		// All empty stacks share the literal id "empty", and nothing is written to them.
		if (stack.m_41619_()) return "empty";

		// Use NBT to store a unique ID for this specific item stack
		CompoundTag tag = stack.m_41784_();
		// The id is generated only on the first call and stored in the tag, so later calls return
		// the same string. The first call writes to the stack.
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

	/**
	 * Returning false keeps tag writes during use, such as ammo, flags or the id, from triggering
	 * the hand's re-equip motion.
	 */
	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		return false;
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		super.initializeClient(consumer);
		// One renderer is created with this extension object and returned for every custom render
		// of the item.
		consumer.accept(new IClientItemExtensions() {
			private final BlockEntityWithoutLevelRenderer renderer = new DesertReaperItemRenderer();

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return renderer;
			}
		});
	}

	/**
	 * Called by the controller every animation tick. The player is taken from the Minecraft
	 * client, and when there is none the controller is stopped.
	 */
	private PlayState idlePredicate(AnimationState event) {
		Player player = Minecraft.m_91087_().f_91074_;

		if(player == null) {
			return PlayState.STOP;
		}

		ItemStack currentStack = (ItemStack) event.getData(DataTickets.ITEMSTACK);

		// A missing render stack, or a stack of another item, falls back to a looping idle.
		if(currentStack == null || currentStack.m_41720_() != this) {
			event.getController().setAnimation(RawAnimation.begin().thenLoop("idle"));
			return PlayState.CONTINUE;
		}

		ItemStack actualStack = null;
		// Stacks are matched by reference, not by contents, so only the very objects returned by
		// m_21205_ or m_21206_ count. Any other stack plays idle.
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

		String queuedAnimation = "";

		// geckoAnim acts as a one-shot queue: it is blanked as soon as it is read, so a queued
		// name drives the controller for one predicate call.
		if (tag.m_128441_("geckoAnim")) {
			queuedAnimation = tag.m_128461_("geckoAnim");
			tag.m_128359_("geckoAnim", ""); // Clear after reading
		}

		ItemStack mainHandStack = player.m_21205_();
		// Aim, reload and shoot flags are read only for the main-hand stack with m_41782_ true. An
		// off-hand stack can still play queued clips but otherwise reaches the final branch.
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
		}

		// Get current animation properly
		AnimationController<?> controller = event.getController();
		// This is the name of the clip currently set, or "none" when the controller holds no
		// animation.
		String currentAnim = controller.getCurrentAnimation() != null ?
				controller.getCurrentAnimation().animation() != null ?
						controller.getCurrentAnimation().animation().name() : "none" :
				"none";

		if (!queuedAnimation.isEmpty()) {
			// The queued name gets "_" plus the stack id's hashCode, for example "fire_123" for
			// hash 123. When that differs from currentAnim, the controller is reset and the bare
			// queued clip plays once.
			String uniqueAnimation = queuedAnimation + "_" + stackId.hashCode();
			if (!uniqueAnimation.equals(currentAnim)) {
				controller.forceAnimationReset();
				controller.setAnimation(RawAnimation.begin().thenPlay(queuedAnimation));
			}
			return PlayState.CONTINUE;
		}
		else if (isShooting && tag.m_128441_("IsShooting") && tag.m_128471_("IsShooting")) {
			Level world = player.m_9236_();
			RandomSource random = world.m_213780_();
			// This picks a numbered variant such as shoot2. A new pick is applied only when the
			// current clip name doesn't start with "shoot", so a playing shot is not cut off.
			int rand = random.m_188503_(3) + 1;
			String anim = "shoot" + rand;
			if (!currentAnim.startsWith("shoot")) {
				controller.forceAnimationReset();
				controller.setAnimation(RawAnimation.begin().thenPlay(anim));
			}
			return PlayState.CONTINUE;
		}
		else if (isReloading && tag.m_128441_("IsReloading") && tag.m_128471_("IsReloading")) {
			String anim;
			// Aiming takes precedence over running, so aiming while running plays aim_reload.
			if (isAiming) {
				anim = "aim_reload_" + stackId.hashCode();
			} else if (isRunning) {
				anim = "walking_reload_" + stackId.hashCode();
			} else {
				anim = "reload_" + stackId.hashCode();
			}

			if (!anim.equals(currentAnim)) {
				// The hashCode suffix is stripped before playing, so the clip is aim_reload,
				// walking_reload or reload. Unlike shooting, there is no forced reset.
				controller.setAnimation(RawAnimation.begin().thenPlay(anim.replace("_" + stackId.hashCode(), "")));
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
		// A transition time of 0 makes clip switches take effect immediately.
		AnimationController idleController = new AnimationController(this, "idleController", 0, this::idlePredicate);

		idleController.setCustomInstructionKeyframeHandler(event -> {
			var keyData = event.getKeyframeData();
			var instruction = keyData.getInstructions();

			// Only the exact instruction "1;" sets fireB and a new randomRot. Any other
			// instruction clears fireB. The angle is a*180 - b*90 degrees with a and b in [0,1),
			// so it spans -90 to 180 degrees; for example, a = b = 0.5 gives 45°, about 0.785 rad.
			// These fields are static and shared by every stack.
			if (instruction.equals("1;")) {
				DesertReaperItemModel.fireB = true;
				DesertReaperItemModel.randomRot = (float) Math.toRadians((Math.random() * 180.0) - (Math.random() * 90.0));
			} else {
				DesertReaperItemModel.fireB = false;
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
		// The procedure runs after the superclass tick for any holder. Only players then get
		// m_6596_ called on their inventory, and that happens on every tick.
		DesertReaperItemInInventoryTickProcedure.execute(world, entity, itemstack);

		if (entity instanceof Player _player) {
			_player.m_150109_().m_6596_();
		}
	}

	@Override
	public boolean m_142522_(ItemStack itemstack) {
		// maxAmmoNumber is rewritten to 5 on every call, while the result depends only on the two
		// config flags.
		itemstack.m_41784_().m_128405_("maxAmmoNumber", 5);

		// The bar shows when ClientConfig.AMMO_BAR or ServerConfig.DURABILITY is true.
		return (boolean) ClientConfig.AMMO_BAR.get() || (boolean) ServerConfig.DURABILITY.get();
	}

	@Override
	public int m_142158_(ItemStack itemstack) {
		// In durability mode the value is 13 - a*13/b, with a from m_41773_ and b from m_41776_.
		// For example, a = 113 and b = 565 give round(10.4) = 10.
		if ((boolean) ServerConfig.DURABILITY.get())
			return Math.round(13.0F - (float) itemstack.m_41773_() * 13.0F / (float) itemstack.m_41776_());
		else {
			CompoundTag tag = itemstack.m_41783_();
			if (tag != null) {
				// In ammo mode, currentAmmo over a fixed 5 is scaled to 13; for example, 3 gives
				// round(7.8) = 8. A stack with no tag shows the full 13.
				int current = tag.m_128451_("currentAmmo");
				double max = 5;

				double result = (current / max);

				return (int) Math.round(13 * result);
			}
			return 13;
		}
	}

	@Override
	public int m_142159_(ItemStack itemstack) {
		// In ammo mode the colour is the fixed 65535. In durability mode it comes from the
		// remaining fraction.
		if ((boolean) ServerConfig.DURABILITY.get()) {
			// The fraction is f = max(0, b - a)/b, and f/3 is passed with 1 and 1 to Mth.m_14169_.
			// For example, a = 0 gives f = 1 and passes 0.333.
			float f = Math.max(0.0F, (float) itemstack.m_41776_() - (float) itemstack.m_41773_()) / (float) itemstack.m_41776_();
			return Mth.m_14169_(f / 3.0F, 1.0F, 1.0F);
		} else
			return 65535;
	}
}
