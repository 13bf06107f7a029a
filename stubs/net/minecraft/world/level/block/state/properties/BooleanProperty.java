// Stand-in for Minecraft 1.20.1, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/** Stand-in for Minecraft 1.20.1's BooleanProperty. */
public class BooleanProperty extends Property<Boolean> {

    public BooleanProperty(String name) {
        super(name, List.of(false, true));
    }
}
