// Stand-in for datatransport's Uploader under its R8 name (datatransport is not in the pom): i is its client health
// metrics store.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

public class f_2 {
    public final ClientHealthMetricsStore i;

    public f_2(ClientHealthMetricsStore store) {
        this.i = store;
    }
}
