// Stand-in for Firestore's Datastore under its R8 name g_2 (no registry in the pom serves Firestore): e is the set of
// response headers that may be logged.
package com.google.firebase.firestore.remote;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class g_2 {
    public static final Set<String> e = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "date", "x-google-backends", "x-google-netmon-label", "x-google-service", "x-google-gfe-request-trace")));

    private g_2() {
    }
}
