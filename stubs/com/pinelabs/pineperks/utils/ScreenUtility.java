// Stand-in for the Pine Labs KYC SDK's screen helper (no registry serves the SDK here): keeps the screen size.
package com.pinelabs.pineperks.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtility {
    public int widthPx;
    public int heightPx;

    /** Applies the screen state of [context]: the size its display has now. */
    public static void applyScreenState(ScreenUtility utility, Context context) {
        updateScreenSize(utility, context);
    }

    public static void updateScreenSize(ScreenUtility utility, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        utility.widthPx = metrics.widthPixels;
        utility.heightPx = metrics.heightPixels;
    }
}
