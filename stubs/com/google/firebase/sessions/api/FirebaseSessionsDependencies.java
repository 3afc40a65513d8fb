// Stand-in for Firebase Sessions' FirebaseSessionsDependencies (no registry in the pom serves Firebase):
// a(name) is the registration of a subscriber: b the subscriber once registered, a the lock that registering releases.
package com.google.firebase.sessions.api;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class FirebaseSessionsDependencies {
    private static final Map<SessionSubscriber.Name, Dependency> dependencies = new EnumMap<>(SessionSubscriber.Name.class);

    private FirebaseSessionsDependencies() {
    }

    public static synchronized Dependency a(SessionSubscriber.Name name) {
        Dependency dependency = dependencies.get(name);
        if (dependency == null) {
            dependency = new Dependency();
            dependencies.put(name, dependency);
        }
        return dependency;
    }

    public static final class Dependency {
        public final Lock a = new Lock();
        public SessionSubscriber b;
    }

    public static final class Lock {
        private final CountDownLatch latch = new CountDownLatch(1);

        /** Releases the lock (unlock under its R8 name); the owner is not checked. */
        public void c(Object owner) {
            latch.countDown();
        }
    }
}
