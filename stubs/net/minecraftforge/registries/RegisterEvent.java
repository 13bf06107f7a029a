// Stand-in for Forge 47, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraftforge.registries;

import net.neoforged.bus.api.Event;

/** Stand-in for Forge 47's RegisterEvent: posted on the mod bus once for each registry. */
public class RegisterEvent extends Event {
    final ForgeRegistry<?> registry;

    public RegisterEvent(ForgeRegistry<?> registry) {
        this.registry = registry;
    }
}
