/*
 * A two-input gate whose output is on only when both inputs are on; LogicGateBlock supplies
 * everything else.
 */
package com.example.createlogic.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class AndGateBlock extends LogicGateBlock {

    public AndGateBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected boolean computeOutput(boolean a, boolean b) {
        return a && b;
    }
}
