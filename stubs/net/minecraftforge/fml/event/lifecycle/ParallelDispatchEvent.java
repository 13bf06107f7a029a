// Stand-in for Forge 47, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import net.neoforged.bus.api.Event;

/** Stand-in for Forge 47's ParallelDispatchEvent: a setup event whose enqueued work runs after it. */
public abstract class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public void enqueueWork(Runnable runnable) {
        work.add(runnable);
    }

    /** The host's part: runs the enqueued work, in order. */
    public void runEnqueuedWork() {
        work.forEach(Runnable::run);
    }
}
