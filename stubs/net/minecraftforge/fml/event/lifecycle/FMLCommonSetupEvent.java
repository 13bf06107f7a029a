package net.minecraftforge.fml.event.lifecycle;

/** Stand-in for Forge 47's FMLCommonSetupEvent. */
public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
