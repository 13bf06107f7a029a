/*
 * Runs a timer block's redstone output on the server. onInputChanged turns input edges into a
 * countdown of delayTicks, and serverTick counts it down each tick, then sets the POWERED and
 * ACTIVE block-state properties by mode. The countdown field is the state they share: -1 idle,
 * positive while counting, 0 while a Delay output is held and -2 finished. All four fields are
 * saved to and restored from NBT.
 */
package com.example.createlogic.blockentity;

import com.example.createlogic.block.LogicGateBlock;
import com.example.createlogic.block.TimerBlock;
import com.example.createlogic.registry.ModBlockEntities;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class TimerBlockEntity extends BlockEntity {

    /**
     * Setters and load replace a zero or negative delay with the first DELAY_STEPS entry.
     */
    private int delayTicks = TimerBlock.DELAY_STEPS[0];
    // -1 = idle, >0 = counting down, 0 = (Delay) output on until input goes low, -2 = finished
    private int countdown = -1;
    /**
     * Last input level seen by onInputChanged; it detects rising edges, and serverTick reads it in
     * Delay mode to see that the input has gone low.
     */
    private boolean prevInput = false;
    // Mode: 0=Pulse, 1=Delay, 2=Toggle
    private int mode = 0;

    public TimerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.TIMER_BLOCK.get(), pos, state);
    }

    // ===== Ticking =====

    public static void serverTick(Level level, BlockPos pos, BlockState state, TimerBlockEntity be) {
        // One is removed each tick; with delayTicks 20, a trigger sets 20 and the expiry branch
        // runs on the 20th tick after it.
        if (be.countdown > 0) {
            be.countdown--;
            if (be.countdown == 0) {
                // Timer finished — update output and clear ACTIVE
                if (be.mode == 0) {
                    // Pulse: output on, turned off again on the next tick
                    BlockState newState = state
                            .m_61124_(TimerBlock.POWERED, true)
                            .m_61124_(TimerBlock.ACTIVE, false);
                    level.m_7731_(pos, newState, 3);
                    level.m_46672_(pos, state.m_60734_());
                    LogicGateBlock.updateNeighboursInFront(level, pos, state);
                    // Back to idle, so on the next tick the idle branch sees POWERED and turns it
                    // off, giving a one-tick pulse.
                    be.countdown = -1;
                } else if (be.mode == 1) {
                    // Delay: output on, then keep waiting for input to go low
                    BlockState newState = state
                            .m_61124_(TimerBlock.POWERED, true)
                            .m_61124_(TimerBlock.ACTIVE, false);
                    level.m_7731_(pos, newState, 3);
                    level.m_46672_(pos, state.m_60734_());
                    LogicGateBlock.updateNeighboursInFront(level, pos, state);
                    be.countdown = 0; // Keep state-tick timer alive to detect input-low
                } else if (be.mode == 2) {
                    // Toggle: flip POWERED, stop ACTIVE
                    boolean currentResult = state.m_61143_(TimerBlock.POWERED);
                    BlockState newState = state
                            .m_61124_(TimerBlock.POWERED, !currentResult)
                            .m_61124_(TimerBlock.ACTIVE, false);
                    level.m_7731_(pos, newState, 3);
                    level.m_46672_(pos, state.m_60734_());
                    LogicGateBlock.updateNeighboursInFront(level, pos, state);
                    // No branch of serverTick acts on -2, so POWERED keeps its flipped value until
                    // a rising edge restarts the countdown.
                    be.countdown = -2;
                }
                be.m_6596_();
            }
        } else if (be.countdown == -1) {
            // Idle: make sure the output is off (ends the pulse)
            if (state.m_61143_(TimerBlock.POWERED)) {
                level.m_7731_(pos, state.m_61124_(TimerBlock.POWERED, false), 3);
                level.m_46672_(pos, state.m_60734_());
                LogicGateBlock.updateNeighboursInFront(level, pos, state);
            }
            be.countdown = -1;
        } else if (be.countdown == 0 && be.mode == 1 && !be.prevInput) {
            // Delay: waiting for input to go low
            if (state.m_61143_(TimerBlock.POWERED)) {
                level.m_7731_(pos, state.m_61124_(TimerBlock.POWERED, false), 3);
                level.m_46672_(pos, state.m_60734_());
                LogicGateBlock.updateNeighboursInFront(level, pos, state);
            }
            // Setting -2 stops this branch from running again until a rising edge restarts the
            // timer.
            be.countdown = -2;
        }
    }

    // ===== Input handling =====

    public void onInputChanged(boolean inputHigh) {
        boolean risingEdge = inputHigh && !prevInput;
        prevInput = inputHigh;

        // Only an idle or finished timer starts; a rising edge while counting or while a Delay
        // output is held is ignored.
        if (risingEdge && (countdown < 0 || countdown == -2)) {   // Trigger on rising edge
            countdown = delayTicks;

            if (f_58857_ != null && !f_58857_.m_5776_()) {
                BlockState state = m_58900_();
                f_58857_.m_7731_(f_58858_, state.m_61124_(TimerBlock.ACTIVE, true), 3);
            }
            m_6596_();

        } else if (!inputHigh && mode == 1 && (countdown > 0 || (countdown == 0 && m_58900_().m_61143_(TimerBlock.POWERED)))) {
            // Delay: input went low — cancel if active or output still powered
            countdown = -2;
            // In Delay mode, an input that falls while counting or while the output is on cancels
            // at once and clears ACTIVE and POWERED together, without waiting for serverTick.
            if (f_58857_ != null && !f_58857_.m_5776_()) {
                BlockState state = m_58900_();
                f_58857_.m_7731_(f_58858_,
                        state.m_61124_(TimerBlock.ACTIVE, false).m_61124_(TimerBlock.POWERED, false),
                        3);
                LogicGateBlock.updateNeighboursInFront(f_58857_, f_58858_, state);
            }
            m_6596_();
        }
    }

    // ===== Delay configuration =====

    public void cycleDelayUp() {
        int[] steps = TimerBlock.DELAY_STEPS;
        // The search relies on DELAY_STEPS being ascending. A delay not in the table gives a
        // negative index, which is reset to 0, so stepping up lands on the second entry. At the
        // last entry the delay stays put.
        int idx = Arrays.binarySearch(steps, delayTicks);
        if (idx < 0) idx = 0;
        delayTicks = steps[Math.min(idx + 1, steps.length - 1)];
        m_6596_();
    }

    public void cycleDelayDown() {
        int[] steps = TimerBlock.DELAY_STEPS;
        int idx = Arrays.binarySearch(steps, delayTicks);
        // A delay not in the table counts as the last entry, so stepping down lands on the
        // second-to-last; at the first entry it stays put.
        if (idx < 0) idx = steps.length - 1;
        delayTicks = steps[Math.max(idx - 1, 0)];
        m_6596_();
    }

    public int getDelayTicks() { return delayTicks; }
    
    public void setDelayTicks(int delay) {
        // Any positive value is kept, even one that is not among DELAY_STEPS.
        this.delayTicks = delay > 0 ? delay : TimerBlock.DELAY_STEPS[0];
        m_6596_();
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        // Stored as given; serverTick only has branches for 0 Pulse, 1 Delay and 2 Toggle.
        this.mode = mode;
        m_6596_();
    }

    // ===== NBT =====

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        delayTicks = tag.m_128451_("DelayTicks");
        // A tag without DelayTicks reads as 0, which is replaced as in setDelayTicks.
        if (delayTicks <= 0) delayTicks = TimerBlock.DELAY_STEPS[0];
        countdown = tag.m_128451_("Countdown");
        prevInput = tag.m_128471_("PrevInput");
        mode = tag.m_128451_("Mode");
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("DelayTicks", delayTicks);
        tag.m_128405_("Countdown", countdown);
        tag.m_128379_("PrevInput", prevInput);
        tag.m_128405_("Mode", mode);
    }
}
