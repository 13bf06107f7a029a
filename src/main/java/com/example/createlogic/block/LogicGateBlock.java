package com.example.createlogic.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Abstract base class for all two-input logic gate blocks.
 *
 *  - Input A: left side (counter-clockwise rotation of FACING)
 *  - Input B: right side (clockwise rotation of FACING)
 *  - Output: signal is only reported for the direction opposite FACING
 *
 * When placed facing North, Input A is on the West side and
 * Input B is on the East side.
 */
public abstract class LogicGateBlock extends Block {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 16, 16);

    protected LogicGateBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Gates start unpowered; m_6807_ and neighbour updates bring POWERED in line with the
        // inputs.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(POWERED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, POWERED);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        return this.m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    public boolean m_7899_(BlockState state) {
        return true;
    }

    /**
     * Returns signal strength only for the direction opposite FACING;
     * every other direction gets 0.
     */
    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Only a query whose direction equals the opposite of FACING gets a level, so the two
        // input sides always see 0.
        Direction outputDir = state.m_61143_(FACING).m_122424_();
        if (direction == outputDir) {
            return state.m_61143_(POWERED) ? 15 : 0;
        }
        return 0;
    }

    @Override
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Answers exactly like m_6378_ for every direction.
        return m_6378_(state, level, pos, direction);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        // Inputs are evaluated only on the server; clients get the result through the state
        // update.
        if (level.m_5776_()) return;
        updateOutput(state, level, pos);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        if (level.m_5776_()) return;
        // Recomputed here too, so the output matches the inputs without waiting for a neighbour
        // change.
        updateOutput(state, level, pos);
    }

    protected void updateOutput(BlockState state, Level level, BlockPos pos) {
        Direction facing = state.m_61143_(FACING);
        // Any level above 0 counts as high, so strength 1 and strength 15 give the same input.
        boolean inputA = readInput(level, pos, getInputFaceA(facing));
        boolean inputB = readInput(level, pos, getInputFaceB(facing));
        boolean output = computeOutput(inputA, inputB);
        // The state is written only when the output flips. Writing on every call would re-trigger
        // neighbour updates even when nothing changed, and gates wired to each other could keep
        // updating.
        if (state.m_61143_(POWERED) != output) {
            // Flag 3 updates neighbours and sends the new state to clients.
            level.m_7731_(pos, state.m_61124_(POWERED, output), 3);
            // Neighbours are told explicitly so blocks next to the gate re-read the new level, and so
            // are the neighbours of the block in front, which the output may power through it.
            level.m_46672_(pos, this);
            updateNeighboursInFront(level, pos, state);
        }
    }

    /**
     * Tells the neighbours of the block in front of an output block, which its output may power
     * through that block. Every output block of this mod faces by the same FACING property.
     */
    public static void updateNeighboursInFront(Level level, BlockPos pos, BlockState state) {
        Direction facing = state.m_61143_(FACING);
        level.m_46590_(pos.m_121945_(facing), state.m_60734_(), facing.m_122424_());
    }

    /**
     * Reads the signal from the neighbour in the given world-direction.
     */
    protected boolean readInput(Level level, BlockPos pos, Direction face) {
        BlockPos neighbourPos = pos.m_121945_(face);
        // getSignal() returns the signal that the neighbour in direction 'face'
        // is providing in the direction opposite to 'face' — i.e., our input.
        return level.m_277185_(neighbourPos, face) > 0;
    }

    /**
     * Input A is on the left side (counter-clockwise from FACING).
     * When FACING is NORTH: Input A is West.
     */
    protected Direction getInputFaceA(Direction facing) {
        return facing.m_122428_();
    }

    /**
     * Input B is on the right side (clockwise from FACING).
     * When FACING is NORTH: Input B is East.
     */
    protected Direction getInputFaceB(Direction facing) {
        return facing.m_122427_();
    }

    /**
     * Receives the two side inputs already reduced to booleans. It must depend only on that pair,
     * because it runs only on neighbour changes and when the block is added.
     */
    protected abstract boolean computeOutput(boolean a, boolean b);
}
