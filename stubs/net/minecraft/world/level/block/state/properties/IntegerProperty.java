// Stand-in for Minecraft 1.20.1, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraft.world.level.block.state.properties;

import java.util.stream.IntStream;

/** Stand-in for Minecraft 1.20.1's IntegerProperty: the whole numbers from min to max. */
public class IntegerProperty extends Property<Integer> {

    public IntegerProperty(String name, int min, int max) {
        super(name, IntStream.rangeClosed(min, max).boxed().toList());
    }
}
