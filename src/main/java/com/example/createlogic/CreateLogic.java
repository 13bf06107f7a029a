/*
 * Hooks the mod into Forge when the @Mod class is built; nothing is created yet, only attached.
 * The five deferred registers go on the mod event bus before the two setup listeners are added.
 * Common setup then queues the network packet registration, and client setup queues pairing each
 * of three menu types with the constructor of its screen; both are run through enqueueWork, which
 * Forge runs on the main thread after the parallel setup phase.
 */
package com.example.createlogic;

import com.example.createlogic.network.ModNetwork;
import com.example.createlogic.registry.ModBlockEntities;
import com.example.createlogic.registry.ModBlocks;
import com.example.createlogic.registry.ModCreativeTabs;
import com.example.createlogic.registry.ModItems;
import com.example.createlogic.registry.ModMenuTypes;
import com.example.createlogic.screen.CounterScreen;
import com.example.createlogic.screen.ProgrammableControllerScreen;
import com.example.createlogic.screen.TimerScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Starts the mod: its registers go on the mod event bus, the network channel gets its packets at
 * common setup, and the three settings screens are bound to their menus at client setup.
 */
@Mod("createlogic")
public class CreateLogic {

    public CreateLogic() {
        // The mod event bus carries this mod's registry and lifecycle events; the game-wide event
        // bus is not touched here.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(bus);
        ModItems.ITEMS.register(bus);
        ModBlockEntities.BLOCK_ENTITIES.register(bus);
        ModMenuTypes.MENU_TYPES.register(bus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(bus);
        // Each method reference is matched to its event by its parameter type, so commonSetup
        // hears only FMLCommonSetupEvent and clientSetup only FMLClientSetupEvent.
        bus.addListener(this::commonSetup);
        bus.addListener(this::clientSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Queued so the channel's packets are registered once, on the main thread, rather than
        // during parallel mod loading.
        event.enqueueWork(ModNetwork::register);
    }

    private void clientSetup(FMLClientSetupEvent event) {
        // The .get() calls below need the menu types already registered; by client setup the
        // registry events have already fired.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenuTypes.TIMER_MENU.get(), TimerScreen::new);
            MenuScreens.m_96206_(ModMenuTypes.COUNTER_MENU.get(), CounterScreen::new);
            MenuScreens.m_96206_(ModMenuTypes.PROGRAMMABLE_CONTROLLER.get(), ProgrammableControllerScreen::new);
        });
    }
}
