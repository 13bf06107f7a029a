/*
 * Full-cube directional block backed by a PulseGeneratorBlockEntity. While level.m_5776_() is
 * false, each neighbour update reads the signal arriving from the side given by m_122424_ of
 * FACING and passes it to the entity's onInputChanged as a boolean, and a ticker forwards to the
 * entity's serverTick. Output is read only from the POWERED property: 15 on one side when it is
 * true, 0 everywhere else.
 */
package com.example.createlogic.block;

import com.example.createlogic.blockentity.PulseGeneratorBlockEntity;
import com.example.createlogic.registry.ModBlockEntities;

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
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class PulseGeneratorBlock extends BaseEntityBlock {

	/**
	 * Both properties are registered in m_7926_ and defaulted in the constructor; they have to
	 * stay in step.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

	private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 16, 16);

	public PulseGeneratorBlock(BlockBehaviour.Properties props) {
		super(props);
		m_49959_(this.f_49792_.m_61090_()
			.m_61124_(FACING, Direction.NORTH)
			.m_61124_(POWERED, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, POWERED);
	}

	/**
	 * POWERED keeps its default of false on placement; only FACING is taken from ctx.m_8125_().
	 */
	@Override
	public BlockState m_5573_(BlockPlaceContext ctx) {
		return this.m_49966_()
			.m_61124_(FACING, ctx.m_8125_().m_122424_());
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new PulseGeneratorBlockEntity(pos, state);
	}

	/**
	 * No ticker when level.m_5776_() is true, so serverTick runs only on the other side.
	 */
	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
		if (level.m_5776_()) return null;
		return m_152132_(type, ModBlockEntities.PULSE_GENERATOR.get(),
			(tickLevel, tickPos, tickState, tickEntity) ->
				PulseGeneratorBlockEntity.serverTick(tickLevel, tickPos, tickState, tickEntity));
	}

	@Override
	public boolean m_7899_(BlockState state) {
		return true;
	}

	/**
	 * Returns 15 only when direction matches m_122424_ of FACING and POWERED is true; any other
	 * combination gives 0.
	 */
	@Override
	public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
		if (direction == state.m_61143_(FACING).m_122424_()) {
			return state.m_61143_(POWERED) ? 15 : 0;
		}
		return 0;
	}

	/**
	 * Same result as m_6378_ for the same arguments.
	 */
	@Override
	public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
		return m_6378_(state, level, pos, direction);
	}

	@Override
	public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
		if (level.m_5776_()) return;
		if (level.m_7702_(pos) instanceof PulseGeneratorBlockEntity be) {
			// Check input (behind block = opposite of FACING)
			Direction inputDir = state.m_61143_(FACING).m_122424_();
			// Any strength above 0 counts as high, so a strength of 1 and one of 15 give the same
			// input. onInputChanged is called on every neighbour update with the current value,
			// even if it hasn't changed.
			boolean inputHigh = level.m_277185_(pos.m_121945_(inputDir), inputDir) > 0;
			be.onInputChanged(inputHigh);
		}
	}
}
