/*
 * Keeps a one-bit memory in storedState that changes on rising edges of the set and reset inputs,
 * or on toggle, and mirrors it into the POWERED block state property. Every change goes through
 * applyState, which returns early when the value is unchanged, so neighbour updates happen only on
 * real transitions. prevSet and prevReset are saved with the bit, so edges after a reload are
 * judged against the last levels seen.
 */
package com.example.createlogic.blockentity;

import com.example.createlogic.block.LogicGateBlock;
import com.example.createlogic.block.MemoryCellBlock;
import com.example.createlogic.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MemoryCellBlockEntity extends BlockEntity {

    private boolean storedState = false;
    private boolean prevSet = false;
    private boolean prevReset = false;

    public MemoryCellBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MEMORY_CELL.get(), pos, state);
    }

    /**
     * 外部からレッドストーン入力の変化を受け取る。
     * 立ち上がりエッジでのみセット／リセットを実行する（リセット優先）。
     */
    public void onSetReset(boolean setHigh, boolean resetHigh) {
        boolean risingSet = setHigh && !prevSet;
        boolean risingReset = resetHigh && !prevReset;

        // Previous levels are stored before the decision, on every call, so an input held high
        // fires only once.
        prevSet = setHigh;
        prevReset = resetHigh;

        boolean newState = storedState;
        // Example: set and reset both rising in one call gives false. Reset rising while set is
        // held gives false. Set rising alone gives true.
        if (risingReset) {
            newState = false;
        } else if (risingSet) {
            newState = true;
        }

        applyState(newState);
    }

    /**
     * 状態を反転する。
     */
    public void toggle() {
        applyState(!storedState);
    }

    public boolean isStored() { return storedState; }

    // -------------------------------------------------------------------------

    private void applyState(boolean newState) {
        if (newState == storedState) return;

        storedState = newState;
        m_6596_();

        // storedState and m_6596_ have already been updated before this guard. When f_58857_ is
        // null or m_5776_() is true, the field changes but the block state is not written.
        if (f_58857_ == null || f_58857_.m_5776_()) return;

        BlockState current = m_58900_();
        f_58857_.m_7731_(f_58858_, current.m_61124_(MemoryCellBlock.POWERED, storedState), 3);
        f_58857_.m_46672_(f_58858_, current.m_60734_());
        // The state passed here is the one read before the write, not the updated one.
        LogicGateBlock.updateNeighboursInFront(f_58857_, f_58858_, current);
    }

    // --- NBT ---

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        storedState = tag.m_128471_("Stored");
        prevSet = tag.m_128471_("PrevSet");
        prevReset = tag.m_128471_("PrevReset");
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128379_("Stored", storedState);
        tag.m_128379_("PrevSet", prevSet);
        tag.m_128379_("PrevReset", prevReset);
    }
}
