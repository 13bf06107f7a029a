/*
 * Holds a D flip-flop whose output lives in the block state's POWERED property rather than in a
 * field. On a rising clock edge, the data input is copied into POWERED; at any other time the
 * state is left alone. Only prevClock is kept in the entity and saved to the tag, so edge
 * detection carries across a reload.
 */
package com.example.createlogic.blockentity;

import com.example.createlogic.block.DFlipFlopBlock;
import com.example.createlogic.block.LogicGateBlock;
import com.example.createlogic.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DFlipFlopBlockEntity extends BlockEntity {
    private boolean prevClock = false;

    public DFlipFlopBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.D_FLIP_FLOP.get(), pos, state);
    }

    public void updateInputs(boolean dataIn, boolean clockIn) {
        boolean currentQ = this.m_58900_().m_61143_(DFlipFlopBlock.POWERED);
        boolean risingEdge = clockIn && !this.prevClock;

        if (risingEdge) {
            // Writing only when the data differs from Q avoids a state write and a neighbour
            // update when nothing would change.
            if (dataIn != currentQ) {
                f_58857_.m_7731_(f_58858_, this.m_58900_().m_61124_(DFlipFlopBlock.POWERED, dataIn), 3);
                f_58857_.m_46672_(f_58858_, this.m_58900_().m_60734_());
                LogicGateBlock.updateNeighboursInFront(f_58857_, f_58858_, this.m_58900_());
                m_6596_();
            }
        }
        // This runs on every call, whether or not an edge occurred, so a clock held high triggers
        // only once.
        this.prevClock = clockIn;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.prevClock = tag.m_128471_("PrevClock");
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128379_("PrevClock", this.prevClock);
    }
}
