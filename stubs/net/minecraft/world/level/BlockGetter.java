// Stand-in for Minecraft 1.20.1, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraft.world.level;

/** Stand-in for Minecraft 1.20.1's BlockGetter: the type that Level implements. */
public interface BlockGetter {
}
