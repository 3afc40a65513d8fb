// Stand-in for Firestore's AbstractStream under its R8 name a_2 (no registry in the pom serves Firestore); c_2 is its
// stream observer, which knows its stream as this$0.
package com.google.firebase.firestore.remote;

public class a_2 {
    public static final class c_2 {
        public final a_2 this$0;

        public c_2(a_2 stream) {
            this.this$0 = stream;
        }
    }
}
