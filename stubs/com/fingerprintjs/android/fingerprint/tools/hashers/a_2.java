// Stand-in for FingerprintJS's Hasher under its R8 name (not served here): a hashes a string.
package com.fingerprintjs.android.fingerprint.tools.hashers;

public interface a_2 {
    String a(String input);
}
