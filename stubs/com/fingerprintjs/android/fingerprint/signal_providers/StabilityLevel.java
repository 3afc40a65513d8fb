// Stand-in for FingerprintJS's StabilityLevel (not served here).
package com.fingerprintjs.android.fingerprint.signal_providers;

public enum StabilityLevel { STABLE, OPTIMAL, UNIQUE }
