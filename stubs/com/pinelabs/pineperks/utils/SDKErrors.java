// Stand-in for the Pine Labs KYC SDK's error holder (no registry serves the SDK here): only the member the app sets.
package com.pinelabs.pineperks.utils;

public class SDKErrors {
    public StackTraceElement[] errorStackTrace;
}
