/*
 * Declares the mod's blocks as deferred entries in the createlogic namespace. Ten blocks share one
 * property chain from gateProps(). The programmable controller builds the same chain inline, with
 * 3.5f and 12.0f in place of 1.5f and 6.0f. Each block is constructed inside its supplier, so
 * nothing here runs until the block registry event fires for BLOCKS.
 */
package com.example.createlogic.registry;

import com.example.createlogic.block.AndGateBlock;
import com.example.createlogic.block.CounterBlock;
import com.example.createlogic.block.DFlipFlopBlock;
import com.example.createlogic.block.MemoryCellBlock;
import com.example.createlogic.block.NotGateBlock;
import com.example.createlogic.block.OrGateBlock;
import com.example.createlogic.block.ProgrammableControllerBlock;
import com.example.createlogic.block.PulseGeneratorBlock;
import com.example.createlogic.block.SRLatchBlock;
import com.example.createlogic.block.TimerBlock;
import com.example.createlogic.block.XorGateBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * Declared before the block fields because their initialisers call register on it in text
     * order.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "createlogic");


// BlockBehaviour.Properties.of() let's us create the properties we can give to the Constructor

    private static BlockBehaviour.Properties gateProps() {
        // Called afresh inside each supplier below, so the chain is evaluated once per block at
        // registration time, not once when the class loads.
        return BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283906_)
                .m_60913_(1.5f, 6.0f)
                .m_60918_(SoundType.f_56743_)
                .m_60999_()
                .m_60955_();
    }

    /**
     * ModItems copies these id strings for each block's item, so renaming a block here renames its
     * item too.
     */
    public static final RegistryObject<Block> AND_GATE  = BLOCKS.register("and_gate",  () -> new AndGateBlock(gateProps()));
    public static final RegistryObject<Block> OR_GATE   = BLOCKS.register("or_gate",   () -> new OrGateBlock(gateProps()));
    public static final RegistryObject<Block> NOT_GATE  = BLOCKS.register("not_gate",  () -> new NotGateBlock(gateProps()));
    public static final RegistryObject<Block> XOR_GATE  = BLOCKS.register("xor_gate",  () -> new XorGateBlock(gateProps()));
    public static final RegistryObject<Block> TIMER_BLOCK = BLOCKS.register("timer_block", () -> new TimerBlock(gateProps()));
    public static final RegistryObject<Block> PULSE_GENERATOR = BLOCKS.register("pulse_generator", () -> new PulseGeneratorBlock(gateProps()));
    public static final RegistryObject<Block> MEMORY_CELL = BLOCKS.register("memory_cell", () -> new MemoryCellBlock(gateProps()));
    public static final RegistryObject<Block> SR_LATCH = BLOCKS.register("sr_latch", () -> new SRLatchBlock(gateProps()));
    public static final RegistryObject<Block> D_FLIP_FLOP = BLOCKS.register("d_flip_flop", () -> new DFlipFlopBlock(gateProps()));
    public static final RegistryObject<Block> COUNTER_BLOCK = BLOCKS.register("counter_block", () -> new CounterBlock(gateProps()));
    /**
     * Repeats the gateProps() chain inline with only the two floats changed, so an edit to
     * gateProps() does not reach this block.
     */
    public static final RegistryObject<Block> PROGRAMMABLE_CONTROLLER = BLOCKS.register("programmable_controller", () -> new ProgrammableControllerBlock(
            BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_)
                    .m_60913_(3.5f, 12.0f)
                    .m_60918_(SoundType.f_56743_)
                    .m_60999_()
                    .m_60955_()));

}
