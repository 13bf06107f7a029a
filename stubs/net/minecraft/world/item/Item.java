// Stand-in for Minecraft 1.20.1, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraft.world.item;

/** Stand-in for Minecraft 1.20.1's Item. */
public class Item {

    public Item(Properties properties) {
    }

    /** Stand-in for Item.Properties: the mod gives none. */
    public static class Properties {
    }
}
