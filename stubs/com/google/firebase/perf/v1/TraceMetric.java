// Stand-in for Firebase Performance's TraceMetric (no registry in the pom serves Firebase): its Builder takes the
// client start time (E) and the duration (F), both in microseconds.
package com.google.firebase.perf.v1;

public final class TraceMetric {
    private TraceMetric() {
    }

    public static final class Builder {
        private final String name;
        private long clientStartTimeUs;
        private long durationUs;

        public Builder(String name) {
            this.name = name;
        }

        public Builder E(long clientStartTimeUs) {
            this.clientStartTimeUs = clientStartTimeUs;
            return this;
        }

        public Builder F(long durationUs) {
            this.durationUs = durationUs;
            return this;
        }

        @Override
        public String toString() {
            return name + " (start " + clientStartTimeUs + " us, duration " + durationUs + " us)";
        }
    }
}
