/*
 * Stores an integer output power under "OutputPower", starting at 15 rather than 0. The setter
 * keeps the value as given, with no range check, and calls m_6596_. The block state is not touched
 * here.
 */
package com.example.createlogic.blockentity;

import com.example.createlogic.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class NotGateBlockEntity extends BlockEntity {

    private int outputPower = 15;

    public NotGateBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.NOT_GATE.get(), pos, state);
    }

    public int getOutputPower() { return outputPower; }

    public void setOutputPower(int power) {
        this.outputPower = power;
        m_6596_();
    }

    // --- NBT ---

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.outputPower = tag.m_128451_("OutputPower");
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("OutputPower", this.outputPower);
    }
}
