// Stand-in for FingerprintJS's Fingerprinter (not served here): its version list, its signals provider a, and b, which
// hashes a signal list.
package com.fingerprintjs.android.fingerprint;

import com.fingerprintjs.android.fingerprint.fingerprinting_signals.FingerprintingSignalsProvider;
import com.fingerprintjs.android.fingerprint.tools.hashers.a_2;
import java.util.List;

public final class Fingerprinter {
    public enum Version { V_1, V_2, V_3, V_4, V_5, V_6 }

    public final FingerprintingSignalsProvider a;

    public Fingerprinter(FingerprintingSignalsProvider signalsProvider) {
        this.a = signalsProvider;
    }

    /** Hashes the signals' values joined in order. */
    public static String b(a_2 hasher, List<?> signals) {
        StringBuilder joined = new StringBuilder();
        for (Object signal : signals) {
            joined.append(signal);
        }
        return hasher.a(joined.toString());
    }
}
