/*
 * Defines a mounted block whose state stores a FACING direction, an attach FACE of floor, wall or
 * ceiling, and a WATERLOGGED flag. m_7926_ registers the three properties, the constructor sets
 * their defaults, and m_5573_ fills them in from the placement context. m_5940_ turns FACING and
 * FACE into an outline made of three boxes, while m_5888_, m_7420_ and m_7417_ all read
 * WATERLOGGED so the fluid state and those results agree. Rotation and mirroring change FACING
 * only.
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

public class LightBlock extends Block implements SimpleWaterloggedBlock {

    /**
     * These three static properties are shared by every LightBlock; m_7926_ registers them, and
     * each state built below sets all three.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<AttachFace> FACE = FaceAttachedHorizontalDirectionalBlock.f_53179_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public LightBlock() {
        // Both lambdas ignore their arguments, so the 15 and the false result hold for every state
        // and position, whatever FACE or WATERLOGGED is.
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56762_)
                .m_60913_(3.8f, 17)
                .m_60953_((state) -> 15)
                .m_60955_()
                .m_60924_((blockState, blockGetter, blockPos) -> false)
        );
        // Default state is NORTH, WALL and dry; m_5573_ overwrites all three when the block is
        // placed through a context.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(FACE, AttachFace.WALL).m_61124_(WATERLOGGED, false));
    }

    /**
     * The answer comes from the fluid state, which m_5888_ derives from WATERLOGGED, so a dry
     * light and a waterlogged light can answer differently.
     */
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return state.m_60819_().m_76178_();
    }

    /**
     * Returns 0 here, where the full blocks in this package return 15, and the value is the same
     * for every state.
     */
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    /**
     * Independent of state: every facing and face gets the same shape, unlike m_5940_.
     */
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    /**
     * Each shape is a union of three boxes with coordinates between 0 and 16: a 10 by 10 plate one
     * unit thick, plus an 8.2-wide and an 8-wide piece standing out from it. FLOOR and CEILING
     * give the same boxes in all four branches, so only WALL depends on FACING.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return switch (state.m_61143_(FACING)) {
            case NORTH ->
                    switch (state.m_61143_(FACE)) {
                        case FLOOR ->
                                Shapes.m_83124_(m_49796_(3, 0, 3, 13, 1, 13),
                                        m_49796_(3.9, 0.825, 3.9, 12.1, 3.025, 12.1),
                                        m_49796_(4, 0.9, 4, 12, 2.9, 12));
                        // For NORTH, the wall plate spans x 3 to 13, y 3 to 13, z 15 to 16,
                        // against the high-z side.
                        case WALL ->
                                Shapes.m_83124_(m_49796_(3, 3, 15, 13, 13, 16),
                                        m_49796_(3.9, 3.9, 12.975, 12.1, 12.1, 15.175),
                                        m_49796_(4, 4, 13.1, 12, 12, 15.1));
                        case CEILING ->
                                Shapes.m_83124_(m_49796_(3, 15, 3, 13, 16, 13),
                                        m_49796_(3.9, 12.975, 3.9, 12.1, 15.175, 12.1),
                                        m_49796_(4, 13.1, 4, 12, 15.1, 12));
                    };
            case EAST ->
                    switch (state.m_61143_(FACE)) {
                        case FLOOR ->
                                Shapes.m_83124_(m_49796_(3, 0, 3, 13, 1, 13),
                                        m_49796_(3.9, 0.825, 3.9, 12.1, 3.025, 12.1),
                                        m_49796_(4, 0.9, 4, 12, 2.9, 12));
                        // EAST puts the wall plate at x 0 to 1, the low-x side.
                        case WALL ->
                                Shapes.m_83124_(m_49796_(0, 3, 3, 1, 13, 13),
                                        m_49796_(0.825, 3.9, 3.9, 3.025, 12.1, 12.1),
                                        m_49796_(0.9, 4, 4, 2.9, 12, 12));
                        case CEILING ->
                                Shapes.m_83124_(m_49796_(3, 15, 3, 13, 16, 13),
                                        m_49796_(3.9, 12.975, 3.9, 12.1, 15.175, 12.1),
                                        m_49796_(4, 13.1, 4, 12, 15.1, 12));
                    };
            case WEST ->
                    switch (state.m_61143_(FACE)) {
                        case FLOOR ->
                                Shapes.m_83124_(m_49796_(3, 0, 3, 13, 1, 13),
                                        m_49796_(3.9, 0.825, 3.9, 12.1, 3.025, 12.1),
                                        m_49796_(4, 0.9, 4, 12, 2.9, 12));
                        // WEST mirrors EAST, with the wall plate at x 15 to 16.
                        case WALL ->
                                Shapes.m_83124_(m_49796_(15, 3, 3, 16, 13, 13),
                                        m_49796_(12.975, 3.9, 3.9, 15.175, 12.1, 12.1),
                                        m_49796_(13.1, 4, 4, 15.1, 12, 12));
                        case CEILING ->
                                Shapes.m_83124_(m_49796_(3, 15, 3, 13, 16, 13),
                                        m_49796_(3.9, 12.975, 3.9, 12.1, 15.175, 12.1),
                                        m_49796_(4, 13.1, 4, 12, 15.1, 12));
                    };
            // SOUTH, and any facing not matched above, lands here: the wall plate sits at z 0 to
            // 1, opposite the NORTH case.
            default ->
                    switch (state.m_61143_(FACE)) {
                        case FLOOR ->
                                Shapes.m_83124_(m_49796_(3, 0, 3, 13, 1, 13),
                                        m_49796_(3.9, 0.825, 3.9, 12.1, 3.025, 12.1),
                                        m_49796_(4, 0.9, 4, 12, 2.9, 12));
                        case WALL ->
                                Shapes.m_83124_(m_49796_(3, 3, 0, 13, 13, 1),
                                        m_49796_(3.9, 3.9, 0.825, 12.1, 12.1, 3.025),
                                        m_49796_(4, 4, 0.9, 12, 12, 2.9));
                        case CEILING ->
                                Shapes.m_83124_(m_49796_(3, 15, 3, 13, 16, 13),
                                        m_49796_(3.9, 12.975, 3.9, 12.1, 15.175, 12.1),
                                        m_49796_(4, 13.1, 4, 12, 15.1, 12));
                    };
        };
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Calling super keeps whatever the parent adds; the three properties added next must cover
        // every property the constructor and m_5573_ set.
        super.m_7926_(builder);
        builder.m_61104_(FACING, FACE, WATERLOGGED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // True only when the fluid at the placement position is Fluids.f_76193_, the same fluid
        // m_5888_ reports, so a light placed into it starts out waterlogged.
        boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        // A face on the Y axis gives CEILING when its m_122424_ is UP and FLOOR otherwise, and
        // takes FACING from m_8125_; any other face gives WALL and uses that face as FACING. For
        // example, an EAST face gives WALL with FACING EAST, which m_5940_ draws as the plate at x
        // 0 to 1.
        if (context.m_43719_().m_122434_() == Direction.Axis.Y) {
            return super.m_5573_(context).m_61124_(FACE, context.m_43719_().m_122424_() == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR).m_61124_(FACING, context.m_8125_()).m_61124_(WATERLOGGED, flag);
        } else {
            return super.m_5573_(context).m_61124_(FACE, AttachFace.WALL).m_61124_(FACING, context.m_43719_()).m_61124_(WATERLOGGED, flag);
        }
    }

    /**
     * Only FACING is rotated; FACE and WATERLOGGED carry over, so a floor light stays a floor
     * light.
     */
    public BlockState m_6843_(BlockState state, Rotation rot) {
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    /**
     * The change is derived from the current FACING through m_54846_ and applied by m_60717_.
     */
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // WATERLOGGED alone decides the fluid: true reports Fluids.f_76193_ through
        // m_76068_(false), and false defers to super.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        // Only waterlogged states pass the fluid and its m_6718_ value for this world to m_186469_
        // at the current position; the returned state always comes unchanged from super.
        if (state.m_61143_(WATERLOGGED)) {
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }
        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }
}
