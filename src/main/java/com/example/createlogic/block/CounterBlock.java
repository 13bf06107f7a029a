/*
 * A pulse counter block that reads a clock input from the neighbour opposite FACING and a reset
 * input from the clockwise neighbour, and hands both levels to CounterBlockEntity, which owns the
 * count. The block state carries FACING and a numeric POWER level. POWER is reported as signal
 * only for the direction opposite FACING, and this class reads it but never writes it. A
 * right-click opens a CounterMenu. The extra data sent with that menu carries the position and
 * then the entity's current count, target count and mode.
 */
package com.example.createlogic.block;

import com.example.createlogic.blockentity.CounterBlockEntity;
import com.example.createlogic.screen.CounterMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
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
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class CounterBlock extends BaseEntityBlock {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final IntegerProperty POWER = BlockStateProperties.f_61426_;

    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 16, 16);

    public CounterBlock(BlockBehaviour.Properties props) {
        super(props);
        // The default state faces NORTH with POWER 0, so a fresh counter outputs nothing.
        m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(POWER, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, POWER);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // This uses the same placement rule as the other gate blocks, so all of them orient alike
        // for a given placement.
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
        return new CounterBlockEntity(pos, state);
    }

    @Override
    public boolean m_7899_(BlockState state) {
        return true;
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter view, BlockPos pos, Direction direction) {
        // POWER is passed through as the strength for the output direction, so any value the
        // property allows reaches the neighbour unchanged. Every other direction gets 0.
        Direction facing = state.m_61143_(FACING);
        if (direction == facing.m_122424_()) {
            return state.m_61143_(POWER);
        }
        return 0;
    }

    @Override
    public int m_6376_(BlockState state, BlockGetter view, BlockPos pos, Direction direction) {
        // m_6376_ returns exactly what m_6378_ does, so both kinds of query see the same one-sided
        // output.
        return m_6378_(state, view, pos, direction);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos from, boolean moved) {
        // When m_5776_() is true the inputs are neither read nor passed on.
        if (level.m_5776_()) return;
        BlockEntity be = level.m_7702_(pos);
        // If the entity at pos is missing or of another type, the update is dropped without
        // effect.
        if (!(be instanceof CounterBlockEntity counterBE)) return;

        Direction facing = state.m_61143_(FACING);

        Direction clockDir = facing.m_122424_();
        // Any strength from 1 to 15 becomes true, so a weak clock counts the same as a full one.
        // For NORTH facing, the clock is read from the South neighbour and the reset from the East
        // neighbour.
        boolean clock = level.m_277185_(pos.m_121945_(clockDir), clockDir) > 0;

        Direction resetDir = facing.m_122427_();
        boolean reset = level.m_277185_(pos.m_121945_(resetDir), resetDir) > 0;

        // Both inputs arrive as current levels on every neighbour change, including changes that
        // leave them the same. Telling a pulse from a steady level is up to updateInputs.
        counterBE.updateInputs(clock, reset);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // This branch returns without touching the entity. The ServerPlayer cast below is reached
        // only when m_5776_() is false.
        if (level.m_5776_()) return InteractionResult.SUCCESS;

        BlockEntity be = level.m_7702_(pos);
        if (be instanceof CounterBlockEntity counterBE) {
            // The anonymous provider captures counterBE, so the menu is built around the same
            // entity instance that was looked up here.
            NetworkHooks.openScreen((ServerPlayer) player, new MenuProvider() {
                @Override
                public Component m_5446_() {
                    return Component.m_237113_("Pulse Counter");
                }

                @Override
                public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
                    return new CounterMenu(id, inv, counterBE);
                }
            }, buf -> {
                // The values are written as position, count, target and then mode. Whatever reads
                // this buffer must take them in the same order, or every later field shifts.
                buf.m_130064_(pos);
                buf.writeInt(counterBE.getCurrentCount());
                buf.writeInt(counterBE.getTargetCount());
                buf.writeInt(counterBE.getMode());
            });
        }

        // CONSUME is returned whether or not a CounterBlockEntity was found.
        return InteractionResult.CONSUME;
    }
}
