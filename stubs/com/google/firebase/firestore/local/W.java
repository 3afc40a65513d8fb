// Stand-in for Firestore's TargetData under its R8 name W (no registry in the pom serves Firestore): target a, target id
// b, sequence number c, purpose d, snapshot version e and last limbo-free snapshot version f (in microseconds), resume
// token g and expected document count h.
package com.google.firebase.firestore.local;

public final class W {
    public final Object a;
    public final int b;
    public final long c;
    public final Object d;
    public final long e;
    public final long f;
    public final byte[] g;
    public final Integer h;

    public W(Object a, int b, long c, Object d, long e, long f, byte[] g, Integer h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
