/*
 * Turns a rising edge on its input into a short POWERED pulse. onInputChanged raises POWERED and
 * sets pulseTick to 0. The next serverTick that sees 0 lowers POWERED and resets pulseTick to -1,
 * so the pulse ends on the following server tick. New edges are ignored while a pulse is pending,
 * and pulseTick is saved so a pending pulse survives a reload.
 */
package com.example.createlogic.blockentity;

import com.example.createlogic.block.LogicGateBlock;
import com.example.createlogic.block.PulseGeneratorBlock;
import com.example.createlogic.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PulseGeneratorBlockEntity extends BlockEntity {

    private boolean prevInput = false;
    /**
     * -1 means idle and 0 means end the pulse on the next tick. Positive values would count down
     * one per tick, but nothing in this class sets one.
     */
    private int pulseTick = -1;

    public PulseGeneratorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.PULSE_GENERATOR.get(), pos, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state,
                                   PulseGeneratorBlockEntity be) {
        if (be.pulseTick == 0) {
            // Checking POWERED first skips the state write and neighbour update when the output is
            // already low.
            if (state.m_61143_(PulseGeneratorBlock.POWERED)) {
                level.m_7731_(pos, state.m_61124_(PulseGeneratorBlock.POWERED, false), 3);
                level.m_46672_(pos, state.m_60734_());
                LogicGateBlock.updateNeighboursInFront(level, pos, state);
            }
            be.pulseTick = -1;
            be.m_6596_();
        } else if (be.pulseTick > 0) {
            be.pulseTick--;
        }
    }

    public void onInputChanged(boolean inputHigh) {
        boolean risingEdge = inputHigh && !prevInput;
        // prevInput is updated before the guard, so an edge that is ignored during a pulse, or
        // while f_58857_ is null or m_5776_() is true, is not retried later.
        prevInput = inputHigh;
        if (risingEdge && pulseTick < 0 && f_58857_ != null && !f_58857_.m_5776_()) {
            BlockState state = m_58900_();
            f_58857_.m_7731_(f_58858_, state.m_61124_(PulseGeneratorBlock.POWERED, true), 3);
            f_58857_.m_46672_(f_58858_, state.m_60734_());
            LogicGateBlock.updateNeighboursInFront(f_58857_, f_58858_, state);
            pulseTick = 0;
            m_6596_();
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        prevInput = tag.m_128471_("PrevInput");
        pulseTick = tag.m_128451_("PulseTick");
        // Without a PulseTick key, the value is forced to -1 (idle) instead of the value read
        // above.
        if (!tag.m_128441_("PulseTick")) pulseTick = -1;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128379_("PrevInput", prevInput);
        tag.m_128405_("PulseTick", pulseTick);
    }
}
