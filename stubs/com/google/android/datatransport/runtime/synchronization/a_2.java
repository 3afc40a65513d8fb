// Stand-in for datatransport's SynchronizationGuard under its R8 name (datatransport is not in the pom): a_3 is
// CriticalSection.
package com.google.android.datatransport.runtime.synchronization;

public interface a_2 {
    interface a_3<T> {
        T c();
    }
}
