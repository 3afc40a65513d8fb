// Stand-in for datatransport's WorkInitializer under its R8 name h_2 (datatransport is not in the pom): b is the event
// store (O0 lists the contexts that have events), c the work scheduler (b schedules a context's upload).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class h_2 {
    public final EventStore b;
    public final WorkScheduler c;

    public h_2(EventStore store, WorkScheduler scheduler) {
        this.b = store;
        this.c = scheduler;
    }

    public interface EventStore {
        Iterable<Object> O0();
    }

    public interface WorkScheduler {
        void b(Object transportContext, int attempt);
    }
}
