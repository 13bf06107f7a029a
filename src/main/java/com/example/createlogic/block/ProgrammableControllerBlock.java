/*
 * Full-cube block facing one of the horizontal directions, with its logic held in a
 * ProgrammableControllerBlockEntity. Neighbour updates call the entity's evaluateAndUpdate, and a
 * ticker forwards to its serverTick, both only while level.m_5776_() is false. The block itself
 * only turns the POWERED property into a signal of 15 or 0 on the one side tied to FACING. Using
 * the block under the same condition opens a ProgrammableControllerMenu through NetworkHooks and
 * sends the position, expression and input labels with it.
 */
package com.example.createlogic.block;

import com.example.createlogic.blockentity.ProgrammableControllerBlockEntity;
import com.example.createlogic.registry.ModBlockEntities;
import com.example.createlogic.screen.ProgrammableControllerMenu;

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

public class ProgrammableControllerBlock extends BaseEntityBlock {

	/**
	 * FACING and POWERED are registered in m_7926_ and given defaults in the constructor, so a new
	 * property has to be added in both places.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

	/**
	 * Spans 0 to 16 on all three axes and is returned for every state, so the shape never depends
	 * on FACING or POWERED.
	 */
	private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 16, 16);

	public ProgrammableControllerBlock(BlockBehaviour.Properties props) {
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
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}

	/**
	 * Starts from the default state, so POWERED is false on placement, and FACING becomes
	 * m_122424_ of ctx.m_8125_().
	 */
	@Override
	public BlockState m_5573_(BlockPlaceContext ctx) {
		return this.m_49966_()
			.m_61124_(FACING, ctx.m_8125_().m_122424_());
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new ProgrammableControllerBlockEntity(pos, state);
	}

	/**
	 * Gives null whenever level.m_5776_() is true, so serverTick is reached through this ticker
	 * only when it is false.
	 */
	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
		if (level.m_5776_()) return null;
		return m_152132_(type, ModBlockEntities.PROGRAMMABLE_CONTROLLER.get(),
			(tickLevel, tickPos, tickState, tickEntity) ->
				ProgrammableControllerBlockEntity.serverTick(tickLevel, tickPos, tickState, tickEntity));
	}

	@Override
	public boolean m_7899_(BlockState state) {
		return true;
	}

	/**
	 * 15 only when direction equals m_122424_ of FACING and POWERED is true; every other side
	 * reads 0 even while powered, and the matching side reads 0 when POWERED is false.
	 */
	@Override
	public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
		if (direction == state.m_61143_(FACING).m_122424_()) {
			return state.m_61143_(POWERED) ? 15 : 0;
		}
		return 0;
	}

	/**
	 * Delegates with the same arguments, so both signal queries always return the same value.
	 */
	@Override
	public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
		return m_6378_(state, level, pos, direction);
	}

	/**
	 * Does not look at block, fromPos or isMoving, so every neighbour update triggers a full
	 * re-evaluation; nothing happens if the entity at pos is absent or of another type.
	 */
	@Override
	public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
		if (!level.m_5776_() && level.m_7702_(pos) instanceof ProgrammableControllerBlockEntity be) {
			be.evaluateAndUpdate(state, level, pos);
		}
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		if (level.m_5776_()) return InteractionResult.SUCCESS;

		if (level.m_7702_(pos) instanceof ProgrammableControllerBlockEntity be) {
			// The cast needs player to be a ServerPlayer on this path; the menu is built from the
			// be found above, not from anything reached through p.
			NetworkHooks.openScreen((ServerPlayer) player, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("Programmable Controller");
				}
				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
					return new ProgrammableControllerMenu(id, inv, be);
				}
			}, buf -> {
				// The write order is part of the contract: position, then the expression capped at
				// MAX_EXPRESSION_LENGTH characters, then one label per INPUT_VARS entry capped at 16.
				// The reading side must consume the same fields in the same order and count.
				buf.m_130064_(pos);
				buf.m_130072_(be.getExpression(), ProgrammableControllerBlockEntity.MAX_EXPRESSION_LENGTH);
				// getInputLabel is called with each index from 0 to INPUT_VARS.length - 1, so it
				// must accept that whole range.
				for (int i = 0; i < ProgrammableControllerBlockEntity.INPUT_VARS.length; i++) {
					buf.m_130072_(be.getInputLabel(i), 16);
				}
			});
		}

		// CONSUME is returned even when no matching entity was found at pos.
		return InteractionResult.CONSUME;
	}
}
