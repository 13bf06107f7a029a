// Stand-in for Minecraft 1.20.1, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Stand-in for Minecraft 1.20.1's ServerPlayer, joined with its client: the menu open on the
 * server and the screen open on the client. All its members are the host's part: a player who
 * moves, uses blocks and works the open screen.
 */
public class ServerPlayer extends Player {
    public AbstractContainerMenu containerMenu;
    public Screen screen;

    public ServerPlayer(Level level, BlockPos position, boolean creative) {
        super(level, position, creative);
        level.players.add(this);
    }

    public void moveTo(BlockPos position) {
        this.position = position;
    }

    /** Right-clicks the block at a position, as the server handles it. */
    public InteractionResult use(BlockPos pos) {
        BlockState state = m_9236_().stateAt(pos);
        return state.m_60734_().m_6227_(state, m_9236_(), pos, this, InteractionHand.MAIN_HAND, new BlockHitResult());
    }

    /** Closes the open menu and its screen. */
    public void closeContainer() {
        containerMenu = null;
        screen = null;
    }

    /** Shows a screen on this player's client: it is initialised at a 427 x 240 screen size. */
    public void showScreen(Screen screen) {
        this.screen = screen;
        screen.init(this, 427, 240);
    }

    /** Renders the open screen and gives back the text that it drew, in drawing order. */
    public List<String> render() {
        SimpleChannel.clientPlayer = this;
        return screen.render();
    }

    public void click(double x, double y) {
        SimpleChannel.clientPlayer = this;
        screen.click(x, y);
    }

    public void type(String text) {
        SimpleChannel.clientPlayer = this;
        for (char c : text.toCharArray()) screen.charTyped(c);
    }

    public void key(int keyCode, int modifiers) {
        SimpleChannel.clientPlayer = this;
        screen.m_7933_(keyCode, 0, modifiers);
    }
}
