package com.zomato.android.locationkit.utils

import android.os.Bundle

/**
 * Passes a location search's [LocationSearchActivityStarterConfig] to the screen it opens.
 */
object LocationKitBundleUtils {
    const val KEY_STARTER_CONFIG = "starter_config"

    @JvmStatic
    fun toBundle(config: LocationSearchActivityStarterConfig): Bundle =
        Bundle().apply { putSerializable(KEY_STARTER_CONFIG, config) }
}
