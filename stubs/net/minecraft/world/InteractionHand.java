// Stand-in for Minecraft 1.20.1, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraft.world;

/** Stand-in for Minecraft 1.20.1's InteractionHand. */
public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
