// Stand-in for Firebase Sessions' SessionEvents (no registry in the pom serves Firebase): SESSION_EVENT_ENCODER writes an event as JSON.
package com.google.firebase.sessions;

public final class SessionEvents {
    public static final Encoder SESSION_EVENT_ENCODER = event -> {
        try {
            return new org.json.JSONObject().put("event_type", event.a).put("session_id", event.b).toString();
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    };

    private SessionEvents() {
    }

    public interface Encoder {
        String encode(q event);
    }
}
