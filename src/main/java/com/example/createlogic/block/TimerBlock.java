/*
 * Full-cube directional block backed by a TimerBlockEntity with three state properties: FACING,
 * POWERED and ACTIVE. While level.m_5776_() is false, neighbour updates pass the input from the
 * side behind FACING to the entity's onInputChanged, and a ticker forwards to its serverTick.
 * Output is 15 or 0 on one side, taken from POWERED alone. Using the block opens a TimerMenu and
 * sends the position, the delay in ticks and the mode so the other side can build the menu.
 */
package com.example.createlogic.block;

import com.example.createlogic.blockentity.TimerBlockEntity;
import com.example.createlogic.registry.ModBlockEntities;
import com.example.createlogic.screen.TimerMenu;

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
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class TimerBlock extends BaseEntityBlock {

	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
	/**
	 * ACTIVE defaults to false and nothing in this class reads it, so it has no effect on the
	 * signal this block returns.
	 */
	public static final BooleanProperty ACTIVE = BlockStateProperties.f_61360_;

	private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 16, 16);

	// Predefined delay steps
	public static final int[] DELAY_STEPS = {1, 5, 10, 20, 40, 80, 100};

	public TimerBlock(BlockBehaviour.Properties props) {
		super(props);
		m_49959_(this.f_49792_.m_61090_()
			.m_61124_(FACING, Direction.NORTH)
			.m_61124_(POWERED, false)
			.m_61124_(ACTIVE, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, POWERED, ACTIVE);
	}

	/**
	 * Only FACING is set, so POWERED and ACTIVE are both false on placement.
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
		return new TimerBlockEntity(pos, state);
	}

	/**
	 * Returns null when level.m_5776_() is true, so serverTick is reached only when it is false.
	 */
	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
		if (level.m_5776_()) return null;
		return m_152132_(type, ModBlockEntities.TIMER_BLOCK.get(),
			(tickLevel, tickPos, tickState, tickEntity) ->
				TimerBlockEntity.serverTick(tickLevel, tickPos, tickState, tickEntity));
	}

	@Override
	public boolean m_7899_(BlockState state) {
		return true;
	}

	/**
	 * 15 only for direction equal to m_122424_ of FACING while POWERED is true; ACTIVE plays no
	 * part.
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
		if (level.m_7702_(pos) instanceof TimerBlockEntity be) {
			// Check input (behind block = opposite of FACING)
			Direction inputDir = state.m_61143_(FACING).m_122424_();
			// Any strength above 0 counts as high; the value is passed on every neighbour update,
			// changed or not.
			boolean inputHigh = level.m_277185_(pos.m_121945_(inputDir), inputDir) > 0;
			be.onInputChanged(inputHigh);
		}
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		// Returns SUCCESS without opening anything; the menu opens only when level.m_5776_() is
		// false.
		if (level.m_5776_()) return InteractionResult.SUCCESS;

		if (level.m_7702_(pos) instanceof TimerBlockEntity be) {
			// The cast needs player to be a ServerPlayer here; CONSUME is returned below even when
			// no TimerBlockEntity is found.
			NetworkHooks.openScreen((ServerPlayer) player, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("Logic Timer");
				}
				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
					return new TimerMenu(id, inv, be);
				}
			}, buf -> {
				// The order is fixed: position, then delay ticks, then mode, as two ints, and the
				// reading side must take them in the same order.
				buf.m_130064_(pos);
				buf.writeInt(be.getDelayTicks());
				buf.writeInt(be.getMode());
			});
		}

		return InteractionResult.CONSUME;
	}
}
