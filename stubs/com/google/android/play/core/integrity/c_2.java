// Stand-in for Play Integrity's manager factory under its R8 name (no served package holds it): only the constructor
// the app calls.
package com.google.android.play.core.integrity;

import com.google.android.play.integrity.internal.g_2;

public class c_2 {
    public final g_2 managerProvider;

    public c_2(g_2 managerProvider) {
        this.managerProvider = managerProvider;
    }
}
