/*
 * Registers three menu types whose factories are the constructors of ProgrammableControllerMenu,
 * TimerMenu and CounterMenu. IForgeMenuType.create takes a factory that also receives a
 * FriendlyByteBuf. Each constructor must therefore accept the window id, the player inventory and
 * that buffer, which lets the client-side menu read extra data sent when the menu opens.
 */
package com.example.createlogic.registry;

import com.example.createlogic.screen.CounterMenu;
import com.example.createlogic.screen.ProgrammableControllerMenu;
import com.example.createlogic.screen.TimerMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Типы {@link net.minecraft.world.inventory.MenuType} для GUI блоков mod'а,
 * создаваемых через {@code IForgeMenuType.create(Class::new)}.
 */
public class ModMenuTypes {

    /**
     * Declared before the menu fields because their initialisers call register on it in text
     * order.
     */
    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "createlogic");

    public static final RegistryObject<MenuType<ProgrammableControllerMenu>> PROGRAMMABLE_CONTROLLER =
            MENU_TYPES.register("programmable_controller",
                    () -> IForgeMenuType.create(ProgrammableControllerMenu::new));

    /**
     * Client and server must agree on these ids. timer_menu and counter_menu carry a suffix, while
     * programmable_controller reuses the block's id; that causes no clash because menus have their
     * own registry.
     */
    public static final RegistryObject<MenuType<TimerMenu>> TIMER_MENU =
            MENU_TYPES.register("timer_menu",
                    () -> IForgeMenuType.create(TimerMenu::new));

    public static final RegistryObject<MenuType<CounterMenu>> COUNTER_MENU =
            MENU_TYPES.register("counter_menu",
                    () -> IForgeMenuType.create(CounterMenu::new));
}
