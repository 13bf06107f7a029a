package net.minecraftforge.fml.event.lifecycle;

/** Stand-in for Forge 47's FMLClientSetupEvent. */
public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
