// Stand-in for the host (GeckoLib), written for this project from the mod's callers.
package software.bernie.geckolib.animatable;

import net.minecraft.world.level.block.entity.BlockEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoBlockEntity extends GeoAnimatable {
	@Override
	default double getTick(Object blockEntity) {
		BlockEntity self = (BlockEntity) this;
		return self.m_58904_() == null ? 0 : self.m_58904_().m_46467_();
	}
}
