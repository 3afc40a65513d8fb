// Stand-in for the Pine Labs KYC SDK's response model (no registry serves the SDK here): only the members the app sets.
package com.pinelabs.pineperks.model;

import com.pinelabs.pineperks.utils.SDKErrors;

public class PLKYCResponse {
    public int responseCode;
    public String responseMessage;
    public SDKErrors sdkError;
}
