// Stand-in for the Facebook SDK's CrashShieldHandler (see com.facebook.FacebookSdk; crashshield.a_2 is this class under
// its R8 name): while the shield is on (b), a(object, error) marks an object whose code threw, and isObjectCrashing
// tells the marked ones, whose code then is skipped.
package com.facebook.internal.instrument.crashshield;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashShieldHandler {
    public static volatile boolean b;
    private static final Set<Object> crashingObjects = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashShieldHandler() {
    }

    public static boolean isObjectCrashing(Object o) {
        return crashingObjects.contains(o);
    }

    public static void a(Object o, Throwable e) {
        if (b) {
            crashingObjects.add(o);
        }
    }
}
