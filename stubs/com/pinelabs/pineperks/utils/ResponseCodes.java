// Stand-in for the Pine Labs KYC SDK's response codes (no registry serves the SDK here): only the code the app uses.
package com.pinelabs.pineperks.utils;

public enum ResponseCodes {
    SELFIE_VALIDATION_ERROR(1006);

    private final int value;

    ResponseCodes(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
