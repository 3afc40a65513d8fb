// Stand-in for datatransport's ClientHealthMetricsStore (datatransport is not in the pom): a() resets the metrics.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
    void a();
}
