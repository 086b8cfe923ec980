/*
 * Strengthens the jump of a player whose leg armour is in the btw:super_jump_armors item tag. A
 * Forge living-jump event drives it through the private execute. The public two-argument execute
 * lets other code trigger the same effect without an event. On the server it plays the
 * super_jump_armors sound and spawns four particles around the feet. On the client it multiplies
 * the player's current velocity by 1.5.
 */
package net.seldeDor.better_tech_weapons.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class PlayerJumpsProcedure {
	@SubscribeEvent
	public static void onEntityJump(LivingEvent.LivingJumpEvent event) {
		// The jumping entity's own level is used as the world, so the side checks below follow
		// whichever side fired the event.
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Non-player entities never qualify. For players, only the item in the legs slot is
		// checked against the tag.
		if ((entity instanceof Player)
				&& (entity instanceof LivingEntity _livEnt0 ? _livEnt0.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
						.m_204117_(ItemTags.create(new ResourceLocation("btw:super_jump_armors")))) {
			if (!world.m_5776_()) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// The sound plays 0.3 blocks above the player's feet, at volume 0.7 and
						// pitch 1.
						_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_() + 0.3), entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:super_jump_armors")), SoundSource.NEUTRAL, 0.7f, 1);
					} else {
						_level.m_7785_((entity.m_20185_()), (entity.m_20186_() + 0.3), (entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:super_jump_armors")), SoundSource.NEUTRAL, 0.7f, 1,
								false);
					}
				}
				// The four particles sit 0.3 blocks east, west, south and north of the player and
				// 0.1 above their feet. There is one particle per spot, with almost no spread and
				// zero speed.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123796_, (entity.m_20185_() + 0.3), (entity.m_20186_() + 0.1), (entity.m_20189_() + 0.0), 1, 0.01, 0.01, 0.01, 0);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123796_, (entity.m_20185_() + -0.3), (entity.m_20186_() + 0.1), (entity.m_20189_() + 0.0), 1, 0.01, 0.01, 0.01, 0);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123796_, (entity.m_20185_() + 0.0), (entity.m_20186_() + 0.1), (entity.m_20189_() + 0.3), 1, 0.01, 0.01, 0.01, 0);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123796_, (entity.m_20185_() + 0.0), (entity.m_20186_() + 0.1), (entity.m_20189_() + -0.3), 1, 0.01, 0.01, 0.01, 0);
			}
			// All three velocity axes are scaled, so a running jump also goes further. For
			// example, a velocity of (0.2, 0.42, 0) becomes (0.3, 0.63, 0).
			if (world.m_5776_() == true)
				entity.m_20256_(new Vec3((entity.m_20184_().m_7096_() * 1.5), (entity.m_20184_().m_7098_() * 1.5), (entity.m_20184_().m_7094_() * 1.5)));
		}
	}
}
