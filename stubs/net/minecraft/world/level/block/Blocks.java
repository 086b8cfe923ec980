// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_284310_().m_60910_()));
	public static final Block f_50752_ = register("bedrock", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(-1.0F, 3600000.0F)));
	public static final Block f_50083_ = register("fire", new FireBlock(BlockBehaviour.Properties.m_284310_().m_60910_()));
	public static final Block f_50375_ = register("barrier", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(-1.0F, 3600000.8F).m_60955_()));

	private static Block register(String id, Block block) {
		ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", id), block);
		return block;
	}

	/** Fire keeps its "age" (0-15) and stays only on top of a block that is not air. */
	private static class FireBlock extends Block {
		private static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, 15);

		FireBlock(BlockBehaviour.Properties properties) {
			super(properties);
		}

		@Override
		protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
			builder.m_61104_(AGE);
		}

		@Override
		public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
			// Fire stands on any non-air block here, unlike Minecraft, which needs a sturdy top
			// face below or a flammable neighbour.
			return !level.m_8055_(pos.m_7495_()).m_60795_();
		}
	}
}
