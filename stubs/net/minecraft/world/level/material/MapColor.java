// Stand-in for Minecraft 1.20.1, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraft.world.level.material;

/** Stand-in for Minecraft 1.20.1's MapColor: a plain value. */
public class MapColor {
    public static final MapColor f_283906_ = new MapColor();
}
