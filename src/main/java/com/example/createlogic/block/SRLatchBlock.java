/*
 * Full-cube directional block backed by an SRLatchBlockEntity. Within this class, every change
 * starts in m_6861_, which reads two neighbour signals, one from the side behind FACING and one
 * from the side given by m_122427_, and hands both to updateInputs. The output is 15 or 0 on one
 * side, taken from POWERED.
 */
package com.example.createlogic.block;

import com.example.createlogic.blockentity.SRLatchBlockEntity;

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

public class SRLatchBlock extends BaseEntityBlock {

	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

	private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 16, 16);

	/**
	 * FACING starts at NORTH and POWERED at false; placement keeps POWERED false.
	 */
	public SRLatchBlock(BlockBehaviour.Properties props) {
		super(props);
		m_49959_(this.f_49792_.m_61090_()
			.m_61124_(FACING, Direction.NORTH)
			.m_61124_(POWERED, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, POWERED);
	}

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
		return new SRLatchBlockEntity(pos, state);
	}

	@Override
	public boolean m_7899_(BlockState state) {
		return true;
	}

	/**
	 * Returns 15 only for direction equal to m_122424_ of FACING while POWERED is true, otherwise
	 * 0.
	 */
	@Override
	public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
		if (direction == state.m_61143_(FACING).m_122424_()) {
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
		// Nothing happens when level.m_5776_() is true or the entity at pos is not an
		// SRLatchBlockEntity.
		if (level.m_7702_(pos) instanceof SRLatchBlockEntity be) {
			Direction facing = state.m_61143_(FACING);
			Direction sDir = facing.m_122424_();
			// Each input is true for any strength above 0; for example, strengths 7 and 0 give
			// updateInputs(true, false).
			boolean sIn = level.m_277185_(pos.m_121945_(sDir), sDir) > 0;
			Direction rDir = facing.m_122427_();
			boolean rIn = level.m_277185_(pos.m_121945_(rDir), rDir) > 0;
			// Both inputs are read and passed together on every update, so the entity always gets
			// the full current pair, not just the side that changed.
			be.updateInputs(sIn, rIn);
		}
	}
}
