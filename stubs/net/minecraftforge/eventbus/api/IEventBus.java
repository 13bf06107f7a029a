// Stand-in for Forge 47, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;
import net.neoforged.bus.api.Event;

/**
 * Stand-in for Forge 47's IEventBus. The loader's implementation hands the work to NeoForged's
 * event bus, which finds a listener's event type from the method reference.
 */
public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    /** The host's part: posts an event to the listeners. */
    void post(Event event);
}
