/*
 * Logic gate whose output is true only when exactly one of its two inputs is true.
 */
package com.example.createlogic.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class XorGateBlock extends LogicGateBlock {

	public XorGateBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	/**
	 * Examples: true and false give true, while true and true give false.
	 */
	@Override
	protected boolean computeOutput(boolean left, boolean right) {
		return left ^ right;
	}
}
