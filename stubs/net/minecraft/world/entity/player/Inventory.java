// Stand-in for Minecraft 1.20.1, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraft.world.entity.player;

/** Stand-in for Minecraft 1.20.1's Inventory: only its owner is kept. */
public class Inventory {
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
    }
}
