// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelReader;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Only empty and water exist here; Minecraft also registers flowing water and lava.
 */
public class Fluids {
	public static final Fluid f_76191_ = register("empty", new Fluid() {
	});
	public static final FlowingFluid f_76193_ = register("water", new FlowingFluid() {
		@Override
		public int m_6718_(LevelReader level) {
			return 5;
		}
	});

	private static <T extends Fluid> T register(String id, T fluid) {
		ForgeRegistry.<Fluid>of(Registries.f_256808_).register(new ResourceLocation("minecraft", id), fluid);
		return fluid;
	}
}
