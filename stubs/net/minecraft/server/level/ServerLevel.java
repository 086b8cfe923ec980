// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/** Owns the world's storage; see Level. */
public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final List<Raid> raids = new ArrayList<>();

	public ServerLevel(MinecraftServer server) {
		super(false, null);
		this.server = server;
	}

	@Override
	public MinecraftServer m_7654_() {
		return this.server;
	}

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	@Override
	protected Level serverSide() {
		return this;
	}

	/** One server tick of the world (entities, block-entity tickers, game time, raids). */
	public void m_8793_(BooleanSupplier hasTimeLeft) {
		this.tickWorld();
		for (Raid raid : this.raids)
			raid.tick();
	}

	/**
	 * Starts a raid of the given number of waves around the centre, as a player with Bad Omen
	 * entering a village does; its first wave comes on the next tick.
	 */
	public Raid startRaid(BlockPos center, int waves) {
		Raid raid = new Raid(this, center, waves);
		this.raids.add(raid);
		return raid;
	}

	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		return 0;
	}
}
