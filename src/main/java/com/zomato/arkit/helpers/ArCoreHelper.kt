package com.zomato.arkit.helpers

import android.content.Context
import android.content.pm.PackageManager
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * Whether this device can run the AR screens: it needs the AR services app installed.
 */
object ArCoreHelper {

    const val PREF_AR_CORE_SUPPORTED = "is_ar_core_supported"
    private const val AR_CORE_PACKAGE = "com.google.ar.core"

    /**
     * Looks the AR services app up and stores the answer for the AR screens.
     */
    @JvmStatic
    fun detectArCoreFunctionality(context: Context) {
        val supported = try {
            context.packageManager.getPackageInfo(AR_CORE_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        BasePreferencesManager.putBoolean(PREF_AR_CORE_SUPPORTED, supported)
    }
}
