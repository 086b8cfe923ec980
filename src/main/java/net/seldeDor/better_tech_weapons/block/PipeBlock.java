/*
 * Defines a block whose state holds a horizontal FACING, an attachment FACE and a WATERLOGGED
 * flag, all three registered in m_7926_. m_5573_ sets them from the placement context. m_5940_
 * turns FACING and FACE into a shape built from three boxes, and m_6843_ and m_6943_ change only
 * FACING. WATERLOGGED decides the fluid state in m_5888_, which m_7420_ then reads, and it makes
 * m_7417_ hand that fluid to the world on neighbour updates.
 */
package net.seldeDor.better_tech_weapons.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PipeBlock extends Block implements SimpleWaterloggedBlock {
    /**
     * These fields reuse property objects declared on library classes, so m_7926_ still has to add
     * each one to this block's state definition.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<AttachFace> FACE = FaceAttachedHorizontalDirectionalBlock.f_53179_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    public PipeBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56743_)
                .m_60913_(5.0f, 16.0f)
                .m_60955_()
                .m_60924_((state, reader, pos) -> false)
        );
        // The default state is NORTH, WALL and not waterlogged; m_5573_ sets all three values
        // again when the block is placed.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(FACE, AttachFace.WALL).m_61124_(WATERLOGGED, false));
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // The result comes from the fluid state, which m_5888_ picks from WATERLOGGED, so the
        // waterlogged and dry variants of one FACING and FACE can differ here.
        return state.m_60819_().m_76178_();
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Returns 0 for every state and position; QuantumPlatingBlock returns 15 from the same
        // method.
        return 0;
    }
    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The same shape from Shapes.m_83040_ is returned for every state, independent of the
        // FACING and FACE shapes built in m_5940_.
        return Shapes.m_83040_();
    }
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // the default branch covers SOUTH
        return switch (state.m_61143_(FACING)) {
            // Each branch combines three boxes: a core of 5 to 11 on two axes and 2 to 14 on a
            // long axis, plus two 4-to-12 end pieces at 0 to 2 and 14 to 16 of that long axis. For
            // SOUTH with FLOOR, the long axis is the third coordinate.
            default -> switch (state.m_61143_(FACE)) {
                case FLOOR -> {
                    VoxelShape shape = Shapes.m_83124_(m_49796_(5,5,2,11,11,14), m_49796_(4,4,14,12,12,16));
                    shape = Shapes.m_83124_(shape, m_49796_(4,4,0,12,12,2));
                    yield shape;
                }
                // WALL uses the second coordinate as the long axis, and its boxes are the same
                // under all four facings, so FACING does not change a wall-attached pipe's shape.
                case WALL -> {
                    VoxelShape shape = Shapes.m_83124_(m_49796_(5,2,5,11,14,11), m_49796_(4,0,4,12,2,12));
                    shape = Shapes.m_83124_(shape, m_49796_(4,14,4,12,16,12));
                    yield shape;
                }
                case CEILING -> {
                    VoxelShape shape = Shapes.m_83124_(m_49796_(5,5,2,11,11,14), m_49796_(4,4,14,12,12,16));
                    shape = Shapes.m_83124_(shape, m_49796_(4,4,0,12,12,2));
                    yield shape;
                }
            };
            // NORTH passes the same three boxes as SOUTH with the end pieces in the other order,
            // and FLOOR equals CEILING within each facing.
            case NORTH -> switch (state.m_61143_(FACE)) {
                case FLOOR -> {
                    VoxelShape shape = Shapes.m_83124_(m_49796_(5,5,2,11,11,14), m_49796_(4,4,0,12,12,2));
                    shape = Shapes.m_83124_(shape, m_49796_(4,4,14,12,12,16));
                    yield shape;
                }
                case WALL -> {
                    VoxelShape shape = Shapes.m_83124_(m_49796_(5,2,5,11,14,11), m_49796_(4,0,4,12,2,12));
                    shape = Shapes.m_83124_(shape, m_49796_(4,14,4,12,16,12));
                    yield shape;
                }
                case CEILING -> {
                    VoxelShape shape = Shapes.m_83124_(m_49796_(5,5,2,11,11,14), m_49796_(4,4,0,12,12,2));
                    shape = Shapes.m_83124_(shape, m_49796_(4,4,14,12,12,16));
                    yield shape;
                }
            };
            // EAST and WEST put the long axis on the first coordinate; for example,
            // m_49796_(2,5,5,14,11,11) is the core, with end pieces at 14 to 16 and 0 to 2.
            case EAST -> switch (state.m_61143_(FACE)) {
                case FLOOR -> {
                    VoxelShape shape = Shapes.m_83124_(m_49796_(2,5,5,14,11,11), m_49796_(14,4,4,16,12,12));
                    shape = Shapes.m_83124_(shape, m_49796_(0,4,4,2,12,12));
                    yield shape;
                }
                case WALL -> {
                    VoxelShape shape = Shapes.m_83124_(m_49796_(5,2,5,11,14,11), m_49796_(4,0,4,12,2,12));
                    shape = Shapes.m_83124_(shape, m_49796_(4,14,4,12,16,12));
                    yield shape;
                }
                case CEILING -> {
                    VoxelShape shape = Shapes.m_83124_(m_49796_(2,5,5,14,11,11), m_49796_(14,4,4,16,12,12));
                    shape = Shapes.m_83124_(shape, m_49796_(0,4,4,2,12,12));
                    yield shape;
                }
            };
            case WEST -> switch (state.m_61143_(FACE)) {
                case FLOOR -> {
                    VoxelShape shape = Shapes.m_83124_(m_49796_(2,5,5,14,11,11), m_49796_(0,4,4,2,12,12));
                    shape = Shapes.m_83124_(shape, m_49796_(14,4,4,16,12,12));
                    yield shape;
                }
                case WALL -> {
                    VoxelShape shape = Shapes.m_83124_(m_49796_(5,2,5,11,14,11), m_49796_(4,0,4,12,2,12));
                    shape = Shapes.m_83124_(shape, m_49796_(4,14,4,12,16,12));
                    yield shape;
                }
                case CEILING -> {
                    VoxelShape shape = Shapes.m_83124_(m_49796_(2,5,5,14,11,11), m_49796_(0,4,4,2,12,12));
                    shape = Shapes.m_83124_(shape, m_49796_(14,4,4,16,12,12));
                    yield shape;
                }
            };
        };
    }
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        // Every property that the default state, m_5573_ and the rotation code set must be added
        // here, after the superclass's own.
        builder.m_61104_(FACING, FACE, WATERLOGGED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // flag is true only when the fluid already at the placement position is Fluids.f_76193_,
        // so placing the block there gives a waterlogged state.
        boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        // A clicked face on the Y axis gives FLOOR, or CEILING when its m_122424_ is UP, and
        // FACING then comes from m_8125_. A horizontal clicked face gives WALL and becomes FACING
        // itself.
        return context.m_43719_().m_122434_() == Direction.Axis.Y
                ? super
                .m_5573_(context)
                .m_61124_(FACE, context.m_43719_().m_122424_() == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR)
                .m_61124_(FACING, context.m_8125_())
                .m_61124_(WATERLOGGED, flag)
                : super
                .m_5573_(context)
                .m_61124_(FACE, AttachFace.WALL)
                .m_61124_(FACING, context.m_43719_())
                .m_61124_(WATERLOGGED, flag);
    }

    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING is rotated; FACE and WATERLOGGED keep their values, so a FLOOR pipe stays
        // FLOOR.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged state reports Fluids.f_76193_.m_76068_(false); a dry state falls back to
        // the superclass fluid state.
        return (Boolean) state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // While the block is waterlogged, each neighbour update passes this position, the
            // fluid and its m_6718_ value for this world to m_186469_. The returned state is still
            // the superclass result, so WATERLOGGED is never cleared here.
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }

        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }
}
