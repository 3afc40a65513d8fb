// Stand-in for datatransport's EventStore under its R8 name (datatransport is not in the pom).
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface d_2 {
    int cleanUp();
}
