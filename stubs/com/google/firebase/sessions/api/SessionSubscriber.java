// Stand-in for Firebase Sessions' SessionSubscriber (no registry in the pom serves Firebase): a is told each
// new session's id.
package com.google.firebase.sessions.api;

public interface SessionSubscriber {
    void a(String sessionId);

    enum Name {
        CRASHLYTICS,
        PERFORMANCE
    }
}
