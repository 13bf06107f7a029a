package net.minecraft.world.phys.shapes;

/** Stand-in for Minecraft 1.20.1's CollisionContext: a type only. */
public interface CollisionContext {
}
