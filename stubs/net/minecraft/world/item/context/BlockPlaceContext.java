// Stand-in for Minecraft 1.20.1, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;

/** Stand-in for Minecraft 1.20.1's BlockPlaceContext: the placing player's horizontal facing. */
public class BlockPlaceContext {
    private final Direction playerFacing;

    public BlockPlaceContext(Direction playerFacing) {
        this.playerFacing = playerFacing;
    }

    public Direction m_8125_() {
        return playerFacing;
    }
}
