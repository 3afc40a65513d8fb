package com.application.zomato.phoneverification.view

import android.view.View

/**
 * Click listener of the OTP screen's views, chosen by [type]: 9 is the toolbar's Skip.
 */
class OtpClickDispatcher(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            9 -> (target as OTPVerificationActivity).onSkipClicked()
            else -> throw IllegalArgumentException("No click action of type $type")
        }
    }
}
