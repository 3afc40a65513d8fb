// Stand-in for the Pine Labs KYC SDK's minimum-KYC web page (no registry serves the SDK here); Gg is its R8-named close
// handler.
package com.pinelabs.pineperks.screens.activities;

import android.app.Activity;
import android.view.View;

public class MinKYCWebView extends Activity {
    public static void Gg(MinKYCWebView activity, View view) {
        activity.finish();
    }
}
