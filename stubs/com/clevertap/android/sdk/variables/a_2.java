// Stand-in for CleverTap's CTVariables under its R8 name a_2 (no registry in the pom serves CleverTap): the callbacks
// told when the variables change, b for every change and c for the next one only.
package com.clevertap.android.sdk.variables;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public final List<Runnable> b = new ArrayList<>();
    public final List<Runnable> c = new ArrayList<>();
}
