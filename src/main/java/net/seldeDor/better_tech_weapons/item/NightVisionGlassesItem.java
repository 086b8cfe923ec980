/*
 * GeckoLib armor with an inline ArmorMaterial, a lazily built NightVisionGlassesArmorRenderer for
 * client drawing and one controller that loops the idle animation. On every inventory tick it
 * checks that this exact stack is the one in the item's own equipment slot. Only then does it run
 * NightVisionGlassesHeadProcedure with the world and the entity.
 */
package net.seldeDor.better_tech_weapons.item;

import java.util.function.Consumer;

import net.seldeDor.better_tech_weapons.client.renderer.NightVisionGlassesArmorRenderer;
import net.seldeDor.better_tech_weapons.procedures.NightVisionGlassesHeadProcedure;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * While worn and switched on with its key, the glasses light up the view.
 */
public class NightVisionGlassesItem extends ArmorItem implements GeoItem {
	/**
	 * One cache per item instance, returned to GeckoLib by getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public NightVisionGlassesItem(ArmorItem.Type type, Item.Properties properties) {
		super(new ArmorMaterial() {
			@Override
			public int m_266425_(ArmorItem.Type type) {
				// The shared ordinal table scaled by 15: helmet 11 * 15 = 165, chestplate 16 * 15
				// = 240, boots 13 * 15 = 195.
				return new int[]{11, 16, 15, 13}[type.ordinal()] * 15;
			}

			@Override
			public int m_7366_(ArmorItem.Type type) {
				// Every type gets 1, so the result does not depend on the piece.
				return new int[]{1, 1, 1, 1}[type.ordinal()];
			}

			@Override
			public int m_6646_() {
				return 9;
			}

			@Override
			public SoundEvent m_7344_() {
				return SoundEvent.m_262824_(new ResourceLocation("item.armor.equip_generic"));
			}

			@Override
			public Ingredient m_6230_() {
				return Ingredient.f_43901_;
			}

			@Override
			public String m_6082_() {
				return "night_vision_glasses";
			}

			@Override
			public float m_6651_() {
				return 0f;
			}

			@Override
			public float m_6649_() {
				return 0f;
			}
		}, type, properties);
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			// Null until the first getHumanoidArmorModel call, then reused; prepForRender must run
			// before each return to point it at the current entity, stack and slot.
			private GeoArmorRenderer<?> renderer;

			@Override
			public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
				if (this.renderer == null)
					this.renderer = new NightVisionGlassesArmorRenderer();
				this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
				return this.renderer;
			}
		});
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// A transition length of 0 and a handler that always loops idle and returns CONTINUE, so
		// the animation never stops.
		data.add(new AnimationController<>(this, "controller", 0, event -> {
			event.getController().setAnimation(RawAnimation.begin().thenLoop("idle"));
			return PlayState.CONTINUE;
		}));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Identity comparison: a copy of the glasses carried in the inventory is a different
		// ItemStack object and runs nothing, though the super call above still runs on every tick.
		if (entity instanceof LivingEntity _livEnt && _livEnt.m_6844_(this.m_40402_()) == itemstack)
			NightVisionGlassesHeadProcedure.execute(world, entity);
	}
}
