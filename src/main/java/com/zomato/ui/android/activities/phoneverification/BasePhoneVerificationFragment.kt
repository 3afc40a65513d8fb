package com.zomato.ui.android.activities.phoneverification

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Checks the code sent to [phoneNumber]. When the server already sent the code ([verificationCode]),
 * the typed one is compared here; otherwise [submitCode] sends [enteredCode] for checking.
 */
abstract class BasePhoneVerificationFragment : Fragment() {

    var codeLength = DEFAULT_CODE_LENGTH
    var verificationCode: String? = null
    var enteredCode: String? = null
    var phoneNumber: String? = null
    var countryId: String? = null
    var verificationRequestId = 0

    /** The field the number or code is typed into. */
    var phoneInput: View? = null

    val hostContext: Context
        get() = requireContext()

    val hostActivity: Activity
        get() = requireActivity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            verificationRequestId = it.getInt("verification_request_id")
            verificationCode = it.getString("verification_code")
            phoneNumber = it.getString("verfication_phone")
            countryId = it.getString("verification_country_id")
            codeLength = it.getInt("verification_code_length", DEFAULT_CODE_LENGTH)
        }
    }

    abstract fun submitCode()

    companion object {
        const val DEFAULT_CODE_LENGTH = 4
    }
}
