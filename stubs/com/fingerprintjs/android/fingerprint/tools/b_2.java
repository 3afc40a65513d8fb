// Stand-in for FingerprintJS's legacy signal-group helpers under their R8 names (not served here): c hardware, e OS,
// b device, d installed apps.
package com.fingerprintjs.android.fingerprint.tools;

import com.fingerprintjs.android.fingerprint.Fingerprinter;
import com.fingerprintjs.android.fingerprint.fingerprinting_signals.FingerprintingSignalsProvider;
import com.fingerprintjs.android.fingerprint.signal_providers.StabilityLevel;
import java.util.List;

public final class b_2 {
    private b_2() {
    }

    public static List<String> c(FingerprintingSignalsProvider p, Fingerprinter.Version v, StabilityLevel s) {
        return p.hardware;
    }

    public static List<String> e(FingerprintingSignalsProvider p, Fingerprinter.Version v, StabilityLevel s) {
        return p.os;
    }

    public static List<String> b(FingerprintingSignalsProvider p, Fingerprinter.Version v, StabilityLevel s) {
        return p.device;
    }

    public static List<String> d(FingerprintingSignalsProvider p, Fingerprinter.Version v, StabilityLevel s) {
        return p.installedApps;
    }
}
