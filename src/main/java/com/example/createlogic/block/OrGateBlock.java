/*
 * A two-input gate whose output is on when either input is on; LogicGateBlock supplies everything
 * else.
 */
package com.example.createlogic.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class OrGateBlock extends LogicGateBlock {

    public OrGateBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected boolean computeOutput(boolean a, boolean b) {
        return a || b;
    }
}
