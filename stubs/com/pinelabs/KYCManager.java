// Stand-in for the Pine Labs SDK's KYCManager (no registry in the pom serves it): a(launcher, user, id) starts the
// minimum-KYC web flow for the user.
package com.pinelabs;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.pinelabs.pineperks.screens.activities.MinKYCWebView;

public class KYCManager {
    public static final String EXTRA_USERNAME = "username";
    public static final String EXTRA_CKYC_UNIQUE_ID = "ckyc_unique_id";
    private final Context context;

    public KYCManager(Context context) {
        this.context = context;
    }

    public void a(ActivityResultLauncher<Intent> launcher, String username, String ckycUniqueId) {
        launcher.launch(new Intent(context, MinKYCWebView.class)
                .putExtra(EXTRA_USERNAME, username)
                .putExtra(EXTRA_CKYC_UNIQUE_ID, ckycUniqueId));
    }
}
