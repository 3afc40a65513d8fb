package com.application.zomato.user.drawer

import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.errorreport.ErrorReportHandler

/**
 * A feature check callback whose behaviour is picked by [kind]: 22 turns error reports on when the feature is enabled.
 */
class DrawerFeatureCallback(private val kind: Int) : FeatureManager.a_2 {

    override fun e(enabled: Boolean) {
        when (kind) {
            22 -> if (enabled) ErrorReportHandler.enable()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
