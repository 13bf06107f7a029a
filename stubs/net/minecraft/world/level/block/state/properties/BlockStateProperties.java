// Stand-in for Minecraft 1.20.1, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraft.world.level.block.state.properties;

/** Stand-in for Minecraft 1.20.1's BlockStateProperties: the three properties the mod uses. */
public class BlockStateProperties {
    public static final BooleanProperty f_61448_ = new BooleanProperty("powered");
    /** The mod uses it as ACTIVE. */
    public static final BooleanProperty f_61360_ = new BooleanProperty("active");
    public static final IntegerProperty f_61426_ = new IntegerProperty("power", 0, 15);
}
