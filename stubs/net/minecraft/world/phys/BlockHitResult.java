// Stand-in for Minecraft 1.20.1, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraft.world.phys;

/** Stand-in for Minecraft 1.20.1's BlockHitResult: the mod reads nothing from it. */
public class BlockHitResult {
}
