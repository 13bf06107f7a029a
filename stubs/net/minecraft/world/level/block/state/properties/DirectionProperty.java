// Stand-in for Minecraft 1.20.1, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import net.minecraft.core.Direction;

/** Stand-in for Minecraft 1.20.1's DirectionProperty. */
public class DirectionProperty extends Property<Direction> {

    public DirectionProperty(String name, Direction... values) {
        super(name, List.of(values));
    }
}
