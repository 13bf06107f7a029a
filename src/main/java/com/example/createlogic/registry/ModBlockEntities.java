/*
 * Declares the mod's block entity types as deferred entries in the createlogic namespace, and ties
 * each type's constructor to the blocks that may carry it. Each supplier reads its blocks from
 * ModBlocks through get(), so these entries can only be built after the block registry is filled.
 * No supplier runs until BLOCK_ENTITIES is attached to the mod event bus. Nine types are declared:
 * eight map to one block each, and one is shared by three gate blocks.
 */
package com.example.createlogic.registry;

import com.example.createlogic.blockentity.CounterBlockEntity;
import com.example.createlogic.blockentity.DFlipFlopBlockEntity;
import com.example.createlogic.blockentity.LogicGateBlockEntity;
import com.example.createlogic.blockentity.MemoryCellBlockEntity;
import com.example.createlogic.blockentity.NotGateBlockEntity;
import com.example.createlogic.blockentity.ProgrammableControllerBlockEntity;
import com.example.createlogic.blockentity.PulseGeneratorBlockEntity;
import com.example.createlogic.blockentity.SRLatchBlockEntity;
import com.example.createlogic.blockentity.TimerBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Регистрация типов {@link BlockEntityType} через {@code DeferredRegister} Forge.
 * Каждый тип создаётся билдером {@link BlockEntityType.Builder}: ссылка
 * {@code Type::new} передаётся в Builder вместе с блоками, к которым
 * привязывается тип.
 */
public class ModBlockEntities {

    /**
     * Must stay above the fields below. Static fields initialise in text order, and each later
     * field calls register on this object, which would still be null if it were declared after
     * them.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "createlogic");

    /**
     * One type serves AND_GATE, OR_GATE and XOR_GATE, so all three blocks create a
     * LogicGateBlockEntity. A gate block left out of this array is not a valid holder of the type.
     * As in every entry here, the builder's last call receives null.
     */
    public static final RegistryObject<BlockEntityType<LogicGateBlockEntity>> LOGIC_GATE =
            BLOCK_ENTITIES.register("logic_gate",
                    () -> BlockEntityType.Builder.m_155273_(LogicGateBlockEntity::new,
                            new Block[]{ModBlocks.AND_GATE.get(),
                            ModBlocks.OR_GATE.get(),
                            ModBlocks.XOR_GATE.get()}).m_58966_(null));

    /**
     * NOT_GATE gets its own type instead of joining the array above, so it creates a
     * NotGateBlockEntity. Its id matches the block id, which causes no clash because block entity
     * types live in a separate registry from blocks.
     */
    public static final RegistryObject<BlockEntityType<NotGateBlockEntity>> NOT_GATE =
            BLOCK_ENTITIES.register("not_gate",
                    () -> BlockEntityType.Builder.m_155273_(NotGateBlockEntity::new,
                            new Block[]{ModBlocks.NOT_GATE.get()}).m_58966_(null));

    public static final RegistryObject<BlockEntityType<TimerBlockEntity>> TIMER_BLOCK =
            BLOCK_ENTITIES.register("timer_block",
                    () -> BlockEntityType.Builder.m_155273_(TimerBlockEntity::new,
                            new Block[]{ModBlocks.TIMER_BLOCK.get()}).m_58966_(null));

    public static final RegistryObject<BlockEntityType<PulseGeneratorBlockEntity>> PULSE_GENERATOR =
            BLOCK_ENTITIES.register("pulse_generator",
                    () -> BlockEntityType.Builder.m_155273_(PulseGeneratorBlockEntity::new,
                            new Block[]{ModBlocks.PULSE_GENERATOR.get()}).m_58966_(null));

    public static final RegistryObject<BlockEntityType<MemoryCellBlockEntity>> MEMORY_CELL =
            BLOCK_ENTITIES.register("memory_cell",
                    () -> BlockEntityType.Builder.m_155273_(MemoryCellBlockEntity::new,
                            new Block[]{ModBlocks.MEMORY_CELL.get()}).m_58966_(null));

    public static final RegistryObject<BlockEntityType<ProgrammableControllerBlockEntity>> PROGRAMMABLE_CONTROLLER =
            BLOCK_ENTITIES.register("programmable_controller",
                    () -> BlockEntityType.Builder.m_155273_(ProgrammableControllerBlockEntity::new,
                            new Block[]{ModBlocks.PROGRAMMABLE_CONTROLLER.get()}).m_58966_(null));

    public static final RegistryObject<BlockEntityType<SRLatchBlockEntity>> SR_LATCH =
            BLOCK_ENTITIES.register("sr_latch",
                    () -> BlockEntityType.Builder.m_155273_(SRLatchBlockEntity::new,
                            new Block[]{ModBlocks.SR_LATCH.get()}).m_58966_(null));

    public static final RegistryObject<BlockEntityType<DFlipFlopBlockEntity>> D_FLIP_FLOP =
            BLOCK_ENTITIES.register("d_flip_flop",
                    () -> BlockEntityType.Builder.m_155273_(DFlipFlopBlockEntity::new,
                            new Block[]{ModBlocks.D_FLIP_FLOP.get()}).m_58966_(null));

    /**
     * Saved block entities are stored in the world under these type ids. Renaming one, such as
     * counter_block, breaks the link to data already saved under the old id.
     */
    public static final RegistryObject<BlockEntityType<CounterBlockEntity>> COUNTER_BLOCK =
            BLOCK_ENTITIES.register("counter_block",
                    () -> BlockEntityType.Builder.m_155273_(CounterBlockEntity::new,
                            new Block[]{ModBlocks.COUNTER_BLOCK.get()}).m_58966_(null));
}
