// Stand-in for Minecraft 1.20.1, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraft.world.item;

/** Stand-in for Minecraft 1.20.1's ItemStack: one item; f_41583_ is the empty stack. */
public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);

    public final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }
}
