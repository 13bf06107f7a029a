// Stand-in for Minecraft 1.20.1, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft 1.20.1's Level, as a server level: it stores block states and block
 * entities, tells neighbours of changes, answers signals and ticks. A position with no state holds
 * air. The members with plain names are the host's part.
 */
public class Level implements BlockGetter {
    /** The order in which the six neighbours of a changed block are told. */
    private static final Direction[] UPDATE_ORDER = {
        Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH
    };

    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    public final List<ServerPlayer> players = new ArrayList<>();

    public boolean m_5776_() {
        return false;
    }

    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Stores a state (null for air). When the block changes, the old block entity goes, the new
     * block's one is made, and the new block's m_6807_ runs; with flag bit 1 the neighbours are told.
     */
    public boolean m_7731_(BlockPos pos, @Nullable BlockState state, int flags) {
        BlockState old = state == null ? states.remove(pos) : states.put(pos, state);
        Block oldBlock = old == null ? null : old.m_60734_();
        Block newBlock = state == null ? null : state.m_60734_();
        if (oldBlock != newBlock) {
            blockEntities.remove(pos);
            if (newBlock instanceof BaseEntityBlock entityBlock) {
                BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
                if (blockEntity != null) {
                    blockEntity.setLevel(this);
                    blockEntities.put(pos, blockEntity);
                }
            }
            if (newBlock != null) newBlock.m_6807_(state, this, pos, old, false);
        } else if (blockEntities.containsKey(pos)) {
            blockEntities.get(pos).setBlockState(state);
        }
        if ((flags & 1) != 0) m_46672_(pos, newBlock != null ? newBlock : oldBlock);
        return true;
    }

    /** Tells the six neighbours of a position that the block there changed. */
    public void m_46672_(BlockPos pos, Block block) {
        m_46590_(pos, block, null);
    }

    /** Tells the neighbours of a position, all but the one on side {@code skip}, that the block there changed. */
    public void m_46590_(BlockPos pos, Block block, @Nullable Direction skip) {
        for (Direction direction : UPDATE_ORDER) {
            if (direction == skip) continue;
            BlockPos neighbour = pos.m_121945_(direction);
            BlockState state = states.get(neighbour);
            if (state != null) state.m_60734_().m_6861_(state, this, neighbour, block, pos, false);
        }
    }

    /** The signal that the block at a position gives toward a direction; 0 for air. */
    public int m_277185_(BlockPos pos, Direction direction) {
        BlockState state = states.get(pos);
        return state == null ? 0 : state.m_60734_().m_6378_(state, this, pos, direction);
    }

    /** The state at a position, or null for air. */
    @Nullable
    public BlockState stateAt(BlockPos pos) {
        return states.get(pos);
    }

    /** A player facing {@code playerFacing} places a block: m_5573_, then m_7731_ with flag 3. */
    public void place(Block block, BlockPos pos, Direction playerFacing) {
        m_7731_(pos, block.m_5573_(new BlockPlaceContext(playerFacing)), 3);
    }

    public void remove(BlockPos pos) {
        m_7731_(pos, null, 3);
    }

    /**
     * One server tick: each block entity's ticker runs with the current state; then an open menu
     * that is no longer valid for its player is closed.
     */
    @SuppressWarnings("unchecked")
    public void tick() {
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            BlockPos pos = blockEntity.m_58899_();
            if (blockEntities.get(pos) != blockEntity) continue;
            BlockState state = states.get(pos);
            BlockEntityTicker<BlockEntity> ticker = ((BaseEntityBlock) state.m_60734_())
                    .m_142354_(this, state, (BlockEntityType<BlockEntity>) blockEntity.type);
            if (ticker != null) ticker.m_155252_(this, pos, state, blockEntity);
        }
        for (ServerPlayer player : players) {
            if (player.containerMenu != null && !player.containerMenu.m_6875_(player)) player.closeContainer();
        }
    }

    /** Saves the block entity at a position and puts a fresh one, loaded from that save, in its place. */
    public void reload(BlockPos pos) {
        BlockEntity saved = blockEntities.get(pos);
        BlockEntity fresh = saved.type.create(pos, states.get(pos));
        fresh.m_142466_(saved.save());
        fresh.setLevel(this);
        blockEntities.put(pos, fresh);
    }
}
