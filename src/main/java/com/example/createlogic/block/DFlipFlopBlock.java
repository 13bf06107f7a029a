/*
 * A D flip-flop block that, on each neighbour change, reads a data input from the neighbour
 * opposite FACING and a clock input from the counter-clockwise neighbour, then passes both to
 * DFlipFlopBlockEntity. The block state holds FACING and POWERED. POWERED is reported as 15 or 0
 * only for the direction opposite FACING. Any latching on the clock lives in the entity; this
 * class only samples the inputs and exposes the POWERED bit. Inputs are read only when a neighbour
 * changes, and nothing is sampled when the block is placed.
 */
package com.example.createlogic.block;

import com.example.createlogic.blockentity.DFlipFlopBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class DFlipFlopBlock extends BaseEntityBlock {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 16, 16);

    public DFlipFlopBlock(BlockBehaviour.Properties props) {
        super(props);
        m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(POWERED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, POWERED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        return this.m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter view, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new DFlipFlopBlockEntity(pos, state);
    }

    @Override
    public boolean m_7899_(BlockState state) {
        return true;
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter view, BlockPos pos, Direction direction) {
        Direction facing = state.m_61143_(FACING);
        if (direction == facing.m_122424_()) {
            // POWERED maps to full strength or nothing, with no levels in between.
            return state.m_61143_(POWERED) ? 15 : 0;
        }
        return 0;
    }

    @Override
    public int m_6376_(BlockState state, BlockGetter view, BlockPos pos, Direction direction) {
        return m_6378_(state, view, pos, direction);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos from, boolean moved) {
        if (level.m_5776_()) return;
        BlockEntity be = level.m_7702_(pos);
        // Without a DFlipFlopBlockEntity at pos, the neighbour change is ignored.
        if (!(be instanceof DFlipFlopBlockEntity ffBE)) return;

        Direction facing = state.m_61143_(FACING);

        // For NORTH facing, data is read from the South neighbour.
        Direction dDir = facing.m_122424_();
        boolean dSignal = level.m_277185_(pos.m_121945_(dDir), dDir) > 0;

        // The clock sits on the counter-clockwise side, so for NORTH facing it is the West
        // neighbour, the same side as a LogicGateBlock's input A.
        Direction clkDir = facing.m_122428_();
        boolean clkSignal = level.m_277185_(pos.m_121945_(clkDir), clkDir) > 0;

        // Both levels are passed on every neighbour change, even when neither moved, so any edge
        // detection must happen in updateInputs.
        ffBE.updateInputs(dSignal, clkSignal);
    }
}
