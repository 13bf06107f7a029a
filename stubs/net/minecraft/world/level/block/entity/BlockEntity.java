// Stand-in for Minecraft 1.20.1, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft 1.20.1's BlockEntity: its type, level, position and the block state now
 * stored at that position, which the level keeps in step.
 */
public abstract class BlockEntity {
    public final BlockEntityType<?> type;
    @Nullable
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public BlockState m_58900_() {
        return blockState;
    }

    public BlockPos m_58899_() {
        return f_58858_;
    }

    @Nullable
    public Level m_58904_() {
        return f_58857_;
    }

    /** Marks the block entity as changed; the stand-in level keeps everything in memory. */
    public void m_6596_() {
    }

    public void m_142466_(CompoundTag tag) {
    }

    protected void m_183515_(CompoundTag tag) {
    }

    /** The host's part: the level that holds this block entity. */
    public void setLevel(Level level) {
        this.f_58857_ = level;
    }

    /** The host's part: the level keeps the state in step with the one stored at the position. */
    public void setBlockState(BlockState state) {
        this.blockState = state;
    }

    /** The host's part: the block entity's data, as m_183515_ writes it. */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }
}
