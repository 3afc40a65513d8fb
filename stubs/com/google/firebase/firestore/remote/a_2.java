// Stand-in for Firestore's AbstractStream under its R8 name a_2 (no registry in the pom serves Firestore): i is its
// state, c() tells whether it is open, m_2 is told when it opens, and a_5 is the task that marks it healthy q ms
// after that, run on queue f under timer h; c_2 is its stream observer, which knows its stream as this$0.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.util.AsyncQueue;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class a_2 {
    public static final long q = TimeUnit.SECONDS.toMillis(10);

    public Stream.State i = Stream.State.Initial;
    public final Stream.StreamCallback m_2;
    public final AsyncQueue f;
    public final AsyncQueue.TimerId h = AsyncQueue.TimerId.HEALTH_CHECK_TIMEOUT;
    public ScheduledFuture<?> a_5;

    public a_2(AsyncQueue f, Stream.StreamCallback m_2) {
        this.f = f;
        this.m_2 = m_2;
    }

    public boolean c() {
        return i == Stream.State.Open || i == Stream.State.Healthy;
    }

    public static final class c_2 {
        public final a_2 this$0;

        public c_2(a_2 stream) {
            this.this$0 = stream;
        }
    }
}
