// Stand-in for Firebase A/B Testing's AbtException (no registry in the pom serves Firebase).
package com.google.firebase.abt;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
