/*
 * An S-R latch block in which neighbour changes feed the set and reset levels to
 * MemoryCellBlockEntity, where the stored bit lives. A right-click toggles that bit directly and
 * shows the player its new value as ON or OFF. The block state keeps FACING and POWERED. POWERED
 * is output as 15 or 0 only for the direction opposite FACING, and this class reads it but never
 * writes it. Inputs are sampled only on neighbour changes, not on placement.
 */
package com.example.createlogic.block;

import com.example.createlogic.blockentity.MemoryCellBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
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
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * Memory Cell - a simple S-R latch.
 * S (Set) on the back (opposite of FACING), R (Reset) on the left side.
 * Can also be toggled by the player.
 */
public class MemoryCellBlock extends BaseEntityBlock {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 16, 16);

    public MemoryCellBlock(BlockBehaviour.Properties props) {
        super(props);
        // The cell starts facing NORTH with POWERED false, so nothing is output until the state is
        // changed elsewhere.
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
    public VoxelShape m_5940_(BlockState state, BlockGetter view, BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }

    @Override
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new MemoryCellBlockEntity(pos, state);
    }

    @Override
    public boolean m_7899_(BlockState state) { return true; }

    @Override
    public int m_6378_(BlockState state, BlockGetter view, BlockPos pos, Direction dir) {
        // POWERED, not the entity's stored bit, decides the output strength.
        if (dir == state.m_61143_(FACING).m_122424_()) {
            return state.m_61143_(POWERED) ? 15 : 0;
        }
        return 0;
    }

    @Override
    public int m_6376_(BlockState state, BlockGetter view, BlockPos pos, Direction dir) {
        return m_6378_(state, view, pos, dir);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos from, boolean moved) {
        if (level.m_5776_()) return;
        BlockEntity be = level.m_7702_(pos);
        // If no MemoryCellBlockEntity is at pos, the inputs are not read at all.
        if (!(be instanceof MemoryCellBlockEntity cellBE)) return;

        Direction facing = state.m_61143_(FACING);

        // Set input: on the back (opposite of FACING)
        Direction setDir = facing.m_122424_();
        // For NORTH facing, set comes from the South neighbour and reset from the West neighbour.
        // Any strength above 0 counts as on.
        boolean setSignal = level.m_277185_(pos.m_121945_(setDir), setDir) > 0;

        // Reset input: on the left (counter-clockwise)
        Direction resetDir = facing.m_122428_();
        boolean resetSignal = level.m_277185_(pos.m_121945_(resetDir), resetDir) > 0;

        // Both levels go to onSetReset together on every neighbour change, whichever neighbour
        // caused it. How a set and reset that are on at once are resolved is decided there.
        cellBE.onSetReset(setSignal, resetSignal);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only the branch where m_5776_() is false touches the entity; the other branch just
        // returns.
        if (!level.m_5776_()) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof MemoryCellBlockEntity cellBE) {
                // A toggle bypasses the inputs, so a held set or reset level stays unread until
                // the next neighbour change.
                cellBE.toggle();
                // The text reads isStored() after toggle(), so it names the value just stored.
                player.m_213846_(
                        Component.m_237113_("Memory Cell: " + (cellBE.isStored() ? "ON" : "OFF")));
            }
        }
        // The result is chosen from the same m_5776_() flag that gated the toggle.
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
