// Stand-in for Data Transport's EventStore under its R8 name c_2 (no registry in the pom serves it): b() removes the
// expired events and tells how many.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface c_2 {
    int b();
}
