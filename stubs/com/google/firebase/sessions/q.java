// Stand-in for Firebase Sessions' SessionEvent under its R8 name q (no registry in the pom serves Firebase): the event type and the session's id.
package com.google.firebase.sessions;

public final class q {
    public final String a;
    public final String b;

    public q(String eventType, String sessionId) {
        this.a = eventType;
        this.b = sessionId;
    }
}
