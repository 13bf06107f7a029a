// Stand-in for Minecraft 1.20.1, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/** Stand-in for Minecraft 1.20.1's Property: a named block-state property and its allowed values. */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    public final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    @Override
    public String toString() {
        return name;
    }
}
