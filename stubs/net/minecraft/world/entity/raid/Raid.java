// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.entity.raid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;

/**
 * A village raid around a centre. Each wave spawns its pillagers at the spawn point, 16 blocks
 * east of the centre, the first of them as the wave's leader; the next wave comes on the tick
 * after the last one's raiders are all dead, until every wave has come.
 */
public class Raid {
	public static final int SPAWN_DISTANCE = 16;
	private static final int RAIDERS_PER_WAVE = 2;

	private final ServerLevel level;
	private final BlockPos center;
	private final int waves;
	private final Map<Integer, Raider> leaders = new HashMap<>();
	private final List<Raider> raiders = new ArrayList<>();
	private int wavesSpawned;

	public Raid(ServerLevel level, BlockPos center, int waves) {
		this.level = level;
		this.center = center;
		this.waves = waves;
	}

	/** The leader of the given wave, once it has spawned. */
	@Nullable
	public Raider m_37750_(int wave) {
		return leaders.get(wave);
	}

	public BlockPos spawnPos() {
		return center.m_7918_(SPAWN_DISTANCE, 0, 0);
	}

	public void tick() {
		raiders.removeIf(raider -> !raider.m_6084_());
		if (!raiders.isEmpty() || wavesSpawned >= waves)
			return;
		int wave = ++wavesSpawned;
		BlockPos pos = spawnPos();
		for (int i = 0; i < RAIDERS_PER_WAVE; i++) {
			Raider raider = new Raider(EntityType.f_20513_, level) {
			};
			if (i == 0)
				leaders.put(wave, raider);
			raider.raid = this;
			raider.wave = wave;
			raider.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
			if (!MinecraftForge.EVENT_BUS.post(new MobSpawnEvent.FinalizeSpawn(raider, level, MobSpawnType.EVENT)))
				raider.m_6518_(level, null, MobSpawnType.EVENT, null, null);
			level.m_7967_(raider);
			raiders.add(raider);
		}
	}
}
