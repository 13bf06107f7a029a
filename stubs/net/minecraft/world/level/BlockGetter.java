package net.minecraft.world.level;

/** Stand-in for Minecraft 1.20.1's BlockGetter: the type that Level implements. */
public interface BlockGetter {
}
