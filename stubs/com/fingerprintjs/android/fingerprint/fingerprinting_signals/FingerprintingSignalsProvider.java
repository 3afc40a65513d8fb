// Stand-in for FingerprintJS's signals provider (not served here): signal values in four groups (hardware, OS, device,
// installed apps); a gives them all in that order.
package com.fingerprintjs.android.fingerprint.fingerprinting_signals;

import com.fingerprintjs.android.fingerprint.Fingerprinter;
import com.fingerprintjs.android.fingerprint.signal_providers.StabilityLevel;
import java.util.ArrayList;
import java.util.List;

public final class FingerprintingSignalsProvider {
    public final List<String> hardware;
    public final List<String> os;
    public final List<String> device;
    public final List<String> installedApps;

    public FingerprintingSignalsProvider(List<String> hardware, List<String> os, List<String> device,
            List<String> installedApps) {
        this.hardware = hardware;
        this.os = os;
        this.device = device;
        this.installedApps = installedApps;
    }

    public List<String> a(Fingerprinter.Version version, StabilityLevel stabilityLevel) {
        List<String> all = new ArrayList<>(hardware);
        all.addAll(os);
        all.addAll(device);
        all.addAll(installedApps);
        return all;
    }
}
