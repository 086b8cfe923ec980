// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.entity.raid;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/** A mob that can be a member of a raid, in one of its waves. */
public abstract class Raider extends Monster {
	@Nullable
	Raid raid;
	int wave;

	protected Raider(EntityType<? extends Monster> type, Level level) {
		super(type, level);
	}

	/** The raid this raider is a member of, if any. */
	@Nullable
	public Raid m_37885_() {
		return raid;
	}

	/** The wave of its raid it came with. */
	public int m_37887_() {
		return wave;
	}
}
