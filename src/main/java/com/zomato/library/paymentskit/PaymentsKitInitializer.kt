package com.zomato.library.paymentskit

import android.content.Context
import android.content.SharedPreferences
import com.zomato.library.paymentskit.models.PaymentsServiceInfo

/**
 * Sets the payments kit up for a service before one of its screens opens. The service and user of
 * the last setup are kept on disk for the kit's screens; a setup for the same service and user is
 * skipped unless [forceReinitialize] is set.
 */
class PaymentsKitInitializer(
    private val context: Context,
    private val serviceInfo: PaymentsServiceInfo,
    private val forceReinitialize: Boolean,
) {

    fun initialize() {
        if (!forceReinitialize && getServiceInfo(context) == serviceInfo) return
        preferences(context).edit()
            .putString(KEY_SERVICE_TYPE, serviceInfo.serviceType)
            .putString(KEY_USER_ID, serviceInfo.userId)
            .apply()
    }

    companion object {
        private const val PREFERENCES = "payments_kit"
        private const val KEY_SERVICE_TYPE = "service_type"
        private const val KEY_USER_ID = "user_id"

        /**
         * The service and user of the last setup; null before the first one.
         */
        @JvmStatic
        fun getServiceInfo(context: Context): PaymentsServiceInfo? {
            val preferences = preferences(context)
            val serviceType = preferences.getString(KEY_SERVICE_TYPE, null) ?: return null
            return PaymentsServiceInfo(serviceType, preferences.getString(KEY_USER_ID, null).orEmpty())
        }

        private fun preferences(context: Context): SharedPreferences =
            context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    }
}
