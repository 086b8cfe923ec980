// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<Monster> f_20493_ = vanilla("vindicator", MobCategory.MONSTER, 0.6f, 1.95f);
	public static final EntityType<Monster> f_20495_ = vanilla("witch", MobCategory.MONSTER, 0.6f, 1.95f);
	public static final EntityType<Monster> f_20501_ = vanilla("zombie", MobCategory.MONSTER, 0.6f, 1.95f);
	public static final EntityType<Monster> f_20513_ = vanilla("pillager", MobCategory.MONSTER, 0.6f, 1.95f);
	public static final EntityType<Monster> f_20518_ = vanilla("ravager", MobCategory.MONSTER, 1.95f, 2.2f);
	public static final EntityType<Monster> f_20524_ = vanilla("skeleton", MobCategory.MONSTER, 0.6f, 1.99f);
	public static final EntityType<Monster> f_20568_ = vanilla("evoker", MobCategory.MONSTER, 0.6f, 1.95f);
	public static final EntityType<Player> f_20532_ = vanilla("player", MobCategory.MISC, 0.6f, 1.8f);

	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final boolean fireImmune;
	private final EntityDimensions dimensions;
	private final String descriptionId;

	private EntityType(EntityFactory<T> factory, MobCategory category, boolean fireImmune, EntityDimensions dimensions,
			String name) {
		this.factory = factory;
		this.category = category;
		this.fireImmune = fireImmune;
		this.dimensions = dimensions;
		this.descriptionId = name;
	}

	private static <T extends Entity> EntityType<T> vanilla(String name, MobCategory category, float width, float height) {
		// The factory always returns null, so m_20615_ and m_262496_ give null for these types,
		// unlike Minecraft, which builds the entity.
		EntityType<T> type = Builder.<T>m_20704_((t, l) -> null, category).m_20699_(width, height).m_20712_(name);
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", name), type);
		return type;
	}

	@Nullable
	public T m_20615_(Level level) {
		return factory.m_20721_(this, level);
	}

	@Nullable
	public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType spawnType) {
		T entity = this.m_20615_(level);
		if (entity == null)
			return null;
		entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
		float yRot = level.f_46441_.m_188501_() * 360.0f;
		entity.m_146922_(yRot);
		if (entity instanceof Mob mob) {
			mob.m_5616_(yRot);
			mob.m_5618_(yRot);
			if (!MinecraftForge.EVENT_BUS.post(new MobSpawnEvent.FinalizeSpawn(mob, level, spawnType)))
				mob.m_6518_(level, null, spawnType, null, null);
		}
		level.m_7967_(entity);
		return entity;
	}

	public boolean m_204039_(TagKey<EntityType<?>> tag) {
		return tag.contains(this);
	}

	public MobCategory m_20674_() {
		return category;
	}

	public boolean m_20672_() {
		return fireImmune;
	}

	public EntityDimensions m_20680_() {
		return dimensions;
	}

	public String m_20675_() {
		ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
		return key == null ? "entity.minecraft." + descriptionId : "entity." + key.m_135827_() + "." + key.m_135815_();
	}

	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private boolean fireImmune;
		private EntityDimensions dimensions = new EntityDimensions(0.6f, 1.8f);

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public Builder<T> m_20699_(float width, float height) {
			this.dimensions = new EntityDimensions(width, height);
			return this;
		}

		public Builder<T> m_20719_() {
			this.fireImmune = true;
			return this;
		}

		/**
		 * Tracking range and update interval are dropped in this stub, as are the Forge setters
		 * below; Minecraft keeps them to decide how far away and how often the entity is sent to
		 * clients.
		 */
		public Builder<T> m_20702_(int trackingRange) {
			return this;
		}

		public Builder<T> m_20717_(int updateInterval) {
			return this;
		}

		public Builder<T> setTrackingRange(int range) {
			return this;
		}

		public Builder<T> setUpdateInterval(int interval) {
			return this;
		}

		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
			return this;
		}

		// One world serves both sides, so no client-side copy is ever built from it.
		public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory) {
			return this;
		}

		public EntityType<T> m_20712_(String id) {
			return new EntityType<>(factory, category, fireImmune, dimensions, id);
		}
	}
}
