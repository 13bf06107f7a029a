// Stand-in for Forge 47, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.function.Consumer;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Stand-in for Forge 47's NetworkHooks.openScreen: the server menu from the provider, the extra
 * data written to a buffer, the client menu read from it by its menu type, and the screen bound to
 * that type shown to the player.
 */
public class NetworkHooks {
    private static int nextContainerId = 1;

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        int containerId = nextContainerId++;
        AbstractContainerMenu menu = provider.m_7208_(containerId, player.inventory, player);
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        extraData.accept(buffer);
        AbstractContainerMenu clientMenu = menu.menuType.create(containerId, player.inventory, buffer);
        player.containerMenu = menu;
        player.showScreen(MenuScreens.create(clientMenu, player.inventory, provider.m_5446_()));
    }
}
