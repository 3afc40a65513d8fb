// Stand-in for Firestore's Assert (no registry in the pom serves Firestore): b(condition, format, args) is the hard
// assertion.
package com.google.firebase.firestore.util;

public final class Assert {
    private Assert() {
    }

    public static void b(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
        }
    }
}
