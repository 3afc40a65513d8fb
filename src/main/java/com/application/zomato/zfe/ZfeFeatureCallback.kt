package com.application.zomato.zfe

import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.anrreport.ANRHandler

/**
 * A feature check callback whose behaviour is picked by [kind]: 9 turns ANR reports on when the feature is enabled.
 */
class ZfeFeatureCallback(private val kind: Int) : FeatureManager.a_2 {

    override fun e(enabled: Boolean) {
        when (kind) {
            9 -> if (enabled) ANRHandler.enable()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
