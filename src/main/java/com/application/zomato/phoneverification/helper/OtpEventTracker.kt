package com.application.zomato.phoneverification.helper

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.OTPLoginMetrics

/**
 * Tracks the steps of the OTP verification screen in the login metrics table.
 */
object OtpEventTracker {

    /**
     * Where the running verification was started from; rows without a source of their own get it.
     */
    var flowSource: String? = null

    @JvmStatic
    fun trackEvent(
        tracker: OtpEventTracker,
        eventName: OTPLoginMetrics.EventName,
        phoneNumber: String?,
        countryId: String?,
        source: String?,
        errorMessage: String?,
    ) {
        val metrics = OTPLoginMetrics(eventName, phoneNumber, countryId, source ?: tracker.flowSource, errorMessage)
        Jumbo.trackOtpLoginMetrics(metrics)
    }
}
