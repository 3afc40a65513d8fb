// Stand-in for AppsFlyer's AppsFlyerLib (AppsFlyer is not in the pom): keeps the uninstall-tracking token it is given.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void updateServerUninstallToken(Context context, String token) {
        context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).edit().putString("afUninstallToken", token).apply();
    }
}
