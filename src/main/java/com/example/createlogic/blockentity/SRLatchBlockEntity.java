package com.example.createlogic.blockentity;

import com.example.createlogic.block.LogicGateBlock;
import com.example.createlogic.block.SRLatchBlock;
import com.example.createlogic.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Level-sensitive set/reset latch whose Q lives in the POWERED block state. prevS and prevR are
 * saved, but the logic reads only the current levels.
 */
public class SRLatchBlockEntity extends BlockEntity {
    private boolean prevS = false;
    private boolean prevR = false;

    public SRLatchBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SR_LATCH.get(), pos, state);
    }

    public void updateInputs(boolean sIn, boolean rIn) {
        boolean currentQ = this.m_58900_().m_61143_(SRLatchBlock.POWERED);
        
        // Level-sensitive latch logic (simplified to current levels)
        // Note: For real SR latches, S=R=1 is invalid. Here we prioritize R (Reset).
        // If S is on and R is off -> set to 1.
        // If R is on -> set to 0.
        // If both off -> maintain.
        
        boolean nextQ = currentQ;
        // R is checked first, so with S and R both high, Q is off.
        if (rIn) {
            nextQ = false;
        } else if (sIn) {
            nextQ = true;
        }

        // Writes and notifies only on a change, so holding S or R steady causes no repeated
        // updates.
        if (nextQ != currentQ) {
            // f_58857_ is used without a null check, so call this only once the block entity has a
            // level.
            f_58857_.m_7731_(f_58858_, this.m_58900_().m_61124_(SRLatchBlock.POWERED, nextQ), 3);
            f_58857_.m_46672_(f_58858_, this.m_58900_().m_60734_());
            LogicGateBlock.updateNeighboursInFront(f_58857_, f_58858_, this.m_58900_());
            m_6596_();
        }

        this.prevS = sIn;
        this.prevR = rIn;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.prevS = tag.m_128471_("PrevS");
        this.prevR = tag.m_128471_("PrevR");
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128379_("PrevS", this.prevS);
        tag.m_128379_("PrevR", this.prevR);
    }
}
