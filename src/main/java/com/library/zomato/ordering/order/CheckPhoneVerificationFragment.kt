package com.library.zomato.ordering.order

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.activities.addplace.DispatchingTextWatcher
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsActivity
import com.zomato.ui.android.activities.phoneverification.BasePhoneVerificationFragment
import com.zomato.ui.android.activities.phoneverification.PhoneVerificationService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Takes the code sent to the phone; a full code is checked at once.
 */
class CheckPhoneVerificationFragment : BasePhoneVerificationFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EditText(inflater.context).apply {
            inputType = InputType.TYPE_CLASS_TEXT
            filters = arrayOf(InputFilter.LengthFilter(codeLength))
            hint = getString(R.string.enter_verification_code, phoneNumber.orEmpty())
            addTextChangedListener(DispatchingTextWatcher(this@CheckPhoneVerificationFragment, 5))
        }

    override fun submitCode() {
        val code = enteredCode ?: return
        CommonsKitHelper.getService(PhoneVerificationService::class.java).verifyCode(verificationRequestId, code)
            .enqueue(object : Callback<VerifyPhoneResponse> {
                override fun onResponse(call: Call<VerifyPhoneResponse>, response: Response<VerifyPhoneResponse>) {
                    val activity = activity ?: return
                    val body = response.body()
                    if (body?.verified == 1) {
                        (activity as? BasePersonalDetailsActivity)?.onPhoneVerified(phoneNumber, countryId)
                    } else {
                        Toast.makeText(activity, body?.message ?: getString(R.string.ui_kit_incorrect_verification_code), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<VerifyPhoneResponse>, t: Throwable) {
                    activity?.let { Toast.makeText(it, R.string.error_try_again, Toast.LENGTH_SHORT).show() }
                }
            })
    }
}
