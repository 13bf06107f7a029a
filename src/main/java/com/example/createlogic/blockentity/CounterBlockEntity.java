/*
 * Counts rising edges of a clock input into currentCount, with a reset input that zeroes it, and
 * turns the count into a POWER value on the block state according to mode. updateInputs detects
 * edges against prevClock and calls updateOutput only when the count actually changed.
 * updateOutput writes a new state only when the computed power differs from the current one.
 * Changing the target or mode recomputes the output at once, and all four fields round-trip
 * through the CompoundTag.
 */
package com.example.createlogic.blockentity;

import com.example.createlogic.block.CounterBlock;
import com.example.createlogic.block.LogicGateBlock;
import com.example.createlogic.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class CounterBlockEntity extends BlockEntity {
    private boolean prevClock = false;
    private int currentCount = 0;
    private int targetCount = 1; // Default to 1 pulse
    /**
     * updateOutput treats every non-zero mode as accumulate, while updateInputs applies the 15 cap
     * only when mode is exactly 1.
     */
    private int mode = 0; // 0 = Match (Pulse out), 1 = Accumulate (Redstone level out)

    public CounterBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.COUNTER_BLOCK.get(), pos, state);
    }

    public void updateInputs(boolean clockIn, boolean resetIn) {
        int oldCount = this.currentCount;

        // Reset takes priority over the clock. A clock edge that arrives while reset is high is
        // consumed, because prevClock is still updated at the end.
        if (resetIn) {
            this.currentCount = 0;
        } else if (clockIn && !this.prevClock) {
            // Rising edge on clock pin
            // Max out the count based on mode.
            // Mode 1 (Accumulate) caps at 15.
            int maxCount = (this.mode == 1) ? Math.min(15, this.targetCount) : this.targetCount;
            
            // The count runs from 0 to max inclusive and wraps on the edge after reaching max.
            // Example: target 3 in mode 0 gives 1, 2, 3, 0. Target 20 in mode 1 caps max at 15, so
            // the count runs 0..15.
            if (this.currentCount >= maxCount) {
                this.currentCount = 0; // Wrap around
            } else {
                this.currentCount++;
            }
        }

        // Output recalculation
        if (this.currentCount != oldCount) {
            updateOutput();
            this.m_6596_();
        }

        // prevClock is stored on every call, including resets, so the next edge is judged against
        // the clock level seen in this call.
        this.prevClock = clockIn;
    }

    public void updateOutput() {
        if (this.f_58857_ == null || this.f_58857_.m_5776_()) return;

        int power = 0;
        if (this.mode == 0) { // Match
            // Example: with target 3, power is 15 only while the count is 3, from the third edge
            // until the fourth wraps it to 0. A target of 0 or less never matches.
            boolean isMatched = (this.currentCount == this.targetCount) && (this.targetCount > 0);
            power = isMatched ? 15 : 0;
        } else { // Accumulate
            power = Math.min(15, this.currentCount);
        }

        BlockState currentState = m_58900_();
        if (currentState.m_61143_(CounterBlock.POWER) != power) {
            this.f_58857_.m_7731_(this.f_58858_, currentState.m_61124_(CounterBlock.POWER, power), 3);
            this.f_58857_.m_46672_(this.f_58858_, currentState.m_60734_());
            LogicGateBlock.updateNeighboursInFront(this.f_58857_, this.f_58858_, currentState);
        }
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public int getTargetCount() {
        return targetCount;
    }

    public int getMode() {
        return mode;
    }

    public void setTargetCount(int target) {
        this.targetCount = target;
        updateOutput();
        this.m_6596_();
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Clamp the count to the new mode's range
        int max = (mode == 0) ? 100 : 15;
        // Only an oversized count is clamped, to 100 for mode 0 and to 15 otherwise. A count
        // within range is kept as it is.
        if (currentCount > max) currentCount = max;
        updateOutput();
        this.m_6596_();
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.prevClock = tag.m_128471_("PrevClock");
        this.currentCount = tag.m_128451_("CurrentCount");
        this.targetCount = tag.m_128451_("TargetCount");
        this.mode = tag.m_128451_("Mode");
        
        // A stored target of 0 is replaced by 1, the field's default, so match mode cannot sit on
        // an unmatched target.
        if (this.targetCount == 0) this.targetCount = 1; // Failsafe
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128379_("PrevClock", this.prevClock);
        tag.m_128405_("CurrentCount", this.currentCount);
        tag.m_128405_("TargetCount", this.targetCount);
        tag.m_128405_("Mode", this.mode);
    }
}
