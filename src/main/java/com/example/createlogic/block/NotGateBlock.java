/*
 * A single-input inverter that reads the neighbour opposite FACING and sets POWERED to the
 * inverse. POWERED is reported as 15 or 0 only for that same opposite-FACING direction. Neighbour
 * changes and placement both run one private updateOutput. A state change is followed by updates
 * to the blocks around the gate and, through LogicGateBlock's shared helper, to the neighbours of
 * the block in front.
 */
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

public class NotGateBlock extends Block {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 16, 16);

    public NotGateBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(POWERED, true)); // NOT gate default output is ON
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

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // The output is reported for the same direction value that picks the input neighbour in
        // updateOutput.
        Direction outputDir = state.m_61143_(FACING).m_122424_();
        if (direction == outputDir) {
            return state.m_61143_(POWERED) ? 15 : 0;
        }
        return 0;
    }

    @Override
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return m_6378_(state, level, pos, direction);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        if (level.m_5776_()) return;
        updateOutput(state, level, pos);
    }

    /**
     * Running updateOutput on placement corrects the default ON state right away when the input
     * side is already powered.
     */
    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        if (level.m_5776_()) return;
        updateOutput(state, level, pos);
    }

    private void updateOutput(BlockState state, Level level, BlockPos pos) {
        Direction facing = state.m_61143_(FACING);
        // Only input is on facing.opposite() — check if anything is powering it
        Direction inputDir = facing.m_122424_();
        BlockPos inputPos = pos.m_121945_(inputDir);
        // Any strength above 0 counts as high. For example, a neighbour giving 1 turns the output
        // off.
        boolean inputHigh = level.m_277185_(inputPos, inputDir) > 0;
        boolean output = !inputHigh;
        // The state is written only on a real change. A repeat call with the same input finds
        // POWERED already equal and stops, so the updates sent below cannot call back here without
        // end.
        if (state.m_61143_(POWERED) != output) {
            level.m_7731_(pos, state.m_61124_(POWERED, output), 3);
            // The helper is given the old state, which is sufficient because it reads only FACING
            // and the block, and both are the same in the new state.
            level.m_46672_(pos, this);
            // The block in front may pass the output on, so its neighbours are told too.
            LogicGateBlock.updateNeighboursInFront(level, pos, state);
        }
    }
}
