// Stand-in for the Pine Labs KYC SDK's response messages (no registry serves the SDK here): only the message the app uses.
package com.pinelabs.pineperks.utils;

public enum ResponseMessage {
    SELFIE_VALIDATION_ERROR
}
