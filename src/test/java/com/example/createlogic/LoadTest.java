/*
 * Checks what loading the mod registers and binds: the exact set of blocks, one item per block
 * wrapping that same block, the block entity types, menu types, creative tab and the channel's
 * three packet classes, and that using each settings block opens the matching screen. A second
 * test reads the creative tab's title, icon and item order. Set equality is used throughout, so an
 * extra or missing entry fails just as a wrong one does.
 */
package com.example.createlogic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.example.createlogic.network.UpdateCounterPacket;
import com.example.createlogic.network.UpdateExpressionPacket;
import com.example.createlogic.network.UpdateTimerPacket;
import com.example.createlogic.network.ModNetwork;
import com.example.createlogic.registry.ModBlocks;
import com.example.createlogic.registry.ModCreativeTabs;
import com.example.createlogic.registry.ModItems;
import com.example.createlogic.screen.CounterScreen;
import com.example.createlogic.screen.ProgrammableControllerScreen;
import com.example.createlogic.screen.TimerScreen;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

/** Jobs 1 and 2: what loading the mod through its start class registers and binds. */
class LoadTest {
    /**
     * The eleven ids serve both as block ids and as item ids.
     */
    private static final List<String> BLOCK_IDS = List.of("and_gate", "or_gate", "not_gate", "xor_gate",
            "timer_block", "pulse_generator", "memory_cell", "sr_latch", "d_flip_flop", "counter_block",
            "programmable_controller");

    private final TestHost host = new TestHost();

    /**
     * Turns each registry key into its "namespace:path" text so it can be compared with the sets
     * built by named.
     */
    private static Set<String> ids(ForgeRegistry<?> registry) {
        return registry.getKeys().stream().map(ResourceLocation::toString).collect(Collectors.toSet());
    }

    /**
     * Set.of throws on a repeated path, so a duplicate in an expected list fails loudly rather
     * than being merged.
     */
    private static Set<String> named(String... paths) {
        return Set.of(paths).stream().map(p -> "createlogic:" + p).collect(Collectors.toSet());
    }

    @Test
    void loadingRegistersEveryEntryAndBindsTheScreens() {
        assertEquals(named(BLOCK_IDS.toArray(String[]::new)), ids(ForgeRegistries.BLOCKS));
        for (String id : BLOCK_IDS) {
            ResourceLocation location = new ResourceLocation("createlogic", id);
            Item item = ForgeRegistries.ITEMS.getValue(location);
            // The item under each block's id must be a BlockItem holding that very block instance,
            // not just one with the same id.
            assertSame(ForgeRegistries.BLOCKS.getValue(location), ((BlockItem) item).block);
        }
        // Eleven items in total means no item exists without a matching block.
        assertEquals(11, ForgeRegistries.ITEMS.getKeys().size());
        assertEquals(named("logic_gate", "not_gate", "timer_block", "pulse_generator", "memory_cell",
                "programmable_controller", "sr_latch", "d_flip_flop", "counter_block"),
                ids(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals(named("programmable_controller", "timer_menu", "counter_menu"), ids(ForgeRegistries.MENU_TYPES));
        assertEquals(named("logic_tab"), ids(Registries.f_279569_));
        assertEquals(Set.of(UpdateExpressionPacket.class, UpdateTimerPacket.class, UpdateCounterPacket.class),
                ModNetwork.CHANNEL.messageTypes());

        // The player stands two blocks away and not in creative; each block below is placed over
        // the last at the same spot.
        ServerPlayer player = new ServerPlayer(host.level, new BlockPos(0, 0, 2), false);
        BlockPos pos = new BlockPos(0, 0, 0);
        host.place(ModBlocks.TIMER_BLOCK.get(), pos);
        player.use(pos);
        // Getting each screen class proves the client-setup binding ran for that menu type.
        assertInstanceOf(TimerScreen.class, player.screen);
        host.place(ModBlocks.COUNTER_BLOCK.get(), pos);
        player.use(pos);
        assertInstanceOf(CounterScreen.class, player.screen);
        host.place(ModBlocks.PROGRAMMABLE_CONTROLLER.get(), pos);
        player.use(pos);
        assertInstanceOf(ProgrammableControllerScreen.class, player.screen);
    }

    @Test
    void creativeTabShowsTheLangTitleTheControllerIconAndTheItemsInOrder() {
        CreativeModeTab tab = ModCreativeTabs.LOGIC_TAB.get();
        assertEquals("Create Logic", tab.title().getString());
        assertSame(ModItems.PROGRAMMABLE_CONTROLLER.get(), tab.icon().item);
        List<RegistryObject<Item>> order = List.of(ModItems.PROGRAMMABLE_CONTROLLER, ModItems.AND_GATE,
                ModItems.OR_GATE, ModItems.NOT_GATE, ModItems.XOR_GATE, ModItems.TIMER_BLOCK,
                ModItems.PULSE_GENERATOR, ModItems.MEMORY_CELL, ModItems.SR_LATCH, ModItems.D_FLIP_FLOP,
                ModItems.COUNTER_BLOCK);
        // The controller comes first, then the remaining ten items in a fixed order; comparing
        // lists checks order as well as content.
        assertEquals(order.stream().map(RegistryObject::get).toList(), tab.items());
    }
}
