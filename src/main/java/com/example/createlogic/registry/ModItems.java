/*
 * Creates one block item for each block in ModBlocks through registerBlock, which reuses the
 * block's id. Items are built lazily. Each supplier calls block.get(), so it must run after the
 * block registry is filled.
 */
package com.example.createlogic.registry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Для каждого блока создаётся ровно один {@link BlockItem} с id,
 * совпадающим с id самого блока ({@code registerBlock()}).
 */
public class ModItems {

    /**
     * Has to come before the item fields, because they call registerBlock and so call register on
     * this object during static initialisation.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "createlogic");

    // Block Items
    public static final RegistryObject<Item> AND_GATE = registerBlock(ModBlocks.AND_GATE);
    public static final RegistryObject<Item> OR_GATE = registerBlock(ModBlocks.OR_GATE);
    public static final RegistryObject<Item> NOT_GATE = registerBlock(ModBlocks.NOT_GATE);
    public static final RegistryObject<Item> XOR_GATE = registerBlock(ModBlocks.XOR_GATE);
    public static final RegistryObject<Item> TIMER_BLOCK = registerBlock(ModBlocks.TIMER_BLOCK);
    public static final RegistryObject<Item> PULSE_GENERATOR = registerBlock(ModBlocks.PULSE_GENERATOR);
    public static final RegistryObject<Item> MEMORY_CELL = registerBlock(ModBlocks.MEMORY_CELL);
    public static final RegistryObject<Item> SR_LATCH = registerBlock(ModBlocks.SR_LATCH);
    public static final RegistryObject<Item> D_FLIP_FLOP = registerBlock(ModBlocks.D_FLIP_FLOP);
    public static final RegistryObject<Item> COUNTER_BLOCK = registerBlock(ModBlocks.COUNTER_BLOCK);
    public static final RegistryObject<Item> PROGRAMMABLE_CONTROLLER = registerBlock(ModBlocks.PROGRAMMABLE_CONTROLLER);

    /**
     * The block's id is read at once, since a RegistryObject knows its id before registration,
     * while block.get() waits inside the supplier. The string taken from that id is registered
     * under this register's own namespace. For example, SR_LATCH with id createlogic:sr_latch
     * yields the item createlogic:sr_latch. Each item gets a plain new Item.Properties() with
     * nothing set.
     */
    private static RegistryObject<Item> registerBlock(RegistryObject<? extends Block> block) {
        return ITEMS.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
    }

}
