/*
 * Builds the mod's single creative tab through a deferred registry entry. Both the icon supplier
 * and the item list read ModItems through get(). The tab therefore depends on those items being
 * registered before it is built or shown.
 */
package com.example.createlogic.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Creative tab {@link #LOGIC_TAB}, куда выкладываются все блоки mod'а;
 * первым идёт программируемый контроллер, он же служит иконкой вкладки.
 */
public class ModCreativeTabs {

    /**
     * Uses the same createlogic namespace as the other registers, so the tab's id is
     * createlogic:logic_tab.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "createlogic");

    public static final RegistryObject<CreativeModeTab> LOGIC_TAB = CREATIVE_MODE_TABS.register("logic_tab", () ->
            CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.PROGRAMMABLE_CONTROLLER.get()))
                    .m_257941_(Component.m_237115_("creativetab.createlogic.logic"))
                    .m_257501_((parameters, output) -> {
                        // Eleven entries, one for each item in ModItems. An item left out of this
                        // list still exists, but it is not placed in the tab.
                        output.m_246326_(ModItems.PROGRAMMABLE_CONTROLLER.get());
                        output.m_246326_(ModItems.AND_GATE.get());
                        output.m_246326_(ModItems.OR_GATE.get());
                        output.m_246326_(ModItems.NOT_GATE.get());
                        output.m_246326_(ModItems.XOR_GATE.get());
                        output.m_246326_(ModItems.TIMER_BLOCK.get());
                        output.m_246326_(ModItems.PULSE_GENERATOR.get());
                        output.m_246326_(ModItems.MEMORY_CELL.get());
                        output.m_246326_(ModItems.SR_LATCH.get());
                        output.m_246326_(ModItems.D_FLIP_FLOP.get());
                        output.m_246326_(ModItems.COUNTER_BLOCK.get());
                    })
                    .m_257652_());
}
