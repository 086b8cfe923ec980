// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/**
 * One world. The server level owns the storage (blocks, block entities, entities, game time);
 * the client level is a view onto the same storage, differing only in m_5776_().
 */
public abstract class Level implements LevelAccessor {
	private static final int MIN_Y = -64;

	public final RandomSource f_46441_ = RandomSource.m_216327_();
	private final boolean clientSide;
	private final Storage storage;

	protected Level(boolean clientSide, @Nullable Level shared) {
		this.clientSide = clientSide;
		this.storage = shared == null ? new Storage() : shared.storage;
	}

	/** The data both sides see. */
	private static final class Storage {
		final Map<BlockPos, BlockState> blocks = new HashMap<>();
		final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
		final List<Entity> entities = new ArrayList<>();
		final RegistryAccess registryAccess = new RegistryAccess();
		final DamageSources damageSources = new DamageSources(this.registryAccess);
		final Scoreboard scoreboard = new Scoreboard();
		final RecipeManager recipeManager = new RecipeManager();
		final Holder<Biome> biome = new PlainsHolder();
		long gameTime;
	}

	/** The whole world is plains. */
	private static final class PlainsHolder implements Holder<Biome> {
		private static final ResourceLocation ID = new ResourceLocation("plains");

		@Override
		public boolean m_203373_(ResourceLocation location) {
			return ID.equals(location);
		}

		@Override
		public boolean m_203565_(ResourceKey<Biome> key) {
			return ID.equals(key.m_135782_());
		}
	}

	@Override
	public boolean m_5776_() {
		return this.clientSide;
	}

	// ---- blocks ----

	@Override
	public BlockState m_8055_(BlockPos pos) {
		BlockState state = this.storage.blocks.get(pos);
		return state == null ? Blocks.f_50016_.m_49966_() : state;
	}

	@Nullable
	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		BlockEntity blockEntity = this.storage.blockEntities.get(pos);
		return blockEntity == null || blockEntity.m_58901_() ? null : blockEntity;
	}

	/**
	 * Stores the state with no neighbour updates. A block entity is dropped when the block
	 * changes and created when the new block makes one.
	 */
	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		BlockPos key = pos.m_7949_();
		BlockState old = this.m_8055_(key);
		if (old == state)
			return false;
		if (state.m_60795_())
			this.storage.blocks.remove(key);
		else
			this.storage.blocks.put(key, state);
		// The old block gets no removal callback here, and the flags argument is ignored.
		// Minecraft calls the old state's removal hook before the new state's m_6807_, and honours
		// the flags for neighbour and client updates.
		Block block = state.m_60734_();
		BlockEntity blockEntity = this.storage.blockEntities.get(key);
		if (old.m_60734_() != block && blockEntity != null) {
			blockEntity.m_7651_();
			this.storage.blockEntities.remove(key);
			blockEntity = null;
		}
		if (block instanceof EntityBlock entityBlock) {
			if (blockEntity == null) {
				blockEntity = entityBlock.m_142194_(key, state);
				if (blockEntity != null) {
					blockEntity.m_142339_(this.serverSide());
					this.storage.blockEntities.put(key, blockEntity);
				}
			} else {
				blockEntity.m_155250_(state);
			}
		}
		block.m_6807_(state, this, key, old, false);
		return true;
	}

	@Override
	public boolean m_46961_(BlockPos pos, boolean dropBlock) {
		BlockState state = this.m_8055_(pos);
		if (state.m_60795_())
			return false;
		if (dropBlock)
			Block.m_49892_(state, this, pos, this.m_7702_(pos));
		// This always leaves air. Minecraft puts back the block of the position's fluid, so a
		// waterlogged block leaves water, and it also plays the break effect; this stub does
		// neither.
		return this.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	/**
	 * Does nothing here, so no block change is sent on to clients.
	 */
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	/**
	 * No fluid tick is ever scheduled in this stub.
	 */
	@Override
	public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
	}

	@Override
	public boolean m_46861_(BlockPos pos) {
		for (Map.Entry<BlockPos, BlockState> entry : this.storage.blocks.entrySet()) {
			BlockPos at = entry.getKey();
			if (at.m_123341_() == pos.m_123341_() && at.m_123343_() == pos.m_123343_() && at.m_123342_() > pos.m_123342_() && entry.getValue().m_60815_())
				return false;
		}
		return true;
	}

	@Override
	public int m_6924_(Heightmap.Types type, int x, int z) {
		// The heightmap type is ignored and every stored block counts. In Minecraft, types such as
		// MOTION_BLOCKING skip some blocks.
		int height = MIN_Y;
		for (BlockPos at : this.storage.blocks.keySet()) {
			if (at.m_123341_() == x && at.m_123343_() == z)
				height = Math.max(height, at.m_123342_() + 1);
		}
		return height;
	}

	@Override
	public Holder<Biome> m_204166_(BlockPos pos) {
		return this.storage.biome;
	}

	public LevelChunk m_46745_(BlockPos pos) {
		// A new LevelChunk object is made on each call, whereas Minecraft returns the loaded
		// chunk.
		return new LevelChunk(this, pos.m_123341_() >> 4, pos.m_123343_() >> 4);
	}

	// ---- entities ----

	/** Adds the entity unless a listener of EntityJoinLevelEvent cancels it. */
	@Override
	public boolean m_7967_(Entity entity) {
		if (this.storage.entities.contains(entity))
			return false;
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)))
			return false;
		this.storage.entities.add(entity);
		return true;
	}

	@Nullable
	public Entity m_6815_(int id) {
		for (Entity entity : this.storage.entities) {
			if (entity.m_19879_() == id && !entity.m_213877_())
				return entity;
		}
		return null;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Entity, E extends Entity> List<E> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<E> found = new ArrayList<>();
		for (Entity entity : List.copyOf(this.storage.entities)) {
			if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().m_82381_(box) && filter.test(type.cast(entity)))
				found.add((E) entity);
		}
		return found;
	}

	@Override
	public List<Entity> m_45933_(@Nullable Entity except, AABB box) {
		return this.m_6443_(Entity.class, box, entity -> entity != except);
	}

	@Override
	public List<? extends Player> m_6907_() {
		List<Player> players = new ArrayList<>();
		for (Entity entity : this.storage.entities) {
			if (entity instanceof Player player && !player.m_213877_())
				players.add(player);
		}
		return players;
	}

	/**
	 * Damages every entity but the source within twice the radius, more the closer it is. No
	 * block is broken (every caller passes NONE).
	 */
	public void m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		if (this.clientSide)
			return;
		double reach = radius * 2.0D;
		AABB box = new AABB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach);
		for (Entity entity : this.m_45933_(source, box)) {
			double distance = Math.sqrt(entity.m_20275_(x, y, z));
			if (distance > reach)
				continue;
			// Damage falls linearly with distance, blocks in between shield nothing, and no
			// knockback is given. Minecraft scales damage by how much of the entity the blast can
			// see. Example: radius 2 gives reach 4, so an entity 1 away has impact 0.75 and takes
			// 0.75 * 7 * 2 + 1 = 11.5.
			double impact = 1.0D - distance / reach;
			entity.m_6469_(this.m_269111_().m_269264_(), (float) (impact * 7.0D * radius + 1.0D));
		}
	}

	// ---- ticking ----

	/**
	 * One game tick: ticks every entity that is not removed, drops removed ones, and runs the
	 * ticker of each block entity whose block has one.
	 */
	protected void tickWorld() {
		this.storage.gameTime++;
		for (Entity entity : List.copyOf(this.storage.entities)) {
			if (!entity.m_213877_())
				entity.m_8119_();
		}
		this.storage.entities.removeIf(Entity::m_213877_);
		for (BlockEntity blockEntity : List.copyOf(this.storage.blockEntities.values())) {
			if (!blockEntity.m_58901_())
				tickBlockEntity(blockEntity);
		}
		this.storage.blockEntities.values().removeIf(BlockEntity::m_58901_);
	}

	private <T extends BlockEntity> void tickBlockEntity(T blockEntity) {
		BlockState state = blockEntity.m_58900_();
		if (state.m_60734_() instanceof EntityBlock entityBlock) {
			@SuppressWarnings("unchecked")
			BlockEntityTicker<T> ticker = (BlockEntityTicker<T>) entityBlock.m_142354_(this, state, blockEntity.m_58903_());
			if (ticker != null)
				ticker.m_155252_(this, blockEntity.m_58899_(), state, blockEntity);
		}
	}

	public long m_46467_() {
		return this.storage.gameTime;
	}

	// ---- the rest ----

	/** The level block entities and entities belong to: the server side of this world. */
	protected abstract Level serverSide();

	@Override
	public RegistryAccess m_9598_() {
		return this.storage.registryAccess;
	}

	public DamageSources m_269111_() {
		return this.storage.damageSources;
	}

	public RecipeManager m_7465_() {
		return this.storage.recipeManager;
	}

	public Scoreboard m_6188_() {
		return this.storage.scoreboard;
	}

	@Override
	public RandomSource m_213780_() {
		return this.f_46441_;
	}

	/**
	 * This method and the three after it produce no sound, particle or break progress in this
	 * stub.
	 */
	@Override
	public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
	}

	public void m_6801_(int breakerId, BlockPos pos, int progress) {
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}

	public enum ExplosionInteraction {
		NONE
	}
}
