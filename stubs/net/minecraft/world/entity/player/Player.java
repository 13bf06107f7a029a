// Stand-in for Minecraft 1.20.1, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

/**
 * Stand-in for Minecraft 1.20.1's Player: the level it is in, the block position it stands at,
 * its game mode and the system messages it was sent.
 */
public abstract class Player {
    private final Level level;
    private final boolean creative;
    protected BlockPos position;
    public final Inventory inventory = new Inventory(this);
    /** The host's part: the system messages received, oldest first. */
    public final List<Component> messages = new ArrayList<>();

    protected Player(Level level, BlockPos position, boolean creative) {
        this.level = level;
        this.position = position;
        this.creative = creative;
    }

    public boolean m_7500_() {
        return creative;
    }

    public BlockPos m_20183_() {
        return position;
    }

    public Level m_9236_() {
        return level;
    }

    public void m_213846_(Component message) {
        messages.add(message);
    }
}
